/*
 * Holds typed references to twenty views of the explore screen plus its root, for code that
 * already has the inflated view. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind. bind looks up each id in field order and throws a
 * NullPointerException naming the first one it cannot find. The public constructor is positional:
 * several arguments share a type, and two parameter names differ from their fields.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View Binding for the master explore fragment.
 */
public final class FragmentMasterExploreBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitRequest;

  /**
   * clSearch, clSearchHistory and clSubmitRequest are consecutive ConstraintLayout parameters, so
   * their order in the constructor call must match their fields.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ConstraintLayout clSubmitRequest;

  /**
   * An AppCompatEditText, so the view under et_search must be that class or a subclass, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout exploreFrame;

  @NonNull
  public final ShimmerFrameLayout exploreShimmerLayout;

  /**
   * A ShimmerFrameLayout field whose name matches a View method. This class is not a View, so
   * binding.findViewById is always this field and cannot be called as a method.
   */
  @NonNull
  public final ShimmerFrameLayout findViewById;

  @NonNull
  public final AppCompatImageView ivCross;

  /**
   * Typed as plain View, so any view class under R.id.line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * Filled from the constructor parameter named spacer and looked up under R.id.spacer, although
   * the field is named space.
   */
  @NonNull
  public final Space space;

  /**
   * Filled from the parameter named container and looked up under R.id.tab_layout. tabLayout and
   * tabLayoutExplore are both CustomTabLayout and differ only by id and argument position.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvNoResult;

  @NonNull
  public final AppCompatTextView tvRequestName;

  @NonNull
  public final AppCompatTextView textThird;

  /**
   * exploreShimmerLayout, findViewById and this field are three ShimmerFrameLayout arguments, so a
   * swap among them compiles.
   */
  @NonNull
  public final ShimmerFrameLayout exploreHeaderShimmerLayout;

  @NonNull
  public final CustomTabLayout tabLayoutExplore;

  @NonNull
  public final AppCompatTextView tvRecentSearch;

  public FragmentMasterExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitRequest, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clSearchHistory, @NonNull ConstraintLayout clSubmitRequest,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout exploreFrame,
      @NonNull ShimmerFrameLayout exploreShimmerLayout, @NonNull ShimmerFrameLayout findViewById,
      @NonNull AppCompatImageView ivCross, @NonNull View line,
      @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvSearchHistory, @NonNull Space spacer,
      @NonNull CustomTabLayout container, @NonNull AppCompatTextView tvNoResult,
      @NonNull AppCompatTextView tvRequestName, @NonNull AppCompatTextView textThird,
      @NonNull ShimmerFrameLayout exploreHeaderShimmerLayout,
      @NonNull CustomTabLayout tabLayoutExplore, @NonNull AppCompatTextView tvRecentSearch) {
    // Assigned first but declared and passed last. Assignment order inside the constructor has no
    // effect on the result.
    this.tvRecentSearch = tvRecentSearch;
    this.rootView = rootView;
    this.btnSubmitRequest = btnSubmitRequest;
    this.clSearch = clSearch;
    this.clSearchHistory = clSearchHistory;
    this.clSubmitRequest = clSubmitRequest;
    this.etSearch = etSearch;
    this.exploreFrame = exploreFrame;
    this.exploreShimmerLayout = exploreShimmerLayout;
    this.findViewById = findViewById;
    this.ivCross = ivCross;
    this.line = line;
    this.rvSearch = rvSearch;
    this.rvSearchHistory = rvSearchHistory;
    // The parameter spacer goes to the field space.
    this.space = spacer;
    // The parameter container goes to the field tabLayout.
    this.tabLayout = container;
    this.tvNoResult = tvNoResult;
    this.tvRequestName = tvRequestName;
    this.textThird = textThird;
    this.exploreHeaderShimmerLayout = exploreHeaderShimmerLayout;
    this.tabLayoutExplore = tabLayoutExplore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // When built by bind, every other field lies below this view.
    return rootView;
  }

  @NonNull
  public static FragmentMasterExploreBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it holds the id that came back null.
    int id;
    // A null from any lookup breaks to the throw; the return inside is reached only after all
    // twenty lookups succeed.
    missingId: {
      id = R.id.btn_submit_request;
      // findChildViewById searches each child's subtree, never the root itself, and returns null
      // when the id is absent.
      AppCompatButton btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.cl_submit_request;
      ConstraintLayout clSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitRequest == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.explore_frame;
      FrameLayout exploreFrame = ViewBindings.findChildViewById(rootView, id);
      if (exploreFrame == null) {
        break missingId;
      }

      id = R.id.explore_shimmer_layout;
      ShimmerFrameLayout exploreShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreShimmerLayout == null) {
        break missingId;
      }

      id = R.id.find_view_by_id;
      // The id find_view_by_id is looked up through findChildViewById like every other view.
      ShimmerFrameLayout findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the variable is typed View, this lookup can fail only on absence, never on class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.spacer;
      // The local spacer feeds the space field through the constructor.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_request_name;
      AppCompatTextView tvRequestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestName == null) {
        break missingId;
      }

      id = R.id.text_third;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.explore_header_shimmer_layout;
      ShimmerFrameLayout exploreHeaderShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreHeaderShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_explore;
      CustomTabLayout tabLayoutExplore = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutExplore == null) {
        break missingId;
      }
      // The last lookup, so a missing tv_recent_search is reported only after every earlier id was
      // found.
      id = R.id.tv_recent_search;
      AppCompatTextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      // Twenty-one arguments in parameter order. tabLayout is passed into the slot named
      // container.
      return new FragmentMasterExploreBinding((ConstraintLayout) rootView, btnSubmitRequest, clSearch, clSearchHistory, clSubmitRequest, etSearch, exploreFrame, exploreShimmerLayout, findViewById, ivCross, line, rvSearch, rvSearchHistory, spacer, tabLayout, tvNoResult, tvRequestName, textThird, exploreHeaderShimmerLayout, tabLayoutExplore, tvRecentSearch);
    }
    // Example: if iv_cross is absent, id equals R.id.iv_cross, and the message ends with the
    // package:id/iv_cross name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
