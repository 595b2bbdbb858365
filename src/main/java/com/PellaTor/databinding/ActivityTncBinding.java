/*
 * Binds the terms screen layout to typed fields. bind() finds each required view by id under the
 * root and wraps the toolbar include in a header binding. It then builds the object, or throws a
 * NullPointerException naming the first id it could not find. Two inflate() forms lead to bind(),
 * and the three-argument form can also add the new tree to a parent.
 */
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
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;

/**
 * The terms screen: the header, the page's web view with its progress bar, and the agree text,
 * checkbox and accept button. TncActivity builds it by hand with this constructor, looking the
 * views up by the same ids as bind().
 */
public final class ActivityTncBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This field is filled from id accept_text. Several fields here have names that differ from
   * their ids: bodyText from accept_text, agreeCheckBox from check_btn, acceptButton from
   * submit_btn and header from toolbar.
   */
  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton acceptButton;

  /**
   * This is a child binding made from the view with id toolbar, so the views inside it are reached
   * through it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final LollipopFixedWebView webView;

  public ActivityTncBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView bodyText,
      @NonNull CheckBox agreeCheckBox, @NonNull ProgressBar progressBar, @NonNull AppCompatButton acceptButton,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull LollipopFixedWebView webView) {
    this.rootLayout = rootLayout;
    this.bodyText = bodyText;
    this.agreeCheckBox = agreeCheckBox;
    this.progressBar = progressBar;
    this.acceptButton = acceptButton;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTncBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and no attach flag. It yields a detached tree that the caller
    // places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent goes to the inflater only so the root's layout params are made for that container.
    // attachToRoot stays false here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tnc, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after addView. A layout that lacks an id therefore throws after the tree has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept_text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.check_btn;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding header = HeaderLayoutBackButtonTextCenterBinding.bind(toolbar);

      id = R.id.webview;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws a ClassCastException on
      // this cast.
      return new ActivityTncBinding((ConstraintLayout) rootView, bodyText, agreeCheckBox, progressBar, acceptButton,
          header, webView);
    }
    // Lookups run in the order above, so the message names only the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
