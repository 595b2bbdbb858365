package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the nested bindings of the cards layout. Each field is set once in the
 * constructor and never reassigned.
 */
public final class DialogFragmentCardsComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemExploreCategoryBinding exploreCategory;

  /**
   * chooseAssetOne and chooseAssetTwo share one binding type, so swapping them in the constructor
   * still compiles. Keep the argument order matching the field names.
   */
  @NonNull
  public final ItemHomeChooseAssetBinding chooseAssetOne;

  @NonNull
  public final ItemHomeChooseAssetBinding chooseAssetTwo;

  @NonNull
  public final ItemExploreDiscoverItemBinding discoverItem;

  @NonNull
  public final LayoutCardMultilineLargeIconOneBinding cardLargeIconOne;

  @NonNull
  public final LayoutCardMultilineRegularIconOneBinding cardRegularIconOne;

  @NonNull
  public final LayoutCardMultilineRegularIconTwoBinding cardRegularIconTwo;

  @NonNull
  public final LayoutCardMultilineLargeIconTwoBinding cardLargeIconTwo;

  @NonNull
  public final ItemCryptoPeopleAlsoReadBinding peopleAlsoRead;

  @NonNull
  public final ItemAssetRecommendationBinding assetRecommendation;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * Stores every nested binding exactly as given. No view lookup happens here.
   */
  public DialogFragmentCardsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemExploreCategoryBinding exploreCategory,
      @NonNull ItemHomeChooseAssetBinding chooseAssetOne,
      @NonNull ItemHomeChooseAssetBinding chooseAssetTwo,
      @NonNull ItemExploreDiscoverItemBinding discoverItem,
      @NonNull LayoutCardMultilineLargeIconOneBinding cardLargeIconOne,
      @NonNull LayoutCardMultilineRegularIconOneBinding cardRegularIconOne,
      @NonNull LayoutCardMultilineRegularIconTwoBinding cardRegularIconTwo,
      @NonNull LayoutCardMultilineLargeIconTwoBinding cardLargeIconTwo,
      @NonNull ItemCryptoPeopleAlsoReadBinding peopleAlsoRead,
      @NonNull ItemAssetRecommendationBinding assetRecommendation,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header) {
    this.rootView = rootView;
    this.exploreCategory = exploreCategory;
    this.chooseAssetOne = chooseAssetOne;
    this.chooseAssetTwo = chooseAssetTwo;
    this.discoverItem = discoverItem;
    this.cardLargeIconOne = cardLargeIconOne;
    this.cardRegularIconOne = cardRegularIconOne;
    this.cardRegularIconTwo = cardRegularIconTwo;
    this.cardLargeIconTwo = cardLargeIconTwo;
    this.peopleAlsoRead = peopleAlsoRead;
    this.assetRecommendation = assetRecommendation;
    this.header = header;
  }

  /**
   * Returns the same ConstraintLayout that was passed in as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
