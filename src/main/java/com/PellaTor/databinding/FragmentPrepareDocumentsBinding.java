package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the document preparation screen. All fields are final and set once.
 */
public final class FragmentPrepareDocumentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The document rows are ConstraintLayout containers. Only three of them have a text field here:
   * eightIdcardText, eightaaNptext and highnetworthText.
   */
  @NonNull
  public final ConstraintLayout eightIdCard;

  @NonNull
  public final AppCompatTextView eightIdcardText;

  @NonNull
  public final ConstraintLayout eightSignature;

  @NonNull
  public final ConstraintLayout eightaaNom;

  @NonNull
  public final AppCompatTextView eightaaNptext;

  @NonNull
  public final ConstraintLayout eightselfie;

  /**
   * This is a binding object rather than a View. The header's views are reached through it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ConstraintLayout highnetworth;

  @NonNull
  public final AppCompatTextView highnetworthText;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final AppCompatTextView onetwo;

  /**
   * Five parameters are ConstraintLayout and four are AppCompatTextView. Keep the order in step
   * with callers, because a swap compiles silently.
   */
  public FragmentPrepareDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eightIdCard, @NonNull AppCompatTextView eightIdcardText,
      @NonNull ConstraintLayout eightSignature, @NonNull ConstraintLayout eightaaNom,
      @NonNull AppCompatTextView eightaaNptext, @NonNull ConstraintLayout eightselfie,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull ConstraintLayout highnetworth, @NonNull AppCompatTextView highnetworthText,
      @NonNull AppCompatButton next, @NonNull AppCompatTextView onetwo) {
    this.rootView = rootView;
    this.eightIdCard = eightIdCard;
    this.eightIdcardText = eightIdcardText;
    this.eightSignature = eightSignature;
    this.eightaaNom = eightaaNom;
    this.eightaaNptext = eightaaNptext;
    this.eightselfie = eightselfie;
    this.header = header;
    this.highnetworth = highnetworth;
    this.highnetworthText = highnetworthText;
    this.next = next;
    this.onetwo = onetwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
