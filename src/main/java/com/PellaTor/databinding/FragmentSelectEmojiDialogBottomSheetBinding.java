/*
 * Binds a bottom sheet holding one RecyclerView: inflate builds
 * fragment_select_emoji_dialog_bottom_sheet, and bind finds rv_emoji and wraps it with the
 * ConstraintLayout root.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentSelectEmojiDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEmoji;

  public FragmentSelectEmojiDialogBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectEmojiDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_emoji_dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEmojiDialogBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below rootView and returns null when rootView is not a
    // ViewGroup. Such a root fails here, and rv_emoji is named in the message.
    missingId: {
      id = R.id.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }
      // A root that is found but is not a ConstraintLayout throws ClassCastException here instead
      // of the missing-view error.
      return new FragmentSelectEmojiDialogBottomSheetBinding((ConstraintLayout) rootView, rvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
