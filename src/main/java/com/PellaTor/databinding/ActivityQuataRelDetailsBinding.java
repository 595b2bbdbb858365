/*
 * Wraps a layout tree in an object holding typed references to its root and six child views, one
 * of which is wrapped by the header's own binding. Callers can let inflate build the tree from the
 * layout resource, or hand an existing root to bind. Both paths end in bind, which looks up each
 * child by id in a fixed order and builds the object only when every lookup finds a view. All
 * references are final and set once in the private constructor, so an instance never changes after
 * creation.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_quata_rel_details: a physical gold withdrawal's status and the
 * steps it went through, and the help link.
 */
public final class ActivityQuataRelDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it so callers can place the
   * whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainLayout;

  /**
   * A nested binding rather than a plain view: bind finds the header view by id and wraps it with
   * the header binding's own bind, so the header's children are reached through this field.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final LinearLayout llStateTransition;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvSwitchingStatusText;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private ActivityQuataRelDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMainLayout, @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull LinearLayout llStateTransition, @NonNull ShimmerFrameLayout shimmer, @NonNull AppCompatTextView tvHelp, @NonNull AppCompatTextView tvSwitchingStatusText) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.header = header;
    this.llStateTransition = llStateTransition;
    this.shimmer = shimmer;
    this.tvHelp = tvHelp;
    this.tvSwitchingStatusText = tvSwitchingStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuataRelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuataRelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent; the parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_quata_rel_details, parent, false);
    // Passing true requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuataRelDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // The labelled block is a single failure exit: any null lookup breaks out, skips the
    // constructor and falls through to the exception below.
    missingId: {
      id = R.id.cl_main_layout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no view has the id.
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.ll_state_transition;
      LinearLayout llStateTransition = ViewBindings.findChildViewById(rootView, id);
      if (llStateTransition == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_help;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_switching_status_text;
      AppCompatTextView tvSwitchingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchingStatusText == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityQuataRelDetailsBinding((ConstraintLayout) rootView, clMainLayout, binding_header, llStateTransition, shimmer, tvHelp, tvSwitchingStatusText);
    }
    // getResourceName turns the int id into its resource name, so if the tv_help view is absent
    // the message names that id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
