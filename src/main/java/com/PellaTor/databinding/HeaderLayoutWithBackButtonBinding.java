/*
 * Binds a header whose ConstraintLayout root holds back, close and share icons and a header text.
 * bind looks up these four children in a fixed order and builds the binding from them. It throws
 * on the first one missing, naming that id. getRoot returns the root that bind received.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class HeaderLayoutWithBackButtonBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView shareButton;

    /**
     * Arguments run back, close, share, header, then the root, which is not the order the fields
     * are declared in. The three image views share a type, so swapping any two of them compiles
     * and stores them in the wrong fields.
     */
    public HeaderLayoutWithBackButtonBinding(@NonNull AppCompatImageView backButton, @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView shareButton, @NonNull AppCompatTextView headerText, @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.headerText = headerText;
        this.shareButton = shareButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HeaderLayoutWithBackButtonBinding bind(@NonNull View rootView) {
        // Lookup order is back_iv, close_btn, header_tv, share_btn, and i is updated before each
        // search so the throw can name the one that failed.
        int i = R.id.back_iv;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.back_iv);
        if (backButton != null) {
            i = R.id.close_btn;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.close_btn);
            if (closeButton != null) {
                i = R.id.header_tv;
                AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.header_tv);
                if (headerText != null) {
                    i = R.id.share_btn;
                    AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.share_btn);
                    if (shareButton != null) {
                        // shareButton is passed before headerText here to match the constructor's
                        // parameter order.
                        return new HeaderLayoutWithBackButtonBinding(backButton, closeButton, shareButton, headerText, (ConstraintLayout) rootView);
                    }
                }
            }
        }
        // Example: if the first three ids are found and share_btn is not, i is share_btn and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
