/*
 * Plain AlertDialog subclass that adds nothing beyond passing the context to the AlertDialog
 * constructor.
 */
package com.pellator.Pluang.base.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class BasePromotionDialog extends AlertDialog {

    public BasePromotionDialog(@NonNull Context context) {
        super(context);
    }

}
