/*
 * Bottom sheet with a title, a description, an optional button and a close icon, assembled by
 * setupContent from bottom_dialog_one_button. The two content constructors pass the same layout to
 * the base; setupContent then inflates a fresh copy and sets it as the content. The first content
 * constructor always hides the button by passing an empty label. The context-only constructor
 * leaves the content to a later setupContent call. The OK button and the cross icon get a
 * SingleButtonDialogClickListener with flags 0 and 1.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.PellaTor.R;
import com.pellator.Pluang.utils.UtilityKt;

import dialogs.SingleButtonDialogClickListener;

public class BaseSingleButtonBottomSheetDialog extends BaseBottomSheetDialog {

    public static final int DEFAULT_FLAG = 0;

    public BaseSingleButtonBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public final void setupContent(String title, String text, String btnText, boolean isTextHtml) {
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);

        View v = View.inflate(getContext(), R.layout.bottom_dialog_one_button, null);

        final AppCompatButton okBtn = v.findViewById(R.id.ok_btn);
        final AppCompatTextView titleTv = v.findViewById(R.id.title_tv);
        final AppCompatTextView descriptionTv = v.findViewById(R.id.desc_tv);
        final AppCompatImageView crossIv = v.findViewById(R.id.cross_iv);

        // A null or empty btnText hides the button rather than showing a blank one.
        if (btnText == null || btnText.equals("")) {
            okBtn.setVisibility(View.GONE);
        } else {
            okBtn.setText(btnText);
        }
        titleTv.setText(title);
        // isTextHtml routes the text through UtilityKt.setHtmlText instead of setting it as plain
        // text.
        if (isTextHtml) {
            UtilityKt.setHtmlText(descriptionTv, text);
        } else {
            descriptionTv.setText(text);
        }

        okBtn.setOnClickListener(new SingleButtonDialogClickListener(this, DEFAULT_FLAG));
        crossIv.setOnClickListener(new SingleButtonDialogClickListener(this, 1));

        // v must be set as the content before its parent is read; the parent is null until the
        // sheet attaches it.
        setContentView(v);
        View bottomSheetView = (View) v.getParent();
        bottomSheetView.setBackgroundColor(ContextCompat.getColor(v.getContext(),
                android.R.color.transparent));
    }

    public BaseSingleButtonBottomSheetDialog(FragmentActivity fragmentActivity, String title, String text, boolean isTextHtml) {
        super(fragmentActivity, R.layout.bottom_dialog_one_button);
        setupContent(title, text, "", isTextHtml);
    }

    public BaseSingleButtonBottomSheetDialog(Context context, String title, String text, String btnText) {
        super(context, R.layout.bottom_dialog_one_button);
        setupContent(title, text, btnText, false);
    }

}
