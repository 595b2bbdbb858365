/*
 * Wraps the item_obla_lix_ongoing_programs layout's tree, exposing a RecyclerView named banners
 * and a text view named title. inflate inflates the layout, attaches it to the parent only on
 * request, and passes the root to bind, which finds both children by id or throws naming the
 * missing one.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemOblaLixOngoingProgramsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it,
   * so the caller must supply them.
   */
  @NonNull
  public final RecyclerView banners;

  @NonNull
  public final AppCompatTextView title;

  private ItemOblaLixOngoingProgramsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView banners, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.banners = banners;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOblaLixOngoingProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_obla_lix_ongoing_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOblaLixOngoingProgramsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If banners is missing, id stays R.id.banners at the break and title is never looked up.
      id = R.id.banners;
      RecyclerView banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemOblaLixOngoingProgramsBinding((ConstraintLayout) rootView, banners, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
