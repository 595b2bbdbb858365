/*
 * Full-screen dialog that either takes a ready view or inflates a layout id, applying a theme,
 * removing the title bar and setting a white status bar before the content is set. The layout-id
 * constructors chain down to the one taking an explicit theme. show() skips displaying when the
 * context is an Activity that is finishing.
 */
package com.pellator.Pluang.base.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.PellaTor.R;

/**
 * Base full screen dialog
 **/
public class BaseFullScreenDialog extends Dialog {

    public BaseFullScreenDialog(Context context, ConstraintLayout clMain) {
        super(context, R.style.RightInRightOutFullScreenDialog);
        this.context = context;
        // The window feature must be requested before setContentView, which is why it comes first
        // here; requesting it afterwards throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(context.getResources().getColor(R.color.white));
        setContentView(clMain);
    }

    public BaseFullScreenDialog(Context context, int resource) {
        this(context, resource, R.style.RightInRightOutFullScreenDialog);
    }

    // The extra argument only selects this overload, which uses the bottom-in/bottom-out theme
    public BaseFullScreenDialog(Context context, int resource, Object bottomThemeMarker) {
        this(context, resource, R.style.BottomInBottomOutFullScreenDialog);
    }

    public BaseFullScreenDialog(Context context, int resource, int CustomDialogTheme) {
        super(context, CustomDialogTheme);
        this.context = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(context.getResources().getColor(R.color.white));
        setContentView(View.inflate(getContext(), resource, null));
    }

    public final Context context;

    @Override
    public final void show() {
        // A finishing activity skips super.show(), since its window can no longer host the dialog;
        // any other context shows directly.
        if ((context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing())
                super.show();
        } else {
            super.show();
        }

    }
}
