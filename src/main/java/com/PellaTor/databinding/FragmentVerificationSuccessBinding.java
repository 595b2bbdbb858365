/*
 * Binds a verification success screen: a RelativeLayout root holding btnDone, ivBack, a title and
 * two further text views. Only bind is provided, so the caller must already have inflated the
 * layout. bind looks up the five children in constructor order and stops at the first one not
 * found, throwing with its name. Otherwise it builds the instance.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentVerificationSuccessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton btnDone;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatTextView successTitle;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvSendAndReceiveCrypto;

    /**
     * Starts with btnDone, unlike the privacy success binding, which starts with its text
     * views. Copying a call from one binding to the other would still compile and misassign the
     * three text views.
     */
    public FragmentVerificationSuccessBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView successTitle, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvSendAndReceiveCrypto) {
        this.rootLayout = rootLayout;
        this.btnDone = btnDone;
        this.ivBack = ivBack;
        this.successTitle = successTitle;
        this.tvDesc = tvDesc;
        this.tvSendAndReceiveCrypto = tvSendAndReceiveCrypto;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentVerificationSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order fixes which id is reported: if iv_back and tv_desc are both absent, the
        // message names iv_back, the second lookup.
        missingId: {
            id = R.id.btn_done;
            // The result is assigned to AppCompatButton, so a view of another type under btn_done
            // fails with ClassCastException rather than the missing-view error.
            AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.success_title;
            AppCompatTextView successTitle = ViewBindings.findChildViewById(rootView, id);
            if (successTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_send_and_receive_crypto;
            AppCompatTextView tvSendAndReceiveCrypto = ViewBindings.findChildViewById(rootView, id);
            if (tvSendAndReceiveCrypto == null) {
                break missingId;
            }
            // Arguments follow the constructor: the button, the back image, then successTitle,
            // tvDesc and tvSendAndReceiveCrypto. The cast requires a RelativeLayout root and
            // throws otherwise.
            return new FragmentVerificationSuccessBinding((RelativeLayout) rootView, btnDone, ivBack, successTitle, tvDesc, tvSendAndReceiveCrypto);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
