/*
 * Binds the fragment_user_privacy_success layout, whose root is a RelativeLayout, to its
 * description, done, explore, image and title views. inflate creates the tree and defers to bind.
 * bind finds the five children in a fixed order and either builds the instance or throws, naming
 * the first id not found. The constructor only stores its arguments.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentUserPrivacySuccessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView descTv;
    /**
     * Typed as AppCompatTextView, so only TextView methods are available through it; exploreBtn is
     * the field typed as AppCompatButton.
     */
    @NonNull
    public final AppCompatTextView doneBtn;
    @NonNull
    public final AppCompatButton exploreBtn;
    @NonNull
    public final AppCompatImageView successIv;
    @NonNull
    public final AppCompatTextView successTitle;

    public FragmentUserPrivacySuccessBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView descTv, @NonNull AppCompatTextView doneBtn, @NonNull AppCompatButton exploreBtn, @NonNull AppCompatImageView successIv, @NonNull AppCompatTextView successTitle) {
        this.rootLayout = rootLayout;
        this.descTv = descTv;
        this.doneBtn = doneBtn;
        this.exploreBtn = exploreBtn;
        this.successIv = successIv;
        this.successTitle = successTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentUserPrivacySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached. When attachToParent is true the view is added to parent, which must
        // then be non-null.
        View root = inflater.inflate(R.layout.fragment_user_privacy_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserPrivacySuccessBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the id just tried. Example: a
        // layout lacking explore_btn and success_iv reports explore_btn, because it is checked
        // third and success_iv fourth.
        missingId: {
            id = R.id.desc_tv;
            AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.done_btn;
            AppCompatTextView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.explore_btn;
            AppCompatButton exploreBtn = ViewBindings.findChildViewById(rootView, id);
            if (exploreBtn == null) {
                break missingId;
            }

            id = R.id.success_iv;
            AppCompatImageView successIv = ViewBindings.findChildViewById(rootView, id);
            if (successIv == null) {
                break missingId;
            }

            id = R.id.success_title;
            AppCompatTextView successTitle = ViewBindings.findChildViewById(rootView, id);
            if (successTitle == null) {
                break missingId;
            }
            // Cast to RelativeLayout; a different root type fails here only after all lookups have
            // succeeded.
            return new FragmentUserPrivacySuccessBinding((RelativeLayout) rootView, descTv, doneBtn, exploreBtn, successIv, successTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
