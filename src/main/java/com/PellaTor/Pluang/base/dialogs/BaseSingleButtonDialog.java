/*
 * AlertDialog subclass that only forwards its context to the superclass and declares a
 * DEFAULT_FLAG constant of 0.
 */
package com.pellator.Pluang.base.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class BaseSingleButtonDialog extends AlertDialog {

    public static final int DEFAULT_FLAG = 0;

    public BaseSingleButtonDialog(@NonNull Context context) {
        super(context);
    }

}
