package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one detail row. There is no inflate method, so the caller finds each view
 * itself and passes it in.
 */
public final class ItemAssetTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView viewBinded;

  @NonNull
  public final LinearLayout viewBindedWrapper;

  @NonNull
  public final LinearLayout viewBindedWrapper1;

  @NonNull
  public final AppCompatTextView viewBindedWrapper1Txt1;

  @NonNull
  public final AppCompatTextView viewBindedWrapper1Txt2;

  @NonNull
  public final AppCompatTextView viewBindedWrapper1Txt3;

  // The last text view is accepted but not kept.
  public ItemAssetTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView viewBinded,
      @NonNull LinearLayout viewBindedWrapper, @NonNull LinearLayout viewBindedWrapper1,
      @NonNull AppCompatTextView viewBindedWrapper1Txt1,
      @NonNull AppCompatTextView viewBindedWrapper1Txt2,
      @NonNull AppCompatTextView viewBindedWrapper1Txt3, @NonNull AppCompatTextView view) {
    this.rootView = rootView;
    this.group = group;
    this.icon = icon;
    this.viewBinded = viewBinded;
    this.viewBindedWrapper = viewBindedWrapper;
    this.viewBindedWrapper1 = viewBindedWrapper1;
    this.viewBindedWrapper1Txt1 = viewBindedWrapper1Txt1;
    this.viewBindedWrapper1Txt2 = viewBindedWrapper1Txt2;
    this.viewBindedWrapper1Txt3 = viewBindedWrapper1Txt3;
  }

  /**
   * Returns the first constructor argument, so that argument must be the layout's top-level view
   * for the row to attach correctly.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
