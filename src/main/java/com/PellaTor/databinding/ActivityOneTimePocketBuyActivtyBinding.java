package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root frame is bound, so this binding offers no other view. Anything inside must be
 * reached through getRoot().
 */
public final class ActivityOneTimePocketBuyActivtyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityOneTimePocketBuyActivtyBinding(@NonNull FrameLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
