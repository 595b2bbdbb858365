/*
 * Binds a header whose ConstraintLayout root holds only a close icon. bind looks up cross_iv once
 * and throws, naming that id, if it is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class HeaderLayoutCrossButtonWithoutTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView crossButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    public HeaderLayoutCrossButtonWithoutTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView crossButton) {
        this.rootLayout = rootView;
        this.crossButton = crossButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HeaderLayoutCrossButtonWithoutTextBinding bind(@NonNull View rootView) {
        // With a single lookup there is no id to track; the throw below names cross_iv directly.
        AppCompatImageView crossButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cross_iv);
        if (crossButton != null) {
            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // type fails with a ClassCastException.
            return new HeaderLayoutCrossButtonWithoutTextBinding((ConstraintLayout) rootView, crossButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cross_iv)));
    }
}
