/*
 * Holds the two progress bars of the fragment_checking_image layout, under a NestedScrollView
 * root, in a binding built by inflate or bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentCheckingImageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressbarItem;

  /**
   * Both bars are ProgressBar, so passing progressbarItem first still compiles; bind passes the
   * progress_bar view first.
   */
  public FragmentCheckingImageBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressbarItem) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressbarItem = progressbarItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps the scroll view as the root handed to bind; attaching is done
    // below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checking_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckingImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressbar_item;
      ProgressBar progressbarItem = ViewBindings.findChildViewById(rootView, id);
      if (progressbarItem == null) {
        break missingId;
      }
      // The NestedScrollView cast throws ClassCastException if the layout has another top view.
      return new FragmentCheckingImageBinding((NestedScrollView) rootView, progressBar, progressbarItem);
    }
    // id still holds the failed lookup's id, so the message ends with :id/progress_bar or
    // :id/progressbar_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
