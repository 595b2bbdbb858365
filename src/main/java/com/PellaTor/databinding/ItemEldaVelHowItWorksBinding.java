/*
 * Binds the item_elda_vel_how_it_works layout to typed fields: an image view and two text views
 * found beneath a ConstraintLayout root. inflate creates the view tree and always delegates to
 * bind, which looks up each required child in a fixed order and throws if one is absent. The
 * constructor takes its arguments in a different order from the field declarations, so callers
 * must match the parameter list, not the field list.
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

public final class ItemEldaVelHowItWorksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView description;

  /**
   * The root is the last parameter, and the second and third arguments become title and
   * description. Both are AppCompatTextView, so swapping them would compile silently.
   */
  public ItemEldaVelHowItWorksBinding(@NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView textKey, @NonNull AppCompatTextView textValue,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.title = textKey;
    this.icon = icon;
    this.description = textValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEldaVelHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_elda_vel_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEldaVelHowItWorksBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the view that was
    // missing. For example, if icon and title are found but description is not, id equals
    // R.id.description when the exception is built.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another type fails
      // here with ClassCastException.
      return new ItemEldaVelHowItWorksBinding(icon, title, description, (ConstraintLayout) rootView);
    }
    // getResourceName turns the int id into its full resource name so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
