package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding that combines a list, an edit text, a tab layout and a shimmer placeholder under a
 * centred-text header.
 */
public final class FragmentAddWatchlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * group controls the visibility of the views it references; setting their visibility one at a
   * time can be overridden by it.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * tabLayout is an app-defined type, not the Material TabLayout.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final View view;

  /**
   * The shimmer layout is only held here; nothing in this binding starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public FragmentAddWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText editText,
      @NonNull Group group, @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView,
      @NonNull CustomTabLayout tabLayout, @NonNull View view,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
    this.container = container;
    this.editText = editText;
    this.group = group;
    this.header = header;
    this.imageView = imageView;
    this.textView = textView;
    this.tabLayout = tabLayout;
    this.view = view;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
