package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;

/**
 * View references for the web view screen. header is a nested binding for its own layout.
 */
public final class ActivityTradingViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayoutHeaderTradingviewBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * rootLayout and contentLayout share a type, so their argument order matters.
   */
  public ActivityTradingViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutHeaderTradingviewBinding header,
      @NonNull ProgressBar progressBar, @NonNull LollipopFixedWebView webView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.header = header;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * rootLayout is the view to set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
