/*
 * Binds R.layout.fragment_quata_rel_completed: four text views, a done button and an included
 * header with a cross button. Both inflate overloads end in bind, which looks up six children by
 * ID, wraps the header in its own binding and builds the binding with the root cast to
 * ConstraintLayout. The first missing ID ends bind with a NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentQuataRelCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Holds a HeaderLayoutCrossButtonWithoutTextBinding, a different header binding type from the
   * other screens in this package that use a back-button header.
   */
  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding headerSection;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Arguments are positional. The four AppCompatTextView parameters can be swapped without a
   * compile error, which silently exchanges their fields.
   */
  public FragmentQuataRelCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding headerSection,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatButton doneButton,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.headerSection = headerSection;
    this.detailText = detailText;
    this.doneButton = doneButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuataRelCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuataRelCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so bind receives the layout's own root. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_quata_rel_completed, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuataRelCompletedBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Wrapped right after its null check. Any exception from the nested bind propagates before
      // detail_text is looked up.
      HeaderLayoutCrossButtonWithoutTextBinding binding_headerSection = HeaderLayoutCrossButtonWithoutTextBinding.bind(headerSection);

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.done_button;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed. The root is cast here, so a root of another
      // type fails with ClassCastException.
      return new FragmentQuataRelCompletedBinding((ConstraintLayout) rootView, titleText, messageText, binding_headerSection, detailText, doneButton, footerText);
    }
    // For example, a missing footer_text lets five lookups and the header bind succeed, and the
    // message names footer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
