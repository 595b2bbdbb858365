/*
 * Binds the edit watchlist layout: a close icon, cancel and save buttons, a title, a name input, a
 * list, a content container and an included progress frame with its own binding. Either inflate
 * overload builds the tree without the inflater attaching it and passes the root to bind. bind
 * resolves eight IDs in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEditWatchlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * cancelButton and saveButton are both AppCompatButton, so only their order in the constructor
   * call decides which field gets which button.
   */
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView even though both share a
   * type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextInputEditText etWatchlistName;

  @NonNull
  public final ProgressBarFrameBinding progressLayout;

  @NonNull
  public final RecyclerView watchlistRecycler;

  public FragmentEditWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton saveButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull TextInputEditText etWatchlistName,
      @NonNull ProgressBarFrameBinding progressLayout, @NonNull RecyclerView watchlistRecycler) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.etWatchlistName = etWatchlistName;
    this.progressLayout = progressLayout;
    this.watchlistRecycler = watchlistRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout parameters from a parent and is never
    // attached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned root is the layout itself; attaching
    // happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_edit_watchlist, parent, false);
    if (attachToParent) {
      // With the one-argument overload parent is null but attachToParent is false, so this line is
      // never reached on that path; a null parent with true would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditWatchlistBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the missing view; with
    // save_button absent, the message carries that ID's resource name and later IDs are never
    // searched.
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.et_watchlist_name;
      TextInputEditText etWatchlistName = ViewBindings.findChildViewById(rootView, id);
      if (etWatchlistName == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // The include is located as a plain View and wrapped by ProgressBarFrameBinding.bind, whose
      // own missing IDs surface before watchlist_recycler is checked.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ProgressBarFrameBinding binding_progressLayout = ProgressBarFrameBinding.bind(progressLayout);

      id = R.id.watchlist_recycler;
      RecyclerView watchlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (watchlistRecycler == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentEditWatchlistBinding((ConstraintLayout) rootView, closeIcon, cancelButton, saveButton, contentLayout, titleText, etWatchlistName, binding_progressLayout, watchlistRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
