/*
 * Binds a start-aligned header whose ConstraintLayout root holds a done text, a header and a
 * subtitle. bind also requires a back icon to be present but does not store it. The four lookups
 * run in order, and the first one missing is thrown with its id.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class HeaderLayoutBackButtonTitleSubtitleStartBinding implements ViewBinding {
    @NonNull
    public final TextView doneText;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleText;

    public HeaderLayoutBackButtonTitleSubtitleStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView doneText, @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootView;
        this.doneText = doneText;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HeaderLayoutBackButtonTitleSubtitleStartBinding bind(@NonNull View rootView) {
        // iv_back must exist for bind to succeed, but it is only tested and no field holds it; i
        // records each id in turn so the throw can name the one that failed.
        int i = R.id.iv_back;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back)) != null) {
            i = R.id.tv_done;
            // Cast to a plain TextView, so any TextView subclass with id tv_done passes.
            TextView doneText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_done);
            if (doneText != null) {
                i = R.id.tv_header;
                AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_header);
                if (headerText != null) {
                    i = R.id.tv_subtitle;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
                    if (subtitleText != null) {
                        // The root must itself be a ConstraintLayout for this cast to succeed.
                        return new HeaderLayoutBackButtonTitleSubtitleStartBinding((ConstraintLayout) rootView, doneText, headerText, subtitleText);
                    }
                }
            }
        }
        // Example: if the first three ids are found and tv_subtitle is not, i is tv_subtitle and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
