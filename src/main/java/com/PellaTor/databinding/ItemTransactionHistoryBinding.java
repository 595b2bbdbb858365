/*
 * Holds typed references for a transaction history row: an icon, a star image, a progress bar, six
 * text views and a plain view, all inside a ConstraintLayout root. It is built from a view the
 * caller has already inflated, through bind or the public constructor. bind resolves ten child ids
 * in a fixed order. It either returns the binding or throws a NullPointerException whose message
 * carries the resource name of the first id it did not find.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  @NonNull
  public final AppCompatTextView tvFour;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final AppCompatImageView starIv;

  /**
   * The six arguments after progressBar are all AppCompatTextView, in the order amount, status,
   * tvPercentage, time, title, detail. A swap compiles and writes text into the wrong view.
   */
  public ItemTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconIv, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView amount, @NonNull AppCompatTextView tvOne,
      @NonNull AppCompatTextView tvPercentage, @NonNull AppCompatTextView tvThree,
      @NonNull AppCompatTextView tvTwo, @NonNull AppCompatTextView tvFour,
      @NonNull View view1,
      @NonNull AppCompatImageView starIv) {
    // Each field is assigned from the parameter of the same name. bind passes the six text views
    // in the order amount, tvOne, tvPercentage, tvThree, tvTwo, tvFour.
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.progressBar = progressBar;
    this.amount = amount;
    this.tvOne = tvOne;
    this.tvPercentage = tvPercentage;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvFour = tvFour;
    this.view1 = view1;
    this.starIv = starIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated row itself: children are searched beneath it and it is then cast
   * to ConstraintLayout, so passing a child or a differently rooted layout fails.
   */
  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that after a break it still holds the id that failed.
    // With icon_iv present but progress_bar absent, the message names progress_bar and no later id
    // is examined.
    missingId: {
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_one;
      AppCompatTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_three;
      AppCompatTextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      AppCompatTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_four;
      AppCompatTextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      // view1 and star_iv are checked last, and a layout missing both reports view1.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.star_iv;
      AppCompatImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      return new ItemTransactionHistoryBinding((ConstraintLayout) rootView, iconIv, progressBar, amount, tvOne, tvPercentage, tvThree, tvTwo, tvFour, view1, starIv);
    }
    // This line is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
