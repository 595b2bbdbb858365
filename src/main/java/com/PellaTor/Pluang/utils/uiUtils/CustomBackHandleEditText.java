/*
 * Hides the soft keyboard when Back reaches this EditText before the input method, then returns
 * false so the key still goes on to the input method and normal Back handling.
 */
package com.pellator.Pluang.utils.uiUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomBackHandleEditText extends AppCompatEditText {
    public final Context context;
    public CustomBackHandleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The window token ties the hide request to this view's window.
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
        return false;

    }
}
