/*
 * Binds the fragment_community_details layout to typed fields through bind alone. The caller
 * supplies an already inflated root, bind finds each of the eleven required children by id in a
 * fixed order, and the private constructor stores them. A missing child ends binding with a
 * NullPointerException naming its resource. The root must be a ConstraintLayout because bind casts
 * it, and the header child is wrapped in its own nested binding.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.fragment_community_details.
 */
public final class FragmentCommunityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as plain View, so callers need a cast to use any methods beyond View's.
   */
  @NonNull
  public final View scrollview;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView tvBanner;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvWarning;

  /**
   * Private; only bind calls it, with arguments in the same order as the lookups. Five
   * AppCompatTextView parameters close the list, so a swapped pair among them would compile
   * unnoticed.
   */
  private FragmentCommunityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShare,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView ivMenu,
      @NonNull RecyclerView rv,
      @NonNull View scrollview,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView tvBanner,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvWarning) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.header = header;
    this.ivMenu = ivMenu;
    this.rv = rv;
    this.scrollview = scrollview;
    this.shimmerLayout = shimmerLayout;
    this.tvBanner = tvBanner;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method accompanies this bind, so the root must come from an inflater elsewhere.
   * Each lookup assigns id first, so the failure path reports exactly the one that returned null.
   */
  @NonNull
  public static FragmentCommunityDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because the field holds a nested binding built from it, not the
      // view.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view goes to the nested binding's bind at once, before iv_menu and the later
      // ids are looked up.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scrollview;
      View scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      AppCompatTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeed; the cast to ConstraintLayout can still throw
      // ClassCastException for another root type.
      return new FragmentCommunityDetailsBinding((ConstraintLayout) rootView, btnShare, binding_header, ivMenu, rv, scrollview, shimmerLayout, tvBanner, tvDescription, tvTitle, tvUserName, tvWarning);
    }
    // Worked case: a layout without tv_title leaves id at R.id.tv_title, so the message names that
    // entry, and tv_user_name and tv_warning are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
