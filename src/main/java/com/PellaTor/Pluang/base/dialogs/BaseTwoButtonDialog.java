/*
 * Two-button alert dialog that showTwoButtonDialog inflates, fills with a title and description,
 * and shows non-cancelable and 300 dp wide. The negative and positive buttons get a
 * TwoButtonDialogDismissListener with flags 0 and 1. The context field is replaced on each
 * showTwoButtonDialog call and drives the overridden show(), which does nothing for a finishing
 * Activity.
 */
package com.pellator.Pluang.base.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.PellaTor.R;

import java.util.Objects;

import app.dialogs.TwoButtonDialogDismissListener;

public class BaseTwoButtonDialog extends AlertDialog {

    /**
     * Set by the constructor and overwritten by showTwoButtonDialog; show() reads it to decide
     * whether displaying is allowed.
     */
    public Context context;

    public static final int DEFAULT_FLAG = 0;

    public BaseTwoButtonDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public final void showTwoButtonDialog(Context context, String title, String description,
                                    String positiveButtonTxt, String negativeButtonTxt) {
        this.context = context;
        final float scale = context.getResources().getDisplayMetrics().density;

        // The cast requires an Activity context; its content view serves only as the parent for
        // layout parameters during inflation.
        ViewGroup viewGroup = ((Activity) context).findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.dialog_with_two_buttons, viewGroup, false);

        this.setView(dialogView);

        // A window feature can only be requested before the decor view exists, so the title is
        // removed only while peekDecorView still returns null.
        if (Objects.requireNonNull(getWindow()).peekDecorView() == null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());

        // At density 3.0 this gives 900 px; the size is applied after show() through setLayout.
        lp.width = (int) (300 * scale);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        final AppCompatTextView titleTv = dialogView.findViewById(R.id.dialog_title_tv);
        final AppCompatTextView descriptionTv = dialogView.findViewById(R.id.dialog_desc_tv);

        titleTv.setText(title);
        descriptionTv.setText(description);

        this.create();


        final AppCompatButton dialogPositiveBtn = dialogView.findViewById(R.id.dialog_button_positive);
        final AppCompatButton dialogNegativeBtn = dialogView.findViewById(R.id.dialog_button_negative);

        dialogPositiveBtn.setText(positiveButtonTxt);
        dialogNegativeBtn.setText(negativeButtonTxt);

        dialogNegativeBtn.setOnClickListener(new TwoButtonDialogDismissListener(this, DEFAULT_FLAG));
        dialogPositiveBtn.setOnClickListener(new TwoButtonDialogDismissListener(this, 1));

        this.setCancelable(false);
        this.show();

        getWindow().setLayout(lp.width, lp.height);
    }

    @Override
    public final void show() {
        // A finishing Activity skips super.show(), leaving the dialog hidden; a non-Activity
        // context always shows.
        if ((context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing())
                super.show();
        } else {
            super.show();
        }
    }
}
