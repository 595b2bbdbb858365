package com.PellaTor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the same view types as FragmentUserPrivacySuccessBinding but declares them in a different
 * order.
 */
public final class FragmentVerificationSuccessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Starts with actionButton, unlike the privacy success binding, which starts with its text
     * views. Copying a call from one binding to the other would still compile and misassign the
     * three text views.
     */
    public FragmentVerificationSuccessBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
