/*
 * Shows a bottom sheet with a title, an HTML-set description, a first button, a second action and
 * a close icon. The close icon is wired to a TwoButtonDialogClickListener with NO_ACTION. The view
 * comes from the vertical two-button layout, is filled by id and set as content, and then the
 * sheet container is made transparent.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.PellaTor.R;
import com.pellator.Pluang.utils.UtilityKt;

import dialogs.TwoButtonDialogClickListener;

public class BaseTwoButtonVerticalBottomSheetDialog extends BaseBottomSheetDialog {

  public static final int NO_ACTION = 0;

  public BaseTwoButtonVerticalBottomSheetDialog(
      Context context,
      String title,
      String desc,
      String firstText,
      String secondText) {
    // The super call receives bottom_dialog_two_button, while the view actually shown is inflated
    // from bottom_dialog_two_button_vertical on the next line.
    super(context, R.layout.bottom_dialog_two_button);

    final View view = View.inflate(getContext(), R.layout.bottom_dialog_two_button_vertical, null);

    final AppCompatTextView titleTv = view.findViewById(R.id.title_tv);
    // This layout uses the ids btn_first and btn_second rather than first_btn and second_btn, and
    // its second control is an AppCompatTextView, so it is typed as one.
    final AppCompatButton firstBtn = view.findViewById(R.id.btn_first);
    final AppCompatTextView secondBtn = view.findViewById(R.id.btn_second);
    final AppCompatTextView descTv = view.findViewById(R.id.desc_tv);
    final AppCompatImageView cross = view.findViewById(R.id.cross_iv);

    titleTv.setText(title);
    UtilityKt.setHtmlText(descTv, desc);
    firstBtn.setText(firstText);
    secondBtn.setText(secondText);

    cross.setOnClickListener(new TwoButtonDialogClickListener(this, NO_ACTION));
    // This must precede the parent lookup, which needs the view attached to the sheet container.
    setContentView(view);
    ((View) view.getParent())
        .setBackgroundColor(
            ContextCompat.getColor(view.getContext(), android.R.color.transparent));
  }
}
