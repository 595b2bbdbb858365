/*
 * Binds a header whose ConstraintLayout root holds a back icon, a header text and a protected
 * text. bind looks up the three children in order and builds the binding from them. If one is
 * absent it throws, naming the first id it could not find.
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

public final class HeaderLayoutBackButtonTextCenterBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView protectedText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The constructor takes the three views first and the root last. headerText and protectedText
     * share a type, so swapping those two arguments compiles and stores each in the other's field.
     */
    public HeaderLayoutBackButtonTextCenterBinding(@NonNull AppCompatImageView backButton, @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView protectedText, @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.headerText = headerText;
        this.protectedText = protectedText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HeaderLayoutBackButtonTextCenterBinding bind(@NonNull View rootView) {
        // i tracks the id being searched, so whichever check fails leaves i pointing at that id
        // for the throw below.
        int i = R.id.back_iv;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.back_iv);
        if (backButton != null) {
            i = R.id.header_tv;
            AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.header_tv);
            if (headerText != null) {
                i = R.id.tv_protected;
                AppCompatTextView protectedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_protected);
                if (protectedText != null) {
                    // The root must itself be a ConstraintLayout; otherwise this cast fails with a
                    // ClassCastException rather than the missing-view message.
                    return new HeaderLayoutBackButtonTextCenterBinding(backButton, headerText, protectedText, (ConstraintLayout) rootView);
                }
            }
        }
        // Example: if back_iv and header_tv are found but tv_protected is not, i is tv_protected
        // and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
