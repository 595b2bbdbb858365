/*
 * Shows a bottom sheet from the bottom_dialog_background_red_two_button layout with a title, a
 * plain-text description, two button labels and a close icon. The constructor inflates the view
 * and fills it by id. It hands the close icon to a DismissDialogClickListener with code 5, sets
 * the view as content and makes the sheet container transparent.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.PellaTor.R;

import app.draverel.DismissDialogClickListener;

public class BaseTwoButtonRedBackgroundBottomSheetDialog extends BaseBottomSheetDialog {

  public static final int NO_ACTION = 0;

  public BaseTwoButtonRedBackgroundBottomSheetDialog(
      Context context,
      String title,
      String desc,
      String firstText,
      String secondText) {
    super(context, R.layout.bottom_dialog_background_red_two_button);

    // No window background drawable is set on this path, unlike BaseTwoButtonBottomSheetDialog.
    final View view = View.inflate(getContext(), R.layout.bottom_dialog_background_red_two_button, null);

    final AppCompatTextView titleTv = view.findViewById(R.id.title_tv);
    final AppCompatButton firstBtn = view.findViewById(R.id.first_btn);
    final AppCompatButton secondBtn = view.findViewById(R.id.second_btn);
    final AppCompatTextView descTv = view.findViewById(R.id.desc_tv);
    final AppCompatImageView cross = view.findViewById(R.id.cross_iv);

    titleTv.setText(title);
    descTv.setText(desc);
    firstBtn.setText(firstText);
    secondBtn.setText(secondText);

    cross.setOnClickListener(new DismissDialogClickListener(this, 5));
    // This must come before the parent lookup, because the inflated view gains a parent only once
    // it is the content.
    setContentView(view);
    ((View) view.getParent())
        .setBackgroundColor(
            ContextCompat.getColor(view.getContext(), android.R.color.transparent));
  }
}
