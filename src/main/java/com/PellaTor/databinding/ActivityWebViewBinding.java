/*
 * Inflates the activity_web_view layout and, in the same step, binds its header include, shimmer
 * placeholder, progress bar, reaction frame and web view; there is no separate bind method. Each
 * child is looked up by id in order, and the first one missing makes inflate throw a
 * NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the chat_shimmer_layout id, so the field name and the layout id differ.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final HeaderLayoutWithBackButtonBinding headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the user_reaction_frame id.
   */
  @NonNull
  public final FrameLayout reactionFrame;

  /**
   * Typed as LollipopFixedWebView, so the layout must declare that class under web_view, or the
   * assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  public ActivityWebViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull HeaderLayoutWithBackButtonBinding headerLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout reactionFrame, @NonNull LollipopFixedWebView webView) {
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.reactionFrame = reactionFrame;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The new tree has no parent; the lookups below run on it directly, before it is attached
    // anywhere.
    View root = inflater.inflate(R.layout.activity_web_view, null, false);
    int id;
    missingId: {
      id = R.id.chat_shimmer_layout;
      ShimmerFrameLayout chatShimmerLayout = ViewBindings.findChildViewById(root, id);
      if (chatShimmerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }
      // Wrapped only after header proves non-null.
      HeaderLayoutWithBackButtonBinding binding_header = HeaderLayoutWithBackButtonBinding.bind(header);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_reaction_frame;
      FrameLayout userReactionFrame = ViewBindings.findChildViewById(root, id);
      if (userReactionFrame == null) {
        break missingId;
      }

      id = R.id.web_view;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Local names map to fields by position:
      // chatShimmerLayout to shimmerLayout and userReactionFrame to reactionFrame.
      return new ActivityWebViewBinding((ConstraintLayout) root, chatShimmerLayout,
          binding_header, progressBar, userReactionFrame, webView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
