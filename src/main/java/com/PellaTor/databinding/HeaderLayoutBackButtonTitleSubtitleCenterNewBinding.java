/*
 * Binds a header whose ConstraintLayout root holds a header text and a subtitle text. bind looks
 * up header_text, then subtitle_text, and builds the binding. If either is absent it throws,
 * naming the first missing id.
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
 * A centred header with a title and a subtitle.
 */
public final class HeaderLayoutBackButtonTitleSubtitleCenterNewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The root comes last among the arguments. headerText and subtitleText share a type, so
     * swapping them compiles and stores each in the other's field.
     */
    public HeaderLayoutBackButtonTitleSubtitleCenterNewBinding(@NonNull AppCompatTextView headerText, @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HeaderLayoutBackButtonTitleSubtitleCenterNewBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still naming that view; only when both lookups succeed
        // does control reach the return.
        missingId: {
            id = R.id.header_text;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast requires the root given to bind to be a ConstraintLayout.
            return new HeaderLayoutBackButtonTitleSubtitleCenterNewBinding(headerText, subtitleText, (ConstraintLayout) rootView);
        }
        // Example: if header_text is found and subtitle_text is not, id is subtitle_text and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
