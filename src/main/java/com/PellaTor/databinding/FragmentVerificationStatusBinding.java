/*
 * Binds the fragment_verification_status layout to eleven child views under a CoordinatorLayout
 * root: two image views, seven text views, a proceed button and the statusContent container.
 * inflate builds the tree and passes it to bind. bind looks the children up in constructor order
 * and either returns the filled instance or throws with the first missing id. Callers work through
 * the public final fields, which never change after construction.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Root is a CoordinatorLayout, while the content sits in a separate statusContent field.
 */
public final class FragmentVerificationStatusBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppCompatImageView basicVerificationStatusIcon;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatButton proceedBtn;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView noteText;
    /**
     * statusContentTv is found by its own id from rootView, not through statusContent, so the two
     * lookups are independent of each other.
     */
    @NonNull
    public final ConstraintLayout statusContent;
    @NonNull
    public final AppCompatTextView statusContentTv;

    /**
     * The seven AppCompatTextView parameters sit on both sides of proceedBtn and statusContent.
     * Any two of them can be swapped without a compile error, and each would then be bound to the
     * wrong text view.
     */
    public FragmentVerificationStatusBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppCompatImageView basicVerificationStatusIcon, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView detailText, @NonNull AppCompatButton proceedBtn, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView noteText, @NonNull ConstraintLayout statusContent, @NonNull AppCompatTextView statusContentTv) {
        this.rootLayout = rootLayout;
        this.basicVerificationStatusIcon = basicVerificationStatusIcon;
        this.ivBack = ivBack;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.proceedBtn = proceedBtn;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.statusContent = statusContent;
        this.statusContentTv = statusContentTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentVerificationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated with parent for layout params but not attached. addView follows
        // only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_verification_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerificationStatusBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup reassigns id before searching, so a break leaves id at the id that failed.
        // Example: with note_text and status_content both absent, bind stops at note_text, the
        // ninth lookup, and status_content is never searched.
        missingId: {
            id = R.id.basic_verification_status_icon;
            // findChildViewById looks among the children of rootView and their descendants, not at
            // rootView itself. For a rootView that is not a ViewGroup it returns null, so the
            // error names basic_verification_status_icon.
            AppCompatImageView basicVerificationStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (basicVerificationStatusIcon == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.proceed_btn;
            AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
            if (proceedBtn == null) {
                break missingId;
            }

            id = R.id.caption_text;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.note_text;
            AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.status_content;
            ConstraintLayout statusContent = ViewBindings.findChildViewById(rootView, id);
            if (statusContent == null) {
                break missingId;
            }

            id = R.id.status_content_tv;
            AppCompatTextView statusContentTv = ViewBindings.findChildViewById(rootView, id);
            if (statusContentTv == null) {
                break missingId;
            }
            // The CoordinatorLayout cast is the last step, so a layout with another root type
            // throws ClassCastException only after every child was found.
            return new FragmentVerificationStatusBinding((CoordinatorLayout) rootView, basicVerificationStatusIcon, ivBack, titleText, messageText, detailText, proceedBtn, captionText, subtitleText, noteText, statusContent, statusContentTv);
        }
        // getResourceName turns the failed id into text such as package:id/note_text for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
