package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root frame is held here, so any inner view has to be found from getRoot().
 */
public final class ActivityPocketSellBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityPocketSellBinding(@NonNull FrameLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
