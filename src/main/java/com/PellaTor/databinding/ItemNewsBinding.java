/*
 * Wraps an already-inflated item_news view whose root is a ConstraintLayout, exposing a
 * ShapeableImageView, a source icon, a description text and a source-name text. bind turns a view
 * into a binding by checking every required id in a fixed order. It throws a NullPointerException
 * naming the first id that is absent, and the caller is responsible for inflating the layout
 * first.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivNewsItem;

  @NonNull
  public final AppCompatImageView ivNewsSource;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewsSource;

  public ItemNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivNewsItem, @NonNull AppCompatImageView ivNewsSource,
      @NonNull TextView tvDesc, @NonNull TextView tvNewsSource) {
    this.rootView = rootView;
    this.ivNewsItem = ivNewsItem;
    this.ivNewsSource = ivNewsSource;
    this.tvDesc = tvDesc;
    this.tvNewsSource = tvNewsSource;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the item's own root, since it is cast to ConstraintLayout and returned by
   * getRoot.
   */
  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_news_item;
      // findChildViewById is generic, so the declared type here fixes the cast. A view of another
      // class under iv_news_item throws ClassCastException instead of being treated as missing.
      ShapeableImageView ivNewsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsItem == null) {
        break missingId;
      }

      id = R.id.iv_news_source;
      AppCompatImageView ivNewsSource = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsSource == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_news_source;
      TextView tvNewsSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemNewsBinding((ConstraintLayout) rootView, ivNewsItem, ivNewsSource, tvDesc,
          tvNewsSource);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, so a missing tv_desc is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
