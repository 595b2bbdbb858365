/*
 * Binds a header whose ConstraintLayout root holds a back icon, an info icon, a done text, a
 * header and a subtitle. bind looks up these five children in a fixed order and passes them to the
 * constructor in that same order. It throws on the first one missing, naming that id. getRoot
 * returns the root that bind received.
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

public final class HeaderLayoutBackButtonTextStartBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    /**
     * Declared as a plain TextView, so any TextView subclass at tv_done is accepted, while the
     * other text fields must be AppCompatTextView.
     */
    @NonNull
    public final TextView doneText;
    @NonNull
    public final AppCompatTextView tvHeader;
    @NonNull
    public final AppCompatImageView ivInfo;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * backIcon and ivInfo share a type, as do tvHeader and tvSubtitle. Swapping either pair
     * still compiles and binds the wrong view.
     */
    public HeaderLayoutBackButtonTextStartBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView ivInfo, @NonNull TextView doneText, @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvSubtitle) {
        this.rootLayout = rootView;
        this.backIcon = backIcon;
        this.ivInfo = ivInfo;
        this.doneText = doneText;
        this.tvHeader = tvHeader;
        this.tvSubtitle = tvSubtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HeaderLayoutBackButtonTextStartBinding bind(@NonNull View rootView) {
        // i holds the id being searched, so a failed check at any depth reaches the throw with i
        // naming that id.
        int i = R.id.iv_back;
        AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (backIcon != null) {
            i = R.id.iv_info;
            // The locals infoIcon, headerText and subtitleText end up in the fields ivInfo,
            // tvHeader and tvSubtitle; the ids they were found by are iv_info, tv_header and
            // tv_subtitle.
            AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_info);
            if (infoIcon != null) {
                i = R.id.tv_done;
                TextView doneText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_done);
                if (doneText != null) {
                    i = R.id.tv_header;
                    AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_header);
                    if (headerText != null) {
                        i = R.id.tv_subtitle;
                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
                        if (subtitleText != null) {
                            // The arguments follow the constructor's order (root, back, info,
                            // done, header, subtitle), not the order in which the fields are
                            // declared.
                            return new HeaderLayoutBackButtonTextStartBinding((ConstraintLayout) rootView, backIcon, infoIcon, doneText, headerText, subtitleText);
                        }
                    }
                }
            }
        }
        // Example: if iv_back and iv_info are found and tv_done is not, i is tv_done; tv_header
        // and tv_subtitle are never searched, and the message names tv_done.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
