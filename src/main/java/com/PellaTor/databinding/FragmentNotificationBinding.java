/*
 * Binds the layout inflated from R.layout.fragment_notification to seven views under a
 * ConstraintLayout root: two inner ConstraintLayouts, three SwitchCompat toggles, a title text and
 * an included header that gets its own binding. inflate builds the tree, optionally attaches it,
 * and calls bind. bind looks the ids up in field order and throws a NullPointerException naming
 * the first missing one.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * View Binding for the notification settings fragment: three toggle switches
 * and a header layout.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * firstSwitch, secondSwitch and thirdSwitch share SwitchCompat and differ only by id and
   * argument position. header and rowLayout sit between the first and second switch in the
   * constructor.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  /**
   * A nested binding, not a view; the header's inner views are reached through it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * contentLayout and rowLayout are both ConstraintLayout, so swapping them in the constructor
   * call compiles.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SwitchCompat firstSwitch,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull ConstraintLayout rowLayout,
      @NonNull SwitchCompat secondSwitch, @NonNull SwitchCompat thirdSwitch,
      @NonNull AppCompatTextView titleText) {
    // Plain stores with no checks.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstSwitch = firstSwitch;
    this.header = header;
    this.rowLayout = rowLayout;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. A non-null parent still gives it
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_switch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as plain View because it is only the input to the header binding's bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built right after its null check; if a later lookup fails, this nested binding is dropped
      // along with the throw.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.row_layout;
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.second_switch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.third_switch;
      SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Eight arguments in parameter order, with the nested header binding passed instead of the
      // raw view.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, contentLayout, firstSwitch, binding_header, rowLayout, secondSwitch, thirdSwitch, titleText);
    }
    // Example: if second_switch is absent, id holds R.id.second_switch, and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
