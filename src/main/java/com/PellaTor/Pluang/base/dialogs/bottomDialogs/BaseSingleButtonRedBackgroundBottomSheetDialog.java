/*
 * Bottom sheet with a title, a description, a close icon and an optional button, built in the
 * constructor from bottom_dialog_background_red_one_button. The cross icon gets a
 * RedSingleButtonDialogClickListener with flag 0 and the button gets flag 1. An empty button label
 * hides the button.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.PellaTor.R;

import dialogs.RedSingleButtonDialogClickListener;

public class BaseSingleButtonRedBackgroundBottomSheetDialog extends BaseBottomSheetDialog {

    public static final int DEFAULT_FLAG = 0;

    public BaseSingleButtonRedBackgroundBottomSheetDialog(Context context, String title, String desc, String buttonTxt) {
        super(context, R.layout.bottom_dialog_background_red_one_button);

        View v = View.inflate(getContext(), R.layout.bottom_dialog_background_red_one_button, null);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);


        final AppCompatTextView titleTv = v.findViewById(R.id.title_tv);
        final AppCompatButton okBtn = v.findViewById(R.id.ok_btn);
        final AppCompatTextView descriptionTv = v.findViewById(R.id.desc_tv);
        final AppCompatImageView crossIv = v.findViewById(R.id.cross_iv);


        titleTv.setText(title);
        descriptionTv.setText(desc);

        // buttonTxt must not be null, because equals is called on it.
        if (buttonTxt.equals("")) {
            okBtn.setVisibility(View.GONE);
        } else {
            okBtn.setText(buttonTxt);
        }


        crossIv.setOnClickListener(new RedSingleButtonDialogClickListener(this, DEFAULT_FLAG));
        okBtn.setOnClickListener(new RedSingleButtonDialogClickListener(this, 1));

        // The content set up by super from the layout id is replaced here by the freshly inflated
        // v, whose parent is then made transparent.
        setContentView(v);
        View bottomSheetView = (View) v.getParent();
        bottomSheetView.setBackgroundColor(ContextCompat.getColor(v.getContext(),
                android.R.color.transparent));
    }

}
