/*
 * Binds the fragment_telegram_notification layout: an included header wrapped in its own binding,
 * plus two buttons. inflate creates the view tree and passes its root to bind. bind finds the
 * three ids in order and throws a NullPointerException naming the first one absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentTelegramNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding header;

  @NonNull
  public final AppCompatButton joinButton;

  @NonNull
  public final AppCompatButton skipButton;

  /**
   * joinButton and skipButton share a type, so swapping them compiles. bind passes join_button
   * first.
   */
  public FragmentTelegramNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding header,
      @NonNull AppCompatButton joinButton, @NonNull AppCompatButton skipButton) {
    this.rootView = rootView;
    this.header = header;
    this.joinButton = joinButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null for the addView call. attachToRoot stays
   * false so that bind gets the new root.
   */
  @NonNull
  public static FragmentTelegramNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telegram_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelegramNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is handed to its own binding. If that bind throws, the exception leaves
      // here directly, not through missingId.
      HeaderLayoutCrossButtonWithoutTextBinding binding_header = HeaderLayoutCrossButtonWithoutTextBinding.bind(header);

      id = R.id.join_button;
      AppCompatButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root and runs only after all three lookups pass.
      return new FragmentTelegramNotificationBinding((ConstraintLayout) rootView, binding_header, joinButton, skipButton);
    }
    // id holds whichever of the three lookups returned null, named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
