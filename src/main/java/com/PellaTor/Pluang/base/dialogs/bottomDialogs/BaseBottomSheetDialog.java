/*
 * Material bottom sheet dialog whose constructors accept nothing, a layout id, a ready
 * ConstraintLayout or a ViewBinding as content, optionally clearing the sheet container's
 * background to transparent. Each constructor records the context, sets the window background
 * drawable and makes the dialog cancelable. All but the no-content constructor also hook
 * setupDragToDismiss on the content's parent. attachBinding defers adding a binding's root until
 * the dialog is shown. show() is suppressed for a finishing Activity.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * This is base bottom sheet dialog
 **/
public class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);
        setCancelable(true);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int layoutId, boolean makeBackgroundTransparent) {
        super(context);
        this.context = context;
        View contentView = View.inflate(getContext(), layoutId, null);
        setContentView(contentView);
        // The parent only exists after setContentView places the view inside the sheet container,
        // so the transparency step must follow it.
        if (makeBackgroundTransparent)
            ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(contentView.getContext(),
                    android.R.color.transparent));
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);
        setupDragToDismiss(contentView);
        setCancelable(true);
    }

    public BaseBottomSheetDialog(Context context, int layout) {
        super(context);
        this.context = context;
        View contentView = View.inflate(getContext(), layout, null);
        setContentView(contentView);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);
        setupDragToDismiss(contentView);
        setCancelable(true);
    }

    public BaseBottomSheetDialog(Context context, ConstraintLayout clMain, boolean makeBackgroundTransparent) {
        super(context);
        this.context = context;
        setContentView(clMain);
        if (makeBackgroundTransparent)
            ((View) clMain.getParent()).setBackgroundColor(ContextCompat.getColor(clMain.getContext(),
                    android.R.color.transparent));
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);
        setupDragToDismiss(clMain);
        setCancelable(true);

    }

    public BaseBottomSheetDialog(@NonNull Context context, ViewBinding binding) {
        super(context);
        this.context = context;
        View contentView = binding.getRoot();
        setContentView(contentView);

        getWindow().setBackgroundDrawableResource(R.drawable.dialog_base_background);
        setupDragToDismiss(contentView);
        setCancelable(true);
    }

    /**
     * Kept for the show() guard; the base Dialog's getContext() may be a themed wrapper, so an
     * instanceof Activity test on it could fail.
     */
    public final Context context;

    /**
     * Must be called after setContentView, because the behaviour is looked up on cl's parent, the
     * sheet container. Reaching STATE_HIDDEN, for example by dragging the sheet fully down,
     * dismisses the dialog.
     */
    public final void setupDragToDismiss(View cl) {
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) cl.getParent());
        if (behavior != null) {
            // setBottomSheetCallback replaces rather than adds, so a later call drops any callback
            // set before.
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }
    }

    /**
     * The show listener set here replaces any OnShowListener the dialog already had.
     */
    public static void attachBinding(BaseBottomSheetDialog dialog, ViewBinding binding) {
        dialog.setOnShowListener(new BaseBottomSheetDialogShowListener(dialog, binding));
    }

    @Override
    public final void show() {
        if ((context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing())
                super.show();
        } else {
            super.show();
        }
    }
}
