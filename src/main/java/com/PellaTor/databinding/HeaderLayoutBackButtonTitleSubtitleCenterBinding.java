/*
 * Binds a centred header whose ConstraintLayout root holds a done text, a title and a sub-header.
 * bind also requires a back icon to be present but keeps no reference to it. The lookups run in a
 * fixed order and stop at the first one missing, which bind then throws with, naming that id.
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

public final class HeaderLayoutBackButtonTitleSubtitleCenterBinding implements ViewBinding {
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final AppCompatTextView tvHeader;
    @NonNull
    public final AppCompatTextView tvSubHeader;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * tvHeader and tvSubHeader share a type, so swapping those two arguments compiles and
     * binds the wrong view.
     */
    public HeaderLayoutBackButtonTitleSubtitleCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDone, @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvSubHeader) {
        this.rootLayout = rootView;
        this.tvDone = tvDone;
        this.tvHeader = tvHeader;
        this.tvSubHeader = tvSubHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HeaderLayoutBackButtonTitleSubtitleCenterBinding bind(@NonNull View rootView) {
        // iv_back is checked for presence only; no field keeps it, so this binding gives no access
        // to the back icon.
        int i = R.id.iv_back;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back)) != null) {
            i = R.id.tv_done;
            // tv_done is cast to a plain TextView, so any TextView subclass with that id is
            // accepted.
            TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_done);
            if (tvDone != null) {
                i = R.id.tv_header;
                AppCompatTextView tvHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_header);
                if (tvHeader != null) {
                    i = R.id.tv_sub_header;
                    AppCompatTextView tvSubHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_header);
                    if (tvSubHeader != null) {
                        // The root passed to bind must be a ConstraintLayout for this cast to
                        // succeed.
                        return new HeaderLayoutBackButtonTitleSubtitleCenterBinding((ConstraintLayout) rootView, tvDone, tvHeader, tvSubHeader);
                    }
                }
            }
        }
        // Example: if iv_back is absent, i is still iv_back and the message names it without any
        // other id being searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
