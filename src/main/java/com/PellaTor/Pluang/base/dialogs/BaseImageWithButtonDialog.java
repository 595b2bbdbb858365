/*
 * Alert dialog that showImageWithButton fills from dialog_with_button_and_image with two texts, a
 * fixed image and one button, then shows it non-cancelable and 300 dp wide. The button gets a
 * DialogDismissListener with DEFAULT_FLAG. The context passed in must be an Activity, because its
 * content view is cast and used as the inflation parent.
 */
package com.pellator.Pluang.base.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.PellaTor.R;

import java.util.Objects;

import app.dialogs.DialogDismissListener;

public class BaseImageWithButtonDialog extends AlertDialog {


    public static final int DEFAULT_FLAG = 0;

    public BaseImageWithButtonDialog(@NonNull Context context) {
        super(context);
    }

    public final void showImageWithButton(Context context, String tv1Content, String tv2Content, String buttonTxt) {

        // Density converts dp to pixels: at density 2.0, the 300 dp width becomes 600 px.
        final float scale = context.getResources().getDisplayMetrics().density;

        // The content view is only the parent that supplies layout params; inflate is called with
        // attachToRoot false, so the dialog view is not added to it.
        ViewGroup viewGroup = ((Activity) context).findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.dialog_with_button_and_image, viewGroup, false);

        this.setView(dialogView);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(getWindow()).getAttributes());
        lp.width = (int) (300 * scale);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        final AppCompatTextView textView1 = dialogView.findViewById(R.id.tv1);
        final AppCompatTextView textView2 = dialogView.findViewById(R.id.tv2);
        textView1.setText(tv1Content);
        textView2.setText(tv2Content);

        this.create();
        final AppCompatButton button = dialogView.findViewById(R.id.button);
        button.setText(buttonTxt);
        button.setOnClickListener(new DialogDismissListener(this, DEFAULT_FLAG));

        final AppCompatImageView imageView = dialogView.findViewById(R.id.iv);
        imageView.setImageResource(R.drawable.ic_block_user);


        this.setCancelable(false);
        this.show();

        // lp only carries the computed size; it is applied with setLayout after show() rather than
        // through setAttributes.
        getWindow().setLayout(lp.width, lp.height);
    }


}
