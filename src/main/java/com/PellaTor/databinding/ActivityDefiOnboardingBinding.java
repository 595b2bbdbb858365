/*
 * Binds R.layout.activity_defi_onboarding, whose root is the custom SwipeLayout. The screen holds
 * a close icon, a TabLayout and a ViewPager, a nested SwipeLayout with its text, and back and
 * swipe buttons. inflate builds the layout with no parent. bind checks seven IDs in order and
 * casts the root, throwing a NullPointerException naming the first ID absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.PellaTor.R;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDefiOnboardingBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found by next_swipe_layout among the root's descendants, so it is a second SwipeLayout rather
   * than rootView itself.
   */
  @NonNull
  public final SwipeLayout nextSwipeLayout;

  @NonNull
  public final AppCompatTextView tvSwipeText;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so paging is driven through that
   * class's adapter and listener API.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton swipeButton;

  /**
   * backButton and swipeButton are adjacent AppCompatButtons, so a swapped call compiles. No
   * argument is checked for null.
   */
  public ActivityDefiOnboardingBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatImageView closeImageView,
      @NonNull TabLayout tabLayout, @NonNull SwipeLayout nextSwipeLayout,
      @NonNull AppCompatTextView tvSwipeText, @NonNull ViewPager viewPager,
      @NonNull AppCompatButton backButton,
      @NonNull AppCompatButton swipeButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.tabLayout = tabLayout;
    this.nextSwipeLayout = nextSwipeLayout;
    this.tvSwipeText = tvSwipeText;
    this.viewPager = viewPager;
    this.backButton = backButton;
    this.swipeButton = swipeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefiOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    View root = inflater.inflate(R.layout.activity_defi_onboarding, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDefiOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.next_swipe_layout;
      SwipeLayout nextSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextSwipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_swipe_text;
      AppCompatTextView tvSwipeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeText == null) {
        break missingId;
      }

      // This looks up view_pager as a ViewPager. A ViewPager2 under that ID would pass the lookup
      // but throw ClassCastException at this assignment.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.swipe_button;
      AppCompatButton swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a SwipeLayout. A ClassCastException here
      // comes only after all seven lookups have passed.
      return new ActivityDefiOnboardingBinding((SwipeLayout) rootView, closeImageView, tabLayout, nextSwipeLayout, tvSwipeText, viewPager, backButton, swipeButton);
    }
    // For example, if tv_swipe_text is absent, the three lookups before it pass, and the message
    // names tv_swipe_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
