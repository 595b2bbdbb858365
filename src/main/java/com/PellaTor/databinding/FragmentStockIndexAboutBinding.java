/*
 * Turns an already inflated stock index "about" view tree into one object with a typed field for
 * each required child. The caller passes the root to bind, which looks up every child by id in a
 * fixed order. It wraps the news and question-answer includes in their own bindings and then hands
 * everything to the private constructor. The fields are final and set once, so each binding
 * reflects only the tree it was built from. Binding a new tree needs a new bind call.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.fragment_stock_index_about.
 */
public final class FragmentStockIndexAboutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the passed root to ConstraintLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout clAboutShimmer;

  @NonNull
  public final AppCompatImageView ivAboutDropdown;

  @NonNull
  public final AppCompatImageView ivResourcesDropdown;

  /**
   * A nested binding rather than a View: its own fields come from
   * LayoutStockAboutInsightsBinding.bind applied to the included view.
   */
  @NonNull
  public final LayoutStockAboutInsightsBinding newsLayout;

  @NonNull
  public final LayoutStockIndexQuestionAnswerBinding questionAnswerLayout;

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
  public final AppCompatTextView tvFacilitatedBy;

  @NonNull
  public final AppCompatTextView tvTitleResource;

  @NonNull
  public final AppCompatTextView tvDescriptionLayoutTitle;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * tvDescriptionLayoutTitle is the last parameter even though it is declared last among the
   * fields and assigned second, so any call must follow this parameter order.
   */
  private FragmentStockIndexAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout clAboutShimmer,
      @NonNull AppCompatImageView ivAboutDropdown,
      @NonNull AppCompatImageView ivResourcesDropdown,
      @NonNull LayoutStockAboutInsightsBinding newsLayout,
      @NonNull LayoutStockIndexQuestionAnswerBinding questionAnswerLayout,
      @NonNull RecyclerView rvResources,
      @NonNull View sepAbout,
      @NonNull View sepResources,
      @NonNull AppCompatTextView tvAboutTitle,
      @NonNull AppCompatTextView tvDescriptionLayoutDesc,
      @NonNull AppCompatTextView tvFacilitatedBy,
      @NonNull AppCompatTextView tvTitleResource, @NonNull AppCompatTextView tvDescriptionLayoutTitle) {
    this.rootView = rootView;
    this.tvDescriptionLayoutTitle = tvDescriptionLayoutTitle;
    this.clAboutShimmer = clAboutShimmer;
    this.ivAboutDropdown = ivAboutDropdown;
    this.ivResourcesDropdown = ivResourcesDropdown;
    this.newsLayout = newsLayout;
    this.questionAnswerLayout = questionAnswerLayout;
    this.rvResources = rvResources;
    this.sepAbout = sepAbout;
    this.sepResources = sepResources;
    this.tvAboutTitle = tvAboutTitle;
    this.tvDescriptionLayoutDesc = tvDescriptionLayoutDesc;
    this.tvFacilitatedBy = tvFacilitatedBy;
    this.tvTitleResource = tvTitleResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fetches the views in a fixed order and stops at the first one not found. Example: if
   * tv_about_title is absent, the checks up to sep_resources pass, id becomes R.id.tv_about_title,
   * the lookup yields null, and the break skips to the throw, whose message names that resource.
   */
  @NonNull
  public static FragmentStockIndexAboutBinding bind(@NonNull View rootView) {
    int id;
    // Every successful path returns from inside this labeled block, so reaching the code after it
    // always means some lookup returned null.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id of the view
      // that was missing.
      id = R.id.cl_about_shimmer;
      ShimmerFrameLayout clAboutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (clAboutShimmer == null) {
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
      View newsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutView == null) {
        break missingId;
      }
      // The included layout's own bind runs here and can throw for a view missing inside
      // news_layout before any later id in this method is checked.
      LayoutStockAboutInsightsBinding newsLayout = LayoutStockAboutInsightsBinding.bind(newsLayoutView);

      id = R.id.question_answer_layout;
      View questionAnswerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerLayoutView == null) {
        break missingId;
      }
      LayoutStockIndexQuestionAnswerBinding questionAnswerLayout = LayoutStockIndexQuestionAnswerBinding.bind(questionAnswerLayoutView);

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
      id = R.id.tv_description_layout_title;
      AppCompatTextView tvDescriptionLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLayoutTitle == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a wrong root type is reported
      // only when every id is present.
      return new FragmentStockIndexAboutBinding((ConstraintLayout) rootView, clAboutShimmer, ivAboutDropdown, ivResourcesDropdown, newsLayout, questionAnswerLayout, rvResources, sepAbout, sepResources, tvAboutTitle, tvDescriptionLayoutDesc, tvFacilitatedBy, tvTitleResource, tvDescriptionLayoutTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
