/*
 * Binds the asset news row: inflate creates the layout, and bind looks up six ids to build an
 * instance whose eleven child fields point at those six views. Five fields are second names for
 * views already held by other fields, so writes through either name land on the same widget. A
 * missing id among the six stops bind with a NullPointerException naming it.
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

public final class ItemCryptoAssetNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  /**
   * ivNewsItem receives the view found at iv_banner, so it is the same object as ivBanner.
   */
  @NonNull
  public final AppCompatImageView ivNewsItem;

  /**
   * ivNewsSource is the iv_source view, identical to ivSource.
   */
  @NonNull
  public final AppCompatImageView ivNewsSource;

  @NonNull
  public final AppCompatImageView ivSource;

  /**
   * tvDesc is the txt_title view, the same object as txtTitle, so text set on one shows on the
   * other.
   */
  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * tvNewsSource is the txt_source view, shared with txtSource.
   */
  @NonNull
  public final AppCompatTextView tvNewsSource;

  /**
   * tvTimestamp is the txt_date view, shared with txtDate.
   */
  @NonNull
  public final AppCompatTextView tvTimestamp;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtSource;

  @NonNull
  public final AppCompatTextView txtTitle;

  /** The separator under the row. */
  @NonNull
  public final View view;

  private ItemCryptoAssetNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivNewsItem,
      @NonNull AppCompatImageView ivNewsSource, @NonNull AppCompatImageView ivSource,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvNewsSource,
      @NonNull AppCompatTextView tvTimestamp, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtSource, @NonNull AppCompatTextView txtTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivNewsItem = ivNewsItem;
    this.ivNewsSource = ivNewsSource;
    this.ivSource = ivSource;
    this.tvDesc = tvDesc;
    this.tvNewsSource = tvNewsSource;
    this.tvTimestamp = tvTimestamp;
    this.txtDate = txtDate;
    this.txtSource = txtSource;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoAssetNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, and a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_crypto_asset_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptoAssetNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only six ids are looked up; the news-item, news-source, desc and timestamp fields are not
      // searched for at all, so a layout needs just these six to bind.
      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_source;
      AppCompatImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_source;
      AppCompatTextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // One row under both pages' names: the coin's news (ivBanner, ivSource, txtTitle, txtSource, txtDate) and the
      // US stock's (ivNewsItem, ivNewsSource, tvDesc, tvNewsSource, tvTimestamp).
      return new ItemCryptoAssetNewsBinding((ConstraintLayout) rootView, ivBanner, ivBanner, ivSource, ivSource, txtTitle, txtSource, txtDate, txtDate, txtSource, txtTitle, view);
    }
    // The id left at the break names the missing view; for example, a row without txt_date fails
    // with a name ending in id/txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
