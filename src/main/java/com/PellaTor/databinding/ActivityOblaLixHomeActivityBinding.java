/*
 * Binds the activity_obla_lix_home_activity tree to typed fields. inflate creates the views and
 * bind resolves every required id in the same order the fields are declared, then builds the
 * holder through the private constructor. The included header becomes a nested binding rather than
 * a plain view. Any absent id aborts the whole bind with an exception naming that id, so no
 * half-filled holder ever exists. Callers use getRoot() as the activity content and the fields for
 * everything else.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_obla_lix_home_activity.
 */
public final class ActivityOblaLixHomeActivityBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which returns the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Nested binding over the included header, created in bind from the view found under
   * R.id.header.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBuyPlan;

  /**
   * A container inside the tree whose own children, such as the announcement title and
   * description, are still stored as separate fields, because the id search reaches any depth
   * below the root.
   */
  @NonNull
  public final ConstraintLayout clAnnouncement;

  @NonNull
  public final AppCompatTextView tvAnnouncementTitle;

  @NonNull
  public final AppCompatTextView tvAnnouncementDesc;

  /**
   * This layout has four separate ShimmerFrameLayout fields; each is found under its own id and
   * none of them is derived from another.
   */
  @NonNull
  public final ShimmerFrameLayout rmManagerBannerShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout rmManagerShimmerLayout;

  @NonNull
  public final AppCompatImageView ivInitial;

  @NonNull
  public final AppCompatTextView tvRelationshipManager;

  @NonNull
  public final AppCompatTextView tvRelationshipName;

  @NonNull
  public final AppCompatTextView tvNoLongerAvailable;

  @NonNull
  public final ShimmerFrameLayout cardShimmerLayout;

  /**
   * cardRv and rvMain are two distinct RecyclerViews, each needing its own adapter and layout
   * manager set by the caller.
   */
  @NonNull
  public final RecyclerView cardRv;

  @NonNull
  public final ShimmerFrameLayout bottomShimmerLayout;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * Private, so only bind can create an instance, and only once every argument has been checked
   * for null.
   */
  private ActivityOblaLixHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView ivBackArrow,
      @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvBuyPlan,
      @NonNull ConstraintLayout clAnnouncement,
      @NonNull AppCompatTextView tvAnnouncementTitle,
      @NonNull AppCompatTextView tvAnnouncementDesc,
      @NonNull ShimmerFrameLayout rmManagerBannerShimmerLayout,
      @NonNull ShimmerFrameLayout rmManagerShimmerLayout,
      @NonNull AppCompatImageView ivInitial,
      @NonNull AppCompatTextView tvRelationshipManager,
      @NonNull AppCompatTextView tvRelationshipName,
      @NonNull AppCompatTextView tvNoLongerAvailable,
      @NonNull ShimmerFrameLayout cardShimmerLayout,
      @NonNull RecyclerView cardRv,
      @NonNull ShimmerFrameLayout bottomShimmerLayout,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.header = header;
    this.ivBackArrow = ivBackArrow;
    this.scrollView = scrollView;
    this.tvBuyPlan = tvBuyPlan;
    this.clAnnouncement = clAnnouncement;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvAnnouncementDesc = tvAnnouncementDesc;
    this.rmManagerBannerShimmerLayout = rmManagerBannerShimmerLayout;
    this.rmManagerShimmerLayout = rmManagerShimmerLayout;
    this.ivInitial = ivInitial;
    this.tvRelationshipManager = tvRelationshipManager;
    this.tvRelationshipName = tvRelationshipName;
    this.tvNoLongerAvailable = tvNoLongerAvailable;
    this.cardShimmerLayout = cardShimmerLayout;
    this.cardRv = cardRv;
    this.bottomShimmerLayout = bottomShimmerLayout;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOblaLixHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the root has no parent layout params until
    // the caller places it.
    View root = inflater.inflate(R.layout.activity_obla_lix_home_activity, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityOblaLixHomeActivityBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that the error path knows which one failed.
    int id;
    // Each null check breaks out of this block to the throw below; reaching the return inside it
    // means all lookups succeeded.
    missingId: {
      id = R.id.card_view;
      // Searches the descendants of rootView for the id and returns null if none matches.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.iv_back_arrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_buy_plan;
      AppCompatTextView tvBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPlan == null) {
        break missingId;
      }

      id = R.id.cl_announcement;
      // The search is not limited to direct children, so this nested container is found wherever
      // it sits in the tree.
      ConstraintLayout clAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      AppCompatTextView tvAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_announcement_desc;
      AppCompatTextView tvAnnouncementDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDesc == null) {
        break missingId;
      }

      id = R.id.rm_manager_banner_shimmer_layout;
      ShimmerFrameLayout rmManagerBannerShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rmManagerBannerShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rm_manager_shimmer_layout;
      ShimmerFrameLayout rmManagerShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rmManagerShimmerLayout == null) {
        break missingId;
      }

      id = R.id.iv_initial;
      AppCompatImageView ivInitial = ViewBindings.findChildViewById(rootView, id);
      if (ivInitial == null) {
        break missingId;
      }

      id = R.id.tv_relationship_manager;
      AppCompatTextView tvRelationshipManager = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipManager == null) {
        break missingId;
      }

      id = R.id.tv_relationship_name;
      AppCompatTextView tvRelationshipName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipName == null) {
        break missingId;
      }

      id = R.id.tv_no_longer_available;
      AppCompatTextView tvNoLongerAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLongerAvailable == null) {
        break missingId;
      }

      id = R.id.card_shimmer_layout;
      ShimmerFrameLayout cardShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmerLayout == null) {
        break missingId;
      }

      id = R.id.card_rv;
      RecyclerView cardRv = ViewBindings.findChildViewById(rootView, id);
      if (cardRv == null) {
        break missingId;
      }

      id = R.id.bottom_shimmer_layout;
      ShimmerFrameLayout bottomShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout root has
      // another type, even when every id resolved.
      return new ActivityOblaLixHomeActivityBinding((ConstraintLayout) rootView, cardView, binding_header, ivBackArrow, scrollView, tvBuyPlan, clAnnouncement, tvAnnouncementTitle, tvAnnouncementDesc, rmManagerBannerShimmerLayout, rmManagerShimmerLayout, ivInitial, tvRelationshipManager, tvRelationshipName, tvNoLongerAvailable, cardShimmerLayout, cardRv, bottomShimmerLayout, rvMain);
    }
    // Only the first missing id is reported: if both card_view and rv_main were absent, the
    // message would name card_view, since its lookup runs first and breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
