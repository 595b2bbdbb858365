/*
 * Binds the item_timeline layout, a title and a description text together with a top and a bottom
 * line view under a ConstraintLayout. Both inflate overloads produce the tree, optionally attach
 * it, and delegate to bind, which looks up the four ids in a fixed order and throws with the name
 * of the first one absent.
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

public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bottomLine and topLine are typed View, so the layout may use any view class for them.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order: titleText comes before topLine. bottomLine and topLine
   * share a type, as do description and titleText, so swapped arguments compile silently.
   */
  public ItemTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.descriptionText = descriptionText;
    this.topLine = topLine;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    // parent must be non-null here, and the root is attached before bind, so it stays in parent if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ItemTimelineBinding((ConstraintLayout) rootView, bottomLine, descriptionText, titleText, topLine);
    }
    // For example, a layout lacking title_text gets past bottom_line and description_text, breaks
    // with id set to R.id.title_text, and the message ends in id/title_text; top_line is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
