/*
 * Binds the views of R.layout.fragment_gold_home_about to typed fields. inflate builds the tree
 * and passes it to bind, which finds thirteen views in a fixed order and throws on the first one
 * that is missing. Three of them are included layouts, each wrapped in its own binding after its
 * null check. Only when all are found does bind call the private constructor, so every field of an
 * instance is non-null and comes from one tree.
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

/**
 * Holds the views of R.layout.fragment_gold_home_about.
 */
public final class FragmentGoldHomeAboutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; all other fields were found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found below the root under about_root. It is never the object
   * getRoot returns, because findChildViewById searches only the root's children.
   */
  @NonNull
  public final ConstraintLayout aboutRoot;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ConstraintLayout clAboutContent;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final AppCompatImageView ivDropDownAbout;

  @NonNull
  public final AppCompatImageView ivResource;

  /**
   * A nested binding for the included layout under layout_crypto_about_shimmer. newsLayout and
   * questionAnswerLayout are likewise nested bindings for their own included layouts.
   */
  @NonNull
  public final LayoutCryptoAboutShimmerBinding layoutCryptoAboutShimmer;

  @NonNull
  public final LayoutAssetStockOverviewNewsBinding newsLayout;

  @NonNull
  public final LayoutStockIndexQuestionAnswerBinding questionAnswerLayout;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLicencedByDesc;

  @NonNull
  public final AppCompatTextView tvResource;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has null-checked each argument; the
   * constructor only stores them.
   */
  private FragmentGoldHomeAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutRoot,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull ConstraintLayout clAboutContent,
      @NonNull ConstraintLayout descriptionLayout,
      @NonNull AppCompatImageView ivDropDownAbout,
      @NonNull AppCompatImageView ivResource,
      @NonNull LayoutCryptoAboutShimmerBinding layoutCryptoAboutShimmer,
      @NonNull LayoutAssetStockOverviewNewsBinding newsLayout,
      @NonNull LayoutStockIndexQuestionAnswerBinding questionAnswerLayout,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvLicencedByDesc,
      @NonNull AppCompatTextView tvResource,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.aboutRoot = aboutRoot;
    this.arrowIcon = arrowIcon;
    this.clAboutContent = clAboutContent;
    this.descriptionLayout = descriptionLayout;
    this.ivDropDownAbout = ivDropDownAbout;
    this.ivResource = ivResource;
    this.layoutCryptoAboutShimmer = layoutCryptoAboutShimmer;
    this.newsLayout = newsLayout;
    this.questionAnswerLayout = questionAnswerLayout;
    this.tvDescription = tvDescription;
    this.tvLicencedByDesc = tvLicencedByDesc;
    this.tvResource = tvResource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies the root's layout parameters, and attaching is done by addView, so parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentGoldHomeAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gold_home_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldHomeAboutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception code; falling
    // through means every lookup succeeded.
    missingId: {
      id = R.id.about_root;
      ConstraintLayout aboutRoot = ViewBindings.findChildViewById(rootView, id);
      if (aboutRoot == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.cl_about_content;
      ConstraintLayout clAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (clAboutContent == null) {
        break missingId;
      }

      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_about;
      AppCompatImageView ivDropDownAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownAbout == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      AppCompatImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.layout_crypto_about_shimmer;
      // Found as a plain View so it can be null-checked before the nested bind, which therefore
      // never receives null.
      View layoutCryptoAboutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCryptoAboutShimmer == null) {
        break missingId;
      }
      LayoutCryptoAboutShimmerBinding binding_layoutCryptoAboutShimmer = LayoutCryptoAboutShimmerBinding.bind(layoutCryptoAboutShimmer);

      id = R.id.news_layout;
      View newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }
      LayoutAssetStockOverviewNewsBinding binding_newsLayout = LayoutAssetStockOverviewNewsBinding.bind(newsLayout);

      id = R.id.question_answer_layout;
      View questionAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerLayout == null) {
        break missingId;
      }
      LayoutStockIndexQuestionAnswerBinding binding_questionAnswerLayout = LayoutStockIndexQuestionAnswerBinding.bind(questionAnswerLayout);

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_licenced_by_desc;
      AppCompatTextView tvLicencedByDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencedByDesc == null) {
        break missingId;
      }

      id = R.id.tv_resource;
      AppCompatTextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The arguments follow the constructor's order. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout, even after every child was found.
      return new FragmentGoldHomeAboutBinding((ConstraintLayout) rootView, aboutRoot, arrowIcon, clAboutContent, descriptionLayout, ivDropDownAbout, ivResource, binding_layoutCryptoAboutShimmer, binding_newsLayout, binding_questionAnswerLayout, tvDescription, tvLicencedByDesc, tvResource, tvTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, a missing
    // tv_title gives a message ending in id/tv_title. Because lookups stop at the first failure,
    // only that one view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
