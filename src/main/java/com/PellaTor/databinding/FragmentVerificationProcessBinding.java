/*
 * Binds a verification process screen under a ConstraintLayout root. Its views are title,
 * description and label texts, the crossIv image, a checkbox and a proceed button, followed by
 * three step containers, each followed in lookup order by its question image. Only bind is
 * offered, so the caller supplies an already inflated tree. bind checks the twelve children one by
 * one in declaration order and stops at the first one not found, throwing a NullPointerException
 * with that view's resource name. The constructor takes the same views plus the root and stores
 * them unchanged.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentVerificationProcessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView crossIv;
    @NonNull
    public final AppCompatCheckBox doNotShowCb;
    @NonNull
    public final AppCompatButton proceedBtn;
    @NonNull
    public final ConstraintLayout stepOneLayout;
    @NonNull
    public final AppCompatImageView questionOneIv;
    @NonNull
    public final ConstraintLayout stepTwoLayout;
    @NonNull
    public final AppCompatImageView questionTwoIv;
    @NonNull
    public final ConstraintLayout stepThreeLayout;
    @NonNull
    public final AppCompatImageView questionThreeIv;

    /**
     * After proceedBtn, three ConstraintLayout step containers and three question image views
     * alternate in the parameter list. Because each pair of step containers or question images
     * shares a type, swapping stepTwoLayout with stepThreeLayout, or two question images, compiles
     * and binds the wrong view.
     */
    public FragmentVerificationProcessBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView labelText, @NonNull AppCompatImageView crossIv, @NonNull AppCompatCheckBox doNotShowCb, @NonNull AppCompatButton proceedBtn, @NonNull ConstraintLayout stepOneLayout, @NonNull AppCompatImageView questionOneIv, @NonNull ConstraintLayout stepTwoLayout, @NonNull AppCompatImageView questionTwoIv, @NonNull ConstraintLayout stepThreeLayout, @NonNull AppCompatImageView questionThreeIv) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
        this.crossIv = crossIv;
        this.doNotShowCb = doNotShowCb;
        this.proceedBtn = proceedBtn;
        this.stepOneLayout = stepOneLayout;
        this.questionOneIv = questionOneIv;
        this.stepTwoLayout = stepTwoLayout;
        this.questionTwoIv = questionTwoIv;
        this.stepThreeLayout = stepThreeLayout;
        this.questionThreeIv = questionThreeIv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentVerificationProcessBinding bind(@NonNull View rootView) {
        int id;
        // id carries the last attempted lookup out of the block, so the message names exactly one
        // view even when several are absent. Example: if question_two_iv and step_three_layout are
        // both missing, only question_two_iv is reported, since lookups stop at the tenth id.
        missingId: {
            id = R.id.title_text;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. It returns null when rootView is not a ViewGroup, so such input
            // fails right here with the error naming title_text.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.description_text;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.cross_iv;
            AppCompatImageView crossIv = ViewBindings.findChildViewById(rootView, id);
            if (crossIv == null) {
                break missingId;
            }

            id = R.id.do_not_show_cb;
            // The result is assigned to an AppCompatCheckBox variable, so a view of another type
            // under do_not_show_cb throws ClassCastException here instead of the missing-view
            // error.
            AppCompatCheckBox doNotShowCb = ViewBindings.findChildViewById(rootView, id);
            if (doNotShowCb == null) {
                break missingId;
            }

            id = R.id.proceed_btn;
            AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
            if (proceedBtn == null) {
                break missingId;
            }

            id = R.id.step_one_layout;
            ConstraintLayout stepOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepOneLayout == null) {
                break missingId;
            }

            id = R.id.question_one_iv;
            AppCompatImageView questionOneIv = ViewBindings.findChildViewById(rootView, id);
            if (questionOneIv == null) {
                break missingId;
            }

            id = R.id.step_two_layout;
            ConstraintLayout stepTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepTwoLayout == null) {
                break missingId;
            }

            id = R.id.question_two_iv;
            AppCompatImageView questionTwoIv = ViewBindings.findChildViewById(rootView, id);
            if (questionTwoIv == null) {
                break missingId;
            }

            id = R.id.step_three_layout;
            ConstraintLayout stepThreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepThreeLayout == null) {
                break missingId;
            }

            id = R.id.question_three_iv;
            AppCompatImageView questionThreeIv = ViewBindings.findChildViewById(rootView, id);
            if (questionThreeIv == null) {
                break missingId;
            }
            // The root cast to ConstraintLayout comes last, so a wrong root type surfaces only
            // after all twelve children are found.
            return new FragmentVerificationProcessBinding((ConstraintLayout) rootView, titleText, descriptionText, labelText, crossIv, doNotShowCb, proceedBtn, stepOneLayout, questionOneIv, stepTwoLayout, questionTwoIv, stepThreeLayout, questionThreeIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
