/*
 * Bottom sheet showing a description and a single button labelled by the caller, built in the
 * constructor from dialog_single_button_with_radio_button. The button gets a
 * DismissDialogClickListener with action 4. The inflated view becomes the content, and its
 * parent's background is cleared to transparent.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.PellaTor.R;

import app.draverel.DismissDialogClickListener;

public class BaseSingleButtonWithRadioButtonBottomSheetDialog extends BaseBottomSheetDialog {

    public static final int DEFAULT_FLAG = 0;

    public BaseSingleButtonWithRadioButtonBottomSheetDialog(Context context, String description, String btnText) {
        super(context, R.layout.dialog_single_button_with_radio_button);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);

        View v = View.inflate(getContext(), R.layout.dialog_single_button_with_radio_button, null);

        AppCompatButton button = v.findViewById(R.id.btn_understand);
        AppCompatTextView title = v.findViewById(R.id.tv_title);
        AppCompatTextView descTv = v.findViewById(R.id.tv_desc);
        CheckBox checkBox = v.findViewById(R.id.cb_check);

        button.setText(btnText);
        title.setText("Bottom Sheet 1");

        descTv.setText(description);

        button.setOnClickListener(new DismissDialogClickListener(this, 4));

        // Content is set before the parent is read, because the parent is null until the sheet
        // holds v.
        setContentView(v);
        View bottomSheetView = (View) v.getParent();
        bottomSheetView.setBackgroundColor(ContextCompat.getColor(v.getContext(),
                android.R.color.transparent));
    }

}
