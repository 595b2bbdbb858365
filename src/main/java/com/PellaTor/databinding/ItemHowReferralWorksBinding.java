/*
 * Binds the item_how_referral_works layout. inflate creates the row, optionally adds it to a
 * parent, then passes it to bind. bind finds a divider and three text views by id and constructs
 * the binding. A missing child makes bind throw a NullPointerException naming that id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemHowReferralWorksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatTextView tvHowReferralsWorkDesc;

  @NonNull
  public final AppCompatTextView tvHowReferralsWorkTitle;

  @NonNull
  public final AppCompatTextView tvNameInitials;

  /**
   * Takes the root as the last argument, after the four children, unlike the field order; bind
   * passes them in this same order.
   */
  public ItemHowReferralWorksBinding(@NonNull View viewDivider,
      @NonNull AppCompatTextView tvHowReferralsWorkDesc, @NonNull AppCompatTextView tvHowReferralsWorkTitle,
      @NonNull AppCompatTextView tvNameInitials, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
    this.tvHowReferralsWorkDesc = tvHowReferralsWorkDesc;
    this.tvHowReferralsWorkTitle = tvHowReferralsWorkTitle;
    this.tvNameInitials = tvNameInitials;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHowReferralWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_how_referral_works, parent, false);
    // The root joins parent before bind runs, so if bind throws on a missing view the root is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHowReferralWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in this fixed order and the first absent one ends the block with id
      // still set to it; e.g. if only tv_name_initials is missing, the first three lookups succeed
      // and the message names tv_name_initials.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.tv_how_referrals_work_desc;
      AppCompatTextView tvHowReferralsWorkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHowReferralsWorkDesc == null) {
        break missingId;
      }

      id = R.id.tv_how_referrals_work_title;
      AppCompatTextView tvHowReferralsWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowReferralsWorkTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_initials;
      AppCompatTextView tvNameInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInitials == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHowReferralWorksBinding(viewDivider, tvHowReferralsWorkDesc, tvHowReferralsWorkTitle, tvNameInitials, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
