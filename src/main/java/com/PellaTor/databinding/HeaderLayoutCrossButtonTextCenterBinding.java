/*
 * Binds a header whose ConstraintLayout root holds a close icon and a centred text. bind looks up
 * cross_iv, then head, and builds the binding. If either is absent it throws, naming the first
 * missing id.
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

public final class HeaderLayoutCrossButtonTextCenterBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView crossButton;
    @NonNull
    public final AppCompatTextView headText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public HeaderLayoutCrossButtonTextCenterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView crossButton, @NonNull AppCompatTextView headText) {
        this.rootLayout = rootView;
        this.crossButton = crossButton;
        this.headText = headText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HeaderLayoutCrossButtonTextCenterBinding bind(@NonNull View rootView) {
        // i tracks the id being searched, so a failure at either check reaches the throw with the
        // right id.
        int i = R.id.cross_iv;
        AppCompatImageView crossButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cross_iv);
        if (crossButton != null) {
            i = R.id.head;
            AppCompatTextView headText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.head);
            if (headText != null) {
                // Casting needs the root passed to bind to be a ConstraintLayout.
                return new HeaderLayoutCrossButtonTextCenterBinding((ConstraintLayout) rootView, crossButton, headText);
            }
        }
        // Example: if cross_iv is found and head is not, i is head and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
