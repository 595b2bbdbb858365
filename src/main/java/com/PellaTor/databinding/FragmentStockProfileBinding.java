/*
 * Gives typed access to the views of the stock profile layout. inflate builds the tree from
 * R.layout.fragment_stock_profile and passes it to bind. bind resolves each required child by id,
 * wraps the news and question-answer includes in their own bindings, and fills the private
 * constructor. Callers that already hold an inflated tree can call bind directly. If any required
 * view is absent, binding stops with a NullPointerException that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_stock_profile.
 */
public final class FragmentStockProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout clAboutShimmer;

  /**
   * Looked up by R.id.cl_stock_profile like the other children. getRoot returns rootView, not this
   * view.
   */
  @NonNull
  public final ConstraintLayout clStockProfile;

  @NonNull
  public final AppCompatImageView ivAboutDropdown;

  @NonNull
  public final AppCompatImageView ivResourcesDropdown;

  @NonNull
  public final LayoutStockAboutInsightsBinding newsLayout;

  /**
   * Bound with AssetQuestionAnswerLayoutBinding, so the included question_answer_layout must hold
   * the ids that class requires.
   */
  @NonNull
  public final AssetQuestionAnswerLayoutBinding questionAnswerLayout;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final View sepAbout;

  @NonNull
  public final View sepResources;

  @NonNull
  public final AppCompatTextView tvAboutTitle;

  @NonNull
  public final AppCompatTextView tvDescriptionLayoutDesc;

  @NonNull
  public final AppCompatTextView tvDescriptionLayoutTitle;

  @NonNull
  public final AppCompatTextView tvFacilitatedBy;

  @NonNull
  public final AppCompatTextView tvTitleResource;

  private FragmentStockProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout clAboutShimmer,
      @NonNull ConstraintLayout clStockProfile,
      @NonNull AppCompatImageView ivAboutDropdown,
      @NonNull AppCompatImageView ivResourcesDropdown,
      @NonNull LayoutStockAboutInsightsBinding newsLayout,
      @NonNull AssetQuestionAnswerLayoutBinding questionAnswerLayout,
      @NonNull RecyclerView rvResources,
      @NonNull View sepAbout,
      @NonNull View sepResources,
      @NonNull AppCompatTextView tvAboutTitle,
      @NonNull AppCompatTextView tvDescriptionLayoutDesc,
      @NonNull AppCompatTextView tvDescriptionLayoutTitle,
      @NonNull AppCompatTextView tvFacilitatedBy,
      @NonNull AppCompatTextView tvTitleResource) {
    this.rootView = rootView;
    this.clAboutShimmer = clAboutShimmer;
    this.clStockProfile = clStockProfile;
    this.ivAboutDropdown = ivAboutDropdown;
    this.ivResourcesDropdown = ivResourcesDropdown;
    this.newsLayout = newsLayout;
    this.questionAnswerLayout = questionAnswerLayout;
    this.rvResources = rvResources;
    this.sepAbout = sepAbout;
    this.sepResources = sepResources;
    this.tvAboutTitle = tvAboutTitle;
    this.tvDescriptionLayoutDesc = tvDescriptionLayoutDesc;
    this.tvDescriptionLayoutTitle = tvDescriptionLayoutTitle;
    this.tvFacilitatedBy = tvFacilitatedBy;
    this.tvTitleResource = tvTitleResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned View is the inflated root, not the parent,
   * while parent still supplies layout params. The root is then added by hand when requested.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentStockProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree at once, so a layout missing a required id fails here rather than
    // at first use of the field.
    return bind(root);
  }

  /**
   * Same scheme as the other bindings: id is set before each lookup, a null result breaks out of
   * the labeled block, and the code after the block reports the last id tried.
   */
  @NonNull
  public static FragmentStockProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_about_shimmer;
      ShimmerFrameLayout clAboutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (clAboutShimmer == null) {
        break missingId;
      }

      id = R.id.cl_stock_profile;
      ConstraintLayout clStockProfile = ViewBindings.findChildViewById(rootView, id);
      if (clStockProfile == null) {
        break missingId;
      }

      id = R.id.iv_about_dropdown;
      AppCompatImageView ivAboutDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutDropdown == null) {
        break missingId;
      }

      id = R.id.iv_resources_dropdown;
      AppCompatImageView ivResourcesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivResourcesDropdown == null) {
        break missingId;
      }

      id = R.id.news_layout;
      View newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside news_layout, and it does so before
      // question_answer_layout or any later id is checked.
      LayoutStockAboutInsightsBinding binding_newsLayout = LayoutStockAboutInsightsBinding.bind(newsLayout);

      id = R.id.question_answer_layout;
      View questionAnswerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerLayoutView == null) {
        break missingId;
      }
      AssetQuestionAnswerLayoutBinding questionAnswerLayout = AssetQuestionAnswerLayoutBinding.bind(questionAnswerLayoutView);

      id = R.id.rv_resources;
      RecyclerView rvResources = ViewBindings.findChildViewById(rootView, id);
      if (rvResources == null) {
        break missingId;
      }

      id = R.id.sep_about;
      View sepAbout = ViewBindings.findChildViewById(rootView, id);
      if (sepAbout == null) {
        break missingId;
      }

      id = R.id.sep_resources;
      View sepResources = ViewBindings.findChildViewById(rootView, id);
      if (sepResources == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      AppCompatTextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      // tv_description_layout_title is checked before tv_description_layout_desc, so when both are
      // missing the message names the title.
      id = R.id.tv_description_layout_title;
      AppCompatTextView tvDescriptionLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_description_layout_desc;
      AppCompatTextView tvDescriptionLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLayoutDesc == null) {
        break missingId;
      }

      id = R.id.tv_facilitated_by;
      AppCompatTextView tvFacilitatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitatedBy == null) {
        break missingId;
      }

      id = R.id.tv_title_resource;
      AppCompatTextView tvTitleResource = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResource == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only here, after every child has been found.
      return new FragmentStockProfileBinding((ConstraintLayout) rootView, clAboutShimmer, clStockProfile, ivAboutDropdown, ivResourcesDropdown, binding_newsLayout, questionAnswerLayout, rvResources, sepAbout, sepResources, tvAboutTitle, tvDescriptionLayoutDesc, tvDescriptionLayoutTitle, tvFacilitatedBy, tvTitleResource);
    }
    // Reached only through a break, with id still naming the lookup that returned null.
    // getResourceName turns it into a readable name and throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
