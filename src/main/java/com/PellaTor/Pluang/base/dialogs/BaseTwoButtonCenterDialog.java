/*
 * Centered dialog with a description and up to two buttons, built entirely in the constructor from
 * dialog_two_button_center. The first button, the second button and the outer area get a
 * CenterDialogDismissListener carrying flags 0, 1 and 2. An empty label hides its button. The
 * inflated view becomes the content, and its parent's background is cleared to transparent.
 */
package com.pellator.Pluang.base.dialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.PellaTor.R;

import app.dialogs.CenterDialogDismissListener;

/**
 * String 2 buttons center specific dialog
 **/
public class BaseTwoButtonCenterDialog extends BaseCenterScreenDialog {


    public static final int DEFAULT_FLAG = 0;

    public BaseTwoButtonCenterDialog(Context context, String desc, String firstText, String secondText) {
        super(context, R.layout.dialog_two_button_center);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);

        View v = View.inflate(getContext(), R.layout.dialog_two_button_center, null);

        AppCompatButton firstBtn = v.findViewById(R.id.btn_first);
        AppCompatButton secondBtn = v.findViewById(R.id.btn_second);
        AppCompatTextView title = v.findViewById(R.id.tv_title);
        AppCompatTextView descTv = v.findViewById(R.id.tv_desc);
        ConstraintLayout clMain = v.findViewById(R.id.cl_main);
        ConstraintLayout clParent = v.findViewById(R.id.cl_parent);

        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // inner layout are consumed and never reach clParent's flag-2 handler.
        clMain.setOnClickListener(null);
        // firstText and secondText must not be null; an empty string hides the button instead of
        // labelling it.
        if (firstText.equals("")) {
            firstBtn.setVisibility(View.GONE);
        } else {
            firstBtn.setText(firstText);
        }
        if (secondText.equals("")) {
            secondBtn.setVisibility(View.GONE);
        } else {
            secondBtn.setText(secondText);
        }
        title.setText("Bottom Sheet 1");


        descTv.setText(desc);

        firstBtn.setOnClickListener(new CenterDialogDismissListener(this, DEFAULT_FLAG));
        secondBtn.setOnClickListener(new CenterDialogDismissListener(this, 1));
        clParent.setOnClickListener(new CenterDialogDismissListener(this, 2));

        // Content is set before the parent lookup, because v has no parent until setContentView
        // attaches it.
        setContentView(v);
        View bottomSheetView = (View) v.getParent();
        bottomSheetView.setBackgroundColor(ContextCompat.getColor(v.getContext(),
                android.R.color.transparent));
    }
}
