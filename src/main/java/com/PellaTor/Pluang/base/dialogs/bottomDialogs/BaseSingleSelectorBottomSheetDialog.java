package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.PellaTor.R;

/**
 * Bottom sheet with five choices in rows (cl_first_item..cl_five_item, each with its radio button
 * rb_first..rb_five) and a submit button; the caller finds the rows and wires the selection.
 */
public class BaseSingleSelectorBottomSheetDialog extends BaseBottomSheetDialog {

    public BaseSingleSelectorBottomSheetDialog(@NonNull Context context) {
        super(context, R.layout.bottom_dialog_single_selector);
    }
}
