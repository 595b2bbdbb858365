/*
 * Holds one message text view, found under the given root by bind, which throws a
 * NullPointerException naming the id when it is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/** The coming-soon note of a page whose user asked to be told when the asset can be traded. */
public final class LayoutComingSoonInterestedBinding implements ViewBinding {
  /**
   * Private, unlike the text view field, so other code reaches the root only through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvInterestedMessage;

  private LayoutComingSoonInterestedBinding(@NonNull View rootView, @NonNull AppCompatTextView tvInterestedMessage) {
    this.rootView = rootView;
    this.tvInterestedMessage = tvInterestedMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComingSoonInterestedBinding bind(@NonNull View rootView) {
    // The root is never cast, so bind accepts any View as long as one of its descendants carries
    // this id.
    int id = R.id.tv_interested_message;
    AppCompatTextView tvInterestedMessage = ViewBindings.findChildViewById(rootView, id);
    if (tvInterestedMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutComingSoonInterestedBinding(rootView, tvInterestedMessage);
  }
}
