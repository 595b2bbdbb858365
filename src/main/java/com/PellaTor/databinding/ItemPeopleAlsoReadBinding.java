/*
 * Wraps an already-inflated item with a ShapeableImageView and a text under a ConstraintLayout
 * root. bind looks up iv_news then tv_news and returns the binding, or throws a
 * NullPointerException naming the first of them that is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPeopleAlsoReadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivNews;

  @NonNull
  public final AppCompatTextView tvNews;

  public ItemPeopleAlsoReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivNews, @NonNull AppCompatTextView tvNews) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvNews = tvNews;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the item's root ConstraintLayout, because it is cast and returned by getRoot.
   */
  @NonNull
  public static ItemPeopleAlsoReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_news;
      // The declared ShapeableImageView type fixes the generic cast, so another view class under
      // iv_news throws ClassCastException rather than counting as missing.
      ShapeableImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tv_news;
      AppCompatTextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      return new ItemPeopleAlsoReadBinding((ConstraintLayout) rootView, ivNews, tvNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
