/*
 * Holds typed references to the trading view layout: a root ConstraintLayout, a second
 * ConstraintLayout with id cover, an included header, a ProgressBar and a LollipopFixedWebView.
 * inflate() builds the tree from R.layout.activity_trading_view, and bind() finds each view by id
 * beneath the root. bind() then builds the object, or throws a NullPointerException naming the
 * first id that was not found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;

public final class ActivityTradingViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is found under id cover below the root. It is a separate view from rootLayout.
   */
  @NonNull
  public final ConstraintLayout cover;

  /**
   * This child binding is created by LayoutHeaderTradingviewBinding.bind() from the view with id
   * header.
   */
  @NonNull
  public final LayoutHeaderTradingviewBinding header;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is found under id web_view. It is typed as LollipopFixedWebView, so a plain WebView at
   * that id fails the lookup's cast.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * rootLayout and cover share a type, so their argument order matters.
   */
  public ActivityTradingViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout cover, @NonNull LayoutHeaderTradingviewBinding header,
      @NonNull ProgressBar progressBar, @NonNull LollipopFixedWebView webView) {
    this.rootLayout = rootLayout;
    this.cover = cover;
    this.header = header;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This returns rootLayout, the cast root, not cover.
    return rootLayout;
  }

  @NonNull
  public static ActivityTradingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, and the caller must attach getRoot().
    View root = inflater.inflate(R.layout.activity_trading_view, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTradingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      ConstraintLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is wrapped by its own bind(), which can throw for an id absent inside
      // it.
      LayoutHeaderTradingviewBinding binding_header = LayoutHeaderTradingviewBinding.bind(header);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, and a root of another type throws a
      // ClassCastException.
      return new ActivityTradingViewBinding((ConstraintLayout) rootView, cover, binding_header, progressBar, webView);
    }
    // The message names the first id in the order above that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
