/*
 * Gives typed access to the children of the referred-friends section under a constraint-layout
 * root. bind finds the shimmer, the list and the text view in field order and hands all three,
 * with the cast root, to the constructor. If any is absent, it throws, naming the first missing
 * id.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the referred-friends list with its shimmer placeholder and a text view.
 */
public final class ReferralReferredFriendListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout referredFriendsShimmerLayout;

  @NonNull
  public final RecyclerView rvReferred;

  @NonNull
  public final AppCompatTextView tvReferredFriends;

  /**
   * The three child parameters each have a different type, so the compiler rejects any misordered
   * child arguments. bind supplies them in field order.
   */
  public ReferralReferredFriendListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout referredFriendsShimmerLayout, @NonNull RecyclerView rvReferred,
      @NonNull AppCompatTextView tvReferredFriends) {
    this.rootView = rootView;
    this.referredFriendsShimmerLayout = referredFriendsShimmerLayout;
    this.rvReferred = rvReferred;
    this.tvReferredFriends = tvReferredFriends;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralReferredFriendListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.referred_friends_shimmer_layout;
      // An id whose view is not a ShimmerFrameLayout throws ClassCastException at this assignment
      // rather than taking the missing-view path.
      ShimmerFrameLayout referredFriendsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rv_referred;
      RecyclerView rvReferred = ViewBindings.findChildViewById(rootView, id);
      if (rvReferred == null) {
        break missingId;
      }

      id = R.id.tv_referred_friends;
      AppCompatTextView tvReferredFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvReferredFriends == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new ReferralReferredFriendListLayoutBinding((ConstraintLayout) rootView, referredFriendsShimmerLayout, rvReferred, tvReferredFriends);
    }
    // For example, if only tv_referred_friends is missing, both earlier lookups pass and id names
    // tv_referred_friends in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
