package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;

/**
 * View references for the terms screen. header is a nested binding, so its own views are reached
 * through header rather than directly here.
 */
public final class ActivityTncBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Fields are final and assigned once, so the binding never changes which views it points to.
   */
  public ActivityTncBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView bodyText, @NonNull CheckBox agreeCheckBox,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton acceptButton,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull LollipopFixedWebView webView) {
    this.rootLayout = rootLayout;
    this.bodyText = bodyText;
    this.agreeCheckBox = agreeCheckBox;
    this.progressBar = progressBar;
    this.acceptButton = acceptButton;
    this.header = header;
    this.webView = webView;
  }

  /**
   * Returns rootLayout, the view to hand to setContentView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
