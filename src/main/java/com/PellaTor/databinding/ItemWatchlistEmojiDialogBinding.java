/*
 * Binds an inflated tree to a RecyclerView under emoji_rv and a text view under name. bind looks
 * them up in that order and keeps both, plus the ConstraintLayout root, in the binding. On the
 * first missing ID it throws a NullPointerException naming it.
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

public final class ItemWatchlistEmojiDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emojiRv;

  @NonNull
  public final AppCompatTextView name;

  public ItemWatchlistEmojiDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emojiRv, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.emojiRv = emojiRv;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchlistEmojiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_rv;
      RecyclerView emojiRv = ViewBindings.findChildViewById(rootView, id);
      if (emojiRv == null) {
        break missingId;
      }

      id = R.id.name;
      // The generic lookup result is cast to AppCompatTextView here. A different view class under
      // name therefore fails with ClassCastException rather than the missing-view message.
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemWatchlistEmojiDialogBinding((ConstraintLayout) rootView, emojiRv, name);
    }
    // Reached only by a break, with id left at emoji_rv or name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
