/*
 * Holds a root and eight text views supplied by the caller. No lookup or check happens here:
 * whatever views are passed become the final fields, and getRoot returns rootLayout.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutIdrConversionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView conversionText1;

    @NonNull
    public final AppCompatTextView conversionText2;

    @NonNull
    public final AppCompatTextView conversionText3;

    @NonNull
    public final AppCompatTextView conversionText4;

    @NonNull
    public final AppCompatTextView conversionText5;

    @NonNull
    public final AppCompatTextView conversionText6;

    @NonNull
    public final AppCompatTextView conversionText7;

    @NonNull
    public final AppCompatTextView conversionText8;

    /**
     * Arguments map by position: conversionText1 takes the second argument and conversionText8 the
     * last. All eight share a type, so swapping two still compiles.
     */
    public LayoutIdrConversionBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView conversionText1,
            @NonNull AppCompatTextView conversionText2,
            @NonNull AppCompatTextView conversionText3,
            @NonNull AppCompatTextView conversionText4,
            @NonNull AppCompatTextView conversionText5,
            @NonNull AppCompatTextView conversionText6,
            @NonNull AppCompatTextView conversionText7,
            @NonNull AppCompatTextView conversionText8) {
        this.rootLayout = rootLayout;
        this.conversionText1 = conversionText1;
        this.conversionText2 = conversionText2;
        this.conversionText3 = conversionText3;
        this.conversionText4 = conversionText4;
        this.conversionText5 = conversionText5;
        this.conversionText6 = conversionText6;
        this.conversionText7 = conversionText7;
        this.conversionText8 = conversionText8;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
