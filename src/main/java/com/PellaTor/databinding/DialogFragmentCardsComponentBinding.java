/*
 * Wraps an inflated cards-showcase layout in typed references so callers can reach each included
 * card and the header without searching by id. inflate builds the view tree and hands its root to
 * bind. bind finds each included layout by id, in a fixed order, and wraps it in the binding type
 * for that include, which gives eleven nested bindings. If any id is absent, bind stops at the
 * first one and throws a NullPointerException that names it. The constructor only stores what bind
 * found, and getRoot hands the root back to whoever attaches it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Instances are immutable holders: every field is final and is set once from bind's results, so a
 * fresh binding is needed for each newly inflated view tree.
 */
public final class DialogFragmentCardsComponentBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot; bind casts the root it is given to ConstraintLayout, so
   * the layout's top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cardDiscover, cardTopMovers and cardCategory all use ItemAssetRecommendationBinding, so the
   * compiler cannot catch them being passed in the wrong order; only the order in bind's
   * constructor call keeps each one matched to its own id.
   */
  @NonNull
  public final ItemAssetRecommendationBinding cardDiscover;

  /**
   * cardChooseDefault and cardChooseSelected share one binding type, so swapping them in the constructor
   * still compiles. Keep the argument order matching the field names.
   */
  @NonNull
  public final ItemHomeChooseAssetBinding cardChooseDefault;

  @NonNull
  public final ItemHomeChooseAssetBinding cardChooseSelected;

  @NonNull
  public final LayoutAssetCryptoNewsBinding cardNews;

  @NonNull
  public final LayoutCardMultilineLargeIconOneBinding cardMultilineOne;

  @NonNull
  public final LayoutCardMultilineRegularIconOneBinding cardMultilineRegularIconOne;

  @NonNull
  public final LayoutCardMultilineRegularIconTwoBinding cardMultilineRegularIconTwo;

  @NonNull
  public final LayoutCardMultilineLargeIconTwoBinding cardMultilineTwo;

  @NonNull
  public final ItemAssetRecommendationBinding cardTopMovers;

  @NonNull
  public final ItemAssetRecommendationBinding cardCategory;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  public DialogFragmentCardsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAssetRecommendationBinding cardDiscover,
      @NonNull ItemHomeChooseAssetBinding cardChooseDefault,
      @NonNull ItemHomeChooseAssetBinding cardChooseSelected,
      @NonNull LayoutAssetCryptoNewsBinding cardNews,
      @NonNull LayoutCardMultilineLargeIconOneBinding cardMultilineOne,
      @NonNull LayoutCardMultilineRegularIconOneBinding cardMultilineRegularIconOne,
      @NonNull LayoutCardMultilineRegularIconTwoBinding cardMultilineRegularIconTwo,
      @NonNull LayoutCardMultilineLargeIconTwoBinding cardMultilineTwo,
      @NonNull ItemAssetRecommendationBinding cardTopMovers,
      @NonNull ItemAssetRecommendationBinding cardCategory,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout) {
    // Each argument goes into the field of the same name, with no checks; the @NonNull marks rely
    // on bind having already rejected absent views.
    this.rootView = rootView;
    this.cardDiscover = cardDiscover;
    this.cardChooseDefault = cardChooseDefault;
    this.cardChooseSelected = cardChooseSelected;
    this.cardNews = cardNews;
    this.cardMultilineOne = cardMultilineOne;
    this.cardMultilineRegularIconOne = cardMultilineRegularIconOne;
    this.cardMultilineRegularIconTwo = cardMultilineRegularIconTwo;
    this.cardMultilineTwo = cardMultilineTwo;
    this.cardTopMovers = cardTopMovers;
    this.cardCategory = cardCategory;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The binding adds no wrapper view, so the root returned here is the same object inflate
    // created and bind received.
    return rootView;
  }

  @NonNull
  public static DialogFragmentCardsComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent, without adding the root to it yet; adding happens next only when asked.
    View root = inflater.inflate(R.layout.dialog_fragment_cards_component, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCardsComponentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup: each break leaves id holding
    // the id that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.card_discover;
      // findChildViewById searches the children of rootView rather than rootView itself; a null
      // result means no descendant has this id.
      View cardDiscover = ViewBindings.findChildViewById(rootView, id);
      if (cardDiscover == null) {
        break missingId;
      }
      // Each included layout is found as a plain View and then wrapped by the nested binding's
      // bind, so the fields hold bindings, not raw views.
      ItemAssetRecommendationBinding binding_cardDiscover = ItemAssetRecommendationBinding.bind(cardDiscover);

      id = R.id.card_choose_default;
      View cardChooseDefault = ViewBindings.findChildViewById(rootView, id);
      if (cardChooseDefault == null) {
        break missingId;
      }
      ItemHomeChooseAssetBinding binding_cardChooseDefault = ItemHomeChooseAssetBinding.bind(cardChooseDefault);

      id = R.id.card_choose_selected;
      View cardChooseSelected = ViewBindings.findChildViewById(rootView, id);
      if (cardChooseSelected == null) {
        break missingId;
      }
      ItemHomeChooseAssetBinding binding_cardChooseSelected = ItemHomeChooseAssetBinding.bind(cardChooseSelected);

      id = R.id.card_news;
      View cardNews = ViewBindings.findChildViewById(rootView, id);
      if (cardNews == null) {
        break missingId;
      }
      LayoutAssetCryptoNewsBinding binding_cardNews = LayoutAssetCryptoNewsBinding.bind(cardNews);

      id = R.id.card_multiline_one;
      View cardMultilineOne = ViewBindings.findChildViewById(rootView, id);
      if (cardMultilineOne == null) {
        break missingId;
      }
      LayoutCardMultilineLargeIconOneBinding binding_cardMultilineOne = LayoutCardMultilineLargeIconOneBinding.bind(cardMultilineOne);

      id = R.id.card_multiline_regular_icon_one;
      View cardMultilineRegularIconOne = ViewBindings.findChildViewById(rootView, id);
      if (cardMultilineRegularIconOne == null) {
        break missingId;
      }
      LayoutCardMultilineRegularIconOneBinding binding_cardMultilineRegularIconOne = LayoutCardMultilineRegularIconOneBinding.bind(cardMultilineRegularIconOne);

      id = R.id.card_multiline_regular_icon_two;
      View cardMultilineRegularIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardMultilineRegularIconTwo == null) {
        break missingId;
      }
      LayoutCardMultilineRegularIconTwoBinding binding_cardMultilineRegularIconTwo = LayoutCardMultilineRegularIconTwoBinding.bind(cardMultilineRegularIconTwo);

      id = R.id.card_multiline_two;
      View cardMultilineTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardMultilineTwo == null) {
        break missingId;
      }
      LayoutCardMultilineLargeIconTwoBinding binding_cardMultilineTwo = LayoutCardMultilineLargeIconTwoBinding.bind(cardMultilineTwo);

      id = R.id.card_top_movers;
      View cardTopMovers = ViewBindings.findChildViewById(rootView, id);
      if (cardTopMovers == null) {
        break missingId;
      }
      ItemAssetRecommendationBinding binding_cardTopMovers = ItemAssetRecommendationBinding.bind(cardTopMovers);

      id = R.id.card_category;
      View cardCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardCategory == null) {
        break missingId;
      }
      ItemAssetRecommendationBinding binding_cardCategory = ItemAssetRecommendationBinding.bind(cardCategory);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);
      // The cast happens only after all eleven lookups succeed; if the root is not a
      // ConstraintLayout it throws ClassCastException instead of the missing-view message.
      return new DialogFragmentCardsComponentBinding((ConstraintLayout) rootView, binding_cardDiscover, binding_cardChooseDefault, binding_cardChooseSelected, binding_cardNews, binding_cardMultilineOne, binding_cardMultilineRegularIconOne, binding_cardMultilineRegularIconTwo, binding_cardMultilineTwo, binding_cardTopMovers, binding_cardCategory, binding_headerLayout);
    }
    // getResourceName turns the numeric id into its full resource name, for example card_news in
    // this app's package, so the message names the id itself rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
