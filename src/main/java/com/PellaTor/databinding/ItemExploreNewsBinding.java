/*
 * Binds the item_explore_news layout, with two icons, a nested container and six text views, into
 * typed final fields. inflate builds the layout and optionally adds it to a parent before passing
 * the root to bind. bind checks the nine children one by one and builds the instance only when
 * none is missing. The first absent ID is reported through a NullPointerException. Once built, an
 * instance only hands out these references.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemExploreNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconNews;

  @NonNull
  public final AppCompatImageView iconNewsBanner;

  /**
   * This nested ConstraintLayout is found by ID like any other child and is distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSmallNews;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * The order of the nine parameters after rootView must match the call in bind. Six of them are
   * AppCompatTextView, so a reordering mistake would not fail to compile.
   */
  private ItemExploreNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconNews, @NonNull AppCompatImageView iconNewsBanner,
      @NonNull ConstraintLayout layoutSmallNews, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue) {
    // Assignments only; the null checks have already been done by bind.
    this.rootView = rootView;
    this.iconNews = iconNews;
    this.iconNewsBanner = iconNewsBanner;
    this.layoutSmallNews = layoutSmallNews;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvKey = tvKey;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root object is returned on each call.
    return rootView;
  }

  @NonNull
  public static ItemExploreNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the new root instead of the parent,
    // while the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.item_explore_news, parent, false);
    // When attachToParent is true, addView is called on parent, which must therefore not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any of the nine IDs, bind throws and inflate returns nothing.
    return bind(root);
  }

  @NonNull
  public static ItemExploreNewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so a break from this block leaves it
    // pointing at the missing view. For example, if icon_news and icon_news_banner are found but
    // layout_small_news is not, id is R.id.layout_small_news.
    missingId: {
      id = R.id.icon_news;
      // The search covers views below rootView and yields null when the ID is not present.
      AppCompatImageView iconNews = ViewBindings.findChildViewById(rootView, id);
      if (iconNews == null) {
        break missingId;
      }

      id = R.id.icon_news_banner;
      AppCompatImageView iconNewsBanner = ViewBindings.findChildViewById(rootView, id);
      if (iconNewsBanner == null) {
        break missingId;
      }

      id = R.id.layout_small_news;
      ConstraintLayout layoutSmallNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallNews == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all nine children exist. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemExploreNewsBinding((ConstraintLayout) rootView, iconNews, iconNewsBanner, layoutSmallNews, tvDesc, tvDetail, tvKey, tvTime, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name of the missing ID, in the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
