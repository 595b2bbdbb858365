/*
 * Centered dialog with a title, a description and one button, built in the constructor from
 * dialog_single_button_center. The button and the outer area get a
 * SingleButtonDialogDismissListener with flags 0 and 1. The content view's parent is made
 * transparent after the view is attached.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.PellaTor.R;
import com.pellator.Pluang.base.dialogs.BaseCenterScreenDialog;

import dialogs.SingleButtonDialogDismissListener;

/**
 * String 1 button center specific dialog
 **/
public class BaseSingleButtonCenterDialog extends BaseCenterScreenDialog {


    public static final int DEFAULT_FLAG = 0;

    public BaseSingleButtonCenterDialog(Context context, String title, String desc, String btnText) {
        super(context, R.layout.dialog_single_button_center);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);

        View v = View.inflate(getContext(), R.layout.dialog_single_button_center, null);

        AppCompatButton firstBtn = v.findViewById(R.id.btn_first);
        AppCompatButton secondBtn = v.findViewById(R.id.btn_second);
        AppCompatTextView titleTv = v.findViewById(R.id.tv_title);
        AppCompatTextView descTv = v.findViewById(R.id.tv_desc);
        ConstraintLayout clMain = v.findViewById(R.id.cl_main);
        ConstraintLayout clParent = v.findViewById(R.id.cl_parent);


        // A null listener still marks the inner layout clickable, so taps inside it are consumed
        // and never reach clParent's flag-1 handler.
        clMain.setOnClickListener(null);
        // btnText must not be null; an empty string hides the button.
        if (btnText.equals("")) {
            firstBtn.setVisibility(View.GONE);
        } else {
            firstBtn.setText(btnText);
        }

        titleTv.setText(title);
        descTv.setText(desc);

        firstBtn.setOnClickListener(new SingleButtonDialogDismissListener(this, DEFAULT_FLAG));
        clParent.setOnClickListener(new SingleButtonDialogDismissListener(this, 1));

        // v gets its parent only when it is set as the content, so this call must come before
        // getParent().
        setContentView(v);
        View bottomSheetView = (View) v.getParent();
        bottomSheetView.setBackgroundColor(ContextCompat.getColor(v.getContext(),
                android.R.color.transparent));
    }
}
