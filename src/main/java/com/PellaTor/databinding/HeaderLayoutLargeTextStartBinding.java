/*
 * Binds a header layout whose ConstraintLayout root holds a single title text. bind looks up
 * title_text and either builds the binding from it or throws, naming that id.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * A header with one large title at the start. getRoot returns the root.
 */
public final class HeaderLayoutLargeTextStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;

    public HeaderLayoutLargeTextStartBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HeaderLayoutLargeTextStartBinding bind(@NonNull View rootView) {
        int id;
        // The block holds one lookup, and a null result breaks out with id still naming title_text
        // for the message below.
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new HeaderLayoutLargeTextStartBinding((ConstraintLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
