/*
 * Binds an already inflated web view screen to its nested header binding and a
 * LollipopFixedWebView under a ConstraintLayout root. Only bind is offered. It finds the header,
 * wraps it, then finds web_view, and throws a NullPointerException naming the first id not found.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;

public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HeaderLayoutWithProgressBarAndCenterHeadingBinding header;
    @NonNull
    public final LollipopFixedWebView webView;

    /**
     * The header is a nested binding, so its views are reached through header.
     */
    public FragmentWebViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding header, @NonNull LollipopFixedWebView webView) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            // Fetched as a plain View and wrapped on the next line before web_view is looked up.
            // If header is absent, web_view is never searched.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_header = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(header);

            id = R.id.web_view;
            LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; another root type throws ClassCastException
            // after both lookups succeed.
            return new FragmentWebViewBinding((ConstraintLayout) rootView, binding_header, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
