/*
 * Gives typed access to the item_notification_center layout: an icon and three text views for
 * title, description and date under a ConstraintLayout root. inflate builds the layout, attaches
 * it if asked, then calls bind. bind resolves the four ids in order and either returns the binding
 * or throws a NullPointerException with the first missing id's resource name.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemNotificationCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icNotification;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  @NonNull
  public final AppCompatTextView tvNotificationDescription;

  @NonNull
  public final AppCompatTextView tvNotificationDate;

  /**
   * Three AppCompatTextView parameters come in a row as title, description, date, with rootView
   * last. A mix-up among them compiles and only shows up as text in the wrong place.
   */
  public ItemNotificationCenterBinding(@NonNull AppCompatImageView icNotification,
      @NonNull AppCompatTextView tvNotificationTitle, @NonNull AppCompatTextView tvNotificationDescription,
      @NonNull AppCompatTextView tvNotificationDate, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icNotification = icNotification;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationDate = tvNotificationDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_center, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a required id is missing the exception is thrown
      // after root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCenterBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.ic_notification;
      AppCompatImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_description;
      AppCompatTextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tv_notification_date;
      AppCompatTextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemNotificationCenterBinding(icNotification, tvNotificationTitle, tvNotificationDescription, tvNotificationDate, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
