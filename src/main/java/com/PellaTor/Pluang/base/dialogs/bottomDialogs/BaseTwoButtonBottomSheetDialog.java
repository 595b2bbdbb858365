/*
 * Builds a bottom sheet with a title, a description, two labelled buttons and a close icon,
 * through either of two constructors. The first inflates its own view from
 * bottom_dialog_two_button. The second shows the root of a BottomDialogTwoButtonBinding that the
 * caller supplies. Both fill the same view ids, hand the close icon to a
 * DialogDismissClickListener, set the view as content and then make the sheet container
 * transparent.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.PellaTor.R;
import com.PellaTor.databinding.BottomDialogTwoButtonBinding;
import com.pellator.Pluang.utils.UtilityKt;

import app.dialogs.DialogDismissClickListener;

public class BaseTwoButtonBottomSheetDialog extends BaseBottomSheetDialog {

  /**
   * Action code zero; the constructors here pass 1 and 2 to the close listener instead.
   */
  public static final int NO_ACTION = 0;

  public BaseTwoButtonBottomSheetDialog(
      Context context,
      String title,
      String desc,
      String firstText,
      String secondText) {
    super(context, R.layout.bottom_dialog_two_button);

    // The view is inflated with a null root, so it has no parent until setContentView attaches it
    // below.
    final View view = View.inflate(getContext(), R.layout.bottom_dialog_two_button, null);
    getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);

    final AppCompatTextView titleTv = view.findViewById(R.id.title_tv);
    final AppCompatButton firstBtn = view.findViewById(R.id.first_btn);
    final AppCompatButton secondBtn = view.findViewById(R.id.second_btn);
    final AppCompatTextView descTv = view.findViewById(R.id.desc_tv);
    final AppCompatImageView cross = view.findViewById(R.id.cross_iv);

    titleTv.setText(title);
    // The description goes through UtilityKt.setHtmlText, while the binding constructor sets it as
    // plain text.
    UtilityKt.setHtmlText(descTv, desc);
    firstBtn.setText(firstText);
    secondBtn.setText(secondText);

    cross.setOnClickListener(new DialogDismissClickListener(this, 1));
    // This must run before the parent lookup that follows: until the view is the content,
    // getParent() is null and that call would throw.
    setContentView(view);
    // Clear the default sheet container background behind the content
    ((View) view.getParent())
        .setBackgroundColor(
            ContextCompat.getColor(view.getContext(), android.R.color.transparent));
  }

  public BaseTwoButtonBottomSheetDialog(
      Context context,
      String title,
      String desc,
      String firstText,
      String secondText,
      BottomDialogTwoButtonBinding bindingDialog) {
    super(context, R.layout.bottom_dialog_two_button);

    // The caller owns the binding; its root is used as is, and its children are found by id rather
    // than through binding fields.
    final View view = bindingDialog.getRoot();
    setContentView(view);
    getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);

    final AppCompatTextView titleTv = view.findViewById(R.id.title_tv);
    final AppCompatButton firstBtn = view.findViewById(R.id.first_btn);
    final AppCompatButton secondBtn = view.findViewById(R.id.second_btn);
    final AppCompatTextView descTv = view.findViewById(R.id.desc_tv);
    final AppCompatImageView cross = view.findViewById(R.id.cross_iv);

    titleTv.setText(title);
    descTv.setText(desc);
    firstBtn.setText(firstText);
    secondBtn.setText(secondText);

    // The listener gets code 2 here but 1 in the other constructor, so the two paths pass
    // different values.
    cross.setOnClickListener(new DialogDismissClickListener(this, 2));
    setContentView(view);
    ((View) view.getParent())
        .setBackgroundColor(
            ContextCompat.getColor(view.getContext(), android.R.color.transparent));
  }
}
