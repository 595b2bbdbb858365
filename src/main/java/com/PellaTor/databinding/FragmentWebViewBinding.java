package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;

/**
 * Holds a nested progress header and a LollipopFixedWebView under one root.
 */
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;
    @NonNull
    public final LollipopFixedWebView webView;

    /**
     * The header is a nested binding, so its views are reached through headerLayout.
     */
    public FragmentWebViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout, @NonNull LollipopFixedWebView webView) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
