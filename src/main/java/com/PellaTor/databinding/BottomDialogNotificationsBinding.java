/*
 * Binds an already-inflated notifications bottom sheet. It checks thirteen child ids but keeps
 * only the price-alert and signals-alert rows. There is no inflate(), so the caller inflates the
 * layout and passes the root to bind(). bind() casts the root first, then looks up each id in
 * turn. The first absent id is reported in a NullPointerException, and a binding is returned only
 * when every lookup succeeds.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Only the price-alert and signals-alert rows are kept, as clPriceAlert and
 * clSignalsAlert. bind() still requires eleven other ids to exist.
 */
public final class BottomDialogNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPriceAlert;

  @NonNull
  public final ConstraintLayout clSignalsAlert;

  public BottomDialogNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPriceAlert, @NonNull ConstraintLayout clSignalsAlert) {
    this.rootView = rootView;
    this.clPriceAlert = clPriceAlert;
    this.clSignalsAlert = clSignalsAlert;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be a ConstraintLayout that contains all thirteen ids. Passing a view
   * that merely contains the two kept rows is not enough.
   */
  @NonNull
  public static BottomDialogNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup. A root of another type throws a ClassCastException
      // even when every id is present, and it does so before any missing-view message can be
      // produced.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // cl_notifications is only checked for presence. It is not stored, and neither are the other
      // unkept lookups below.
      id = R.id.cl_notifications;
      ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clNotifications == null) {
        break missingId;
      }

      id = R.id.cl_price_alert;
      ConstraintLayout clPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (clPriceAlert == null) {
        break missingId;
      }

      id = R.id.cl_signals_alert;
      ConstraintLayout clSignalsAlert = ViewBindings.findChildViewById(rootView, id);
      if (clSignalsAlert == null) {
        break missingId;
      }

      id = R.id.icon_line;
      AppCompatImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // rb_monthly is looked up as an AppCompatImageView, so the view under that id must be an
      // image view for this line to succeed.
      id = R.id.rb_monthly;
      AppCompatImageView rbMonthly = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthly == null) {
        break missingId;
      }

      // switch_signals is required here but not exposed. Its state cannot be read through this
      // binding.
      id = R.id.switch_signals;
      SwitchCompat switchSignals = ViewBindings.findChildViewById(rootView, id);
      if (switchSignals == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_description;
      AppCompatTextView tvPriceAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertDescription == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_title;
      AppCompatTextView tvPriceAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_signal_alert_desc;
      AppCompatTextView tvSignalAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalAlertDesc == null) {
        break missingId;
      }

      id = R.id.tv_signal_alert_title;
      AppCompatTextView tvSignalAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup for `view` accepts any View type, so only the id's presence matters.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootLayout is the same object as rootView, already cast above, so no second cast is
      // needed.
      return new BottomDialogNotificationsBinding(rootLayout, clPriceAlert, clSignalsAlert);
    }
    // `id` is the last assignment before the failing lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
