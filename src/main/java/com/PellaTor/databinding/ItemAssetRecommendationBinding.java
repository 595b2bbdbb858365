/*
 * Inflates and binds a recommendation list item with two images and four texts under a
 * ConstraintLayout root. The two-argument inflate inflates item_asset_recommendation detached and
 * passes it to bind; the three-argument form reuses that and optionally attaches the root. bind
 * looks up six ids in order and throws a NullPointerException naming the first missing one, so a
 * returned binding has every field set.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemAssetRecommendationBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root field is named rootLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView companyIcon;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView percentageText;

  @NonNull
  public final AppCompatTextView symbolText;

  @NonNull
  public final AppCompatTextView priceText;

  public ItemAssetRecommendationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView companyIcon, @NonNull AppCompatImageView starIcon,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView percentageText,
      @NonNull AppCompatTextView symbolText, @NonNull AppCompatTextView priceText) {
    this.rootLayout = rootLayout;
    this.companyIcon = companyIcon;
    this.starIcon = starIcon;
    this.nameText = nameText;
    this.percentageText = percentageText;
    this.symbolText = symbolText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAssetRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is used only for layout params because attachToRoot is false; bind then receives the
    // inflated item root.
    return bind(inflater.inflate(R.layout.item_asset_recommendation, parent, false));
  }
  @NonNull
  public static ItemAssetRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemAssetRecommendationBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Attaching follows a successful bind and calls addView on parent, so parent must be
      // non-null when attachToParent is true.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemAssetRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup in turn. If iv_company and iv_star are found but tv_name is not, the
    // exception names tv_name.
    missingId: {
      id = R.id.iv_company;
      AppCompatImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id is spelled tv_perentage; its view is stored as percentageText.
      id = R.id.tv_perentage;
      AppCompatTextView tvPerentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPerentage == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Constructor order is the root, the two images, then the name, percentage, symbol and price
      // texts, matching the lookup order.
      return new ItemAssetRecommendationBinding((ConstraintLayout) rootView, ivCompany, ivStar,
          tvName, tvPerentage, tvSymbol, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
