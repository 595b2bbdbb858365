/*
 * Maps the cash-out order completed layout to typed fields: bind looks up five ids, throws naming
 * the first missing one, and otherwise builds the binding with the root cast to ConstraintLayout;
 * inflate creates the tree with no parent before calling bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityCashOutOrderCompletedBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout, and what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * First id checked, so a wholly different layout reports btn_done.
     */
    @NonNull
    public final AppCompatButton btnDone;
    @NonNull
    public final AppCompatTextView tvQuantity;
    /**
     * Last id bind checks; if only it is missing, the message names message_text.
     */
    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatImageView successIcon;

    /**
     * tvStatus and tvQuantity are separate text views from separate ids.
     */
    @NonNull
    public final AppCompatTextView tvStatus;

    /**
     * Of the six arguments, only rootView, btnDone, tvQuantity and messageText are kept in
     * fields.
     */
    public ActivityCashOutOrderCompletedBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull AppCompatButton btnDone,
                                                 @NonNull AppCompatImageView successIcon,
                                                 @NonNull AppCompatTextView tvQuantity,
                                                 @NonNull AppCompatTextView tvStatus,
                                                 @NonNull AppCompatTextView messageText) {
        this.rootLayout = rootView;
        this.btnDone = btnDone;
        this.tvQuantity = tvQuantity;
        this.messageText = messageText;
        // All six arguments are kept; successIcon and tvStatus are assigned here, after
        // messageText, each to the field of its own name.
        this.successIcon = successIcon;
        this.tvStatus = tvStatus;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No parent and no attach, so the caller must add getRoot to a window or parent.
     */
    @NonNull
    public static ActivityCashOutOrderCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_cash_out_order_completed, null, false);
        return bind(root);
    }

    /**
     * Lookup order is btn_done, success_icon, tv_quantity, tv_status, message_text; the first null
     * jumps to the throw, so with tv_quantity and message_text both missing, tv_quantity is named.
     */
    @NonNull
    public static ActivityCashOutOrderCompletedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_done;
            AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.success_icon;
            AppCompatImageView successIcon = ViewBindings.findChildViewById(rootView, id);
            if (successIcon == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.message_text;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // Arguments follow the constructor's order, which matches the lookup order, with the
            // root first.
            return new ActivityCashOutOrderCompletedBinding((ConstraintLayout) rootView, btnDone, successIcon, tvQuantity, tvStatus, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
