package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPinPreferencesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout firstRow;

    @NonNull
    public final ConstraintLayout secondRow;

    @NonNull
    public final SwitchCompat pinSwitch;

    @NonNull
    public final ConstraintLayout thirdRow;

    /**
     * This nested binding is for the header layout. It is an object that holds views, not a view
     * itself.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

    @NonNull
    public final ConstraintLayout fourthRow;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final ConstraintLayout bottomRow;

    /**
     * Five of these parameters are ConstraintLayout rows, and the compiler cannot catch a swap
     * among them. Keep the call in exactly this order, or each row field will point at a different
     * row.
     */
    public ActivityPinPreferencesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout firstRow, @NonNull ConstraintLayout secondRow,
            @NonNull SwitchCompat pinSwitch, @NonNull ConstraintLayout thirdRow,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
            @NonNull ConstraintLayout fourthRow, @NonNull AppCompatTextView descriptionText,
            @NonNull ConstraintLayout bottomRow) {
        this.rootLayout = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.pinSwitch = pinSwitch;
        this.thirdRow = thirdRow;
        this.headerBinding = headerBinding;
        this.fourthRow = fourthRow;
        this.descriptionText = descriptionText;
        this.bottomRow = bottomRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
