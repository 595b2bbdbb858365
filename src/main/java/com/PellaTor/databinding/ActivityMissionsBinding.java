/*
 * Binds activity_missions: a CoordinatorLayout root with back and header image views, a custom tab
 * layout and a ViewPager2. inflate creates the layout without a parent and passes it to bind. bind
 * finds the four ids in order and throws a NullPointerException naming the first absent one.
 * Otherwise it constructs the binding with the arguments in that same order.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;


public final class ActivityMissionsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  /**
   * Typed as CustomTabLayout, so the view under tab_layout must be of that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpMissions;

  /**
   * The two image views share a type, so passing ivHeader in the ivBack slot compiles and
   * wires the wrong view. getRoot returns the CoordinatorLayout root, not the pager.
   */
  public ActivityMissionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHeader,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 vpMissions) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.tabLayout = tabLayout;
    this.vpMissions = vpMissions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The only inflate takes no parent, so the root is returned detached and without container
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_missions, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityMissionsBinding bind(@NonNull View rootView) {
    int id;
    // If iv_back exists but iv_header does not, id equals R.id.iv_header at the break, so the
    // message names iv_header and tab_layout and vp_missions are never checked.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_missions;
      ViewPager2 vpMissions = ViewBindings.findChildViewById(rootView, id);
      if (vpMissions == null) {
        break missingId;
      }
      // The cast requires a CoordinatorLayout root, or it throws ClassCastException after all four
      // lookups have passed.
      return new ActivityMissionsBinding((CoordinatorLayout) rootView, ivBack, ivHeader, tabLayout, vpMissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
