package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the send/receive history list. The shimmer, the list and the empty text are separate
 * views, so the owner must switch between them.
 */
public final class ActivityCryptoSendReceiveHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final AppCompatTextView filterTextView;

  /**
   * emptyTextView and filterTextView are adjacent and share a type, so their order here must match
   * the fields. Arguments are not null-checked.
   */
  public ActivityCryptoSendReceiveHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView historyRecyclerView,
      @NonNull AppCompatTextView emptyTextView, @NonNull AppCompatTextView filterTextView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.shimmerLayout = shimmerLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.emptyTextView = emptyTextView;
    this.filterTextView = filterTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
