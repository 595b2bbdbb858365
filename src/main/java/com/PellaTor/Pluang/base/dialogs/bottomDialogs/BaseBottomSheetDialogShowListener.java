package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * On show, adds the binding root to the dialog's container. It is full width, wraps its height and
 * is aligned to the bottom.
 */
class BaseBottomSheetDialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final ViewBinding binding;
    public BaseBottomSheetDialogShowListener(BaseBottomSheetDialog dialog, ViewBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Attach the binding view to the container
        FrameLayout containerLayout =
                (FrameLayout) this.dialog.findViewById(R.id.container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        );
        // The root must have no parent yet. addView throws IllegalStateException otherwise,
        // including on a second show.
        containerLayout.addView(this.binding.getRoot(), layoutParams);
        ViewTreeObserver observer =
                this.binding.getRoot().getViewTreeObserver();
        // Removes itself on the first global layout after the view is added, so it runs only once:
        // the sheet then ends above the footer, which would otherwise cover its last rows.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View sheet = dialog.findViewById(R.id.design_bottom_sheet);
                sheet.setPadding(sheet.getPaddingLeft(), sheet.getPaddingTop(), sheet.getPaddingRight(), binding.getRoot().getHeight());
            }
        });
    }
}
