/*
 * Binds the layout inflated from R.layout.fragment_local_product_transaction_description to nine
 * typed view fields plus the root. inflate creates the tree without attaching it, attaches it by
 * hand when asked, and hands it to bind. bind looks each id up in the order the fields are
 * declared and stops at the first missing one with a NullPointerException that names it. The
 * constructor only stores references, so each field points into the tree that bind was given.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * View Binding for the local product transaction description fragment.
 */
public final class FragmentLocalProductTransactionDescriptionBinding implements ViewBinding {

    /**
     * rootView and bannerInfo are both ConstraintLayout, and only rootView is returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by R.id.banner_info. Since findChildViewById looks only below the
     * root, it is never the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout bannerInfo;

    @NonNull
    public final AppCompatImageView ivAssetBig;

    @NonNull
    public final AppCompatImageView ivAssetSmall;

    @NonNull
    public final AppCompatImageView ivInfo;

    /**
     * tvBanner and the four headings share AppCompatTextView, so only argument position tells them
     * apart in the constructor call.
     */
    @NonNull
    public final AppCompatTextView tvBanner;

    /**
     * The headings are ordered four, one, three, two, which is the alphabetical order of their
     * ids. The constructor and bind keep the same order, so a new heading must go at the matching
     * place in all three.
     */
    @NonNull
    public final AppCompatTextView tvHeadingFour;

    @NonNull
    public final AppCompatTextView tvHeadingOne;

    @NonNull
    public final AppCompatTextView tvHeadingThree;

    @NonNull
    public final AppCompatTextView tvHeadingTwo;

    public FragmentLocalProductTransactionDescriptionBinding(@NonNull ConstraintLayout rootView,
                                                             @NonNull ConstraintLayout bannerInfo,
                                                             @NonNull AppCompatImageView ivAssetBig,
                                                             @NonNull AppCompatImageView ivAssetSmall,
                                                             @NonNull AppCompatImageView ivInfo,
                                                             @NonNull AppCompatTextView tvBanner,
                                                             @NonNull AppCompatTextView tvHeadingFour,
                                                             @NonNull AppCompatTextView tvHeadingOne,
                                                             @NonNull AppCompatTextView tvHeadingThree,
                                                             @NonNull AppCompatTextView tvHeadingTwo) {
        // Plain stores with no checks. The five AppCompatTextView parameters are positional, so
        // the call in bind must list them in this exact order.
        this.rootView = rootView;
        this.bannerInfo = bannerInfo;
        this.ivAssetBig = ivAssetBig;
        this.ivAssetSmall = ivAssetSmall;
        this.ivInfo = ivInfo;
        this.tvBanner = tvBanner;
        this.tvHeadingFour = tvHeadingFour;
        this.tvHeadingOne = tvHeadingOne;
        this.tvHeadingThree = tvHeadingThree;
        this.tvHeadingTwo = tvHeadingTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the ConstraintLayout given to the constructor, never bannerInfo.
        return rootView;
    }

    @NonNull
    public static FragmentLocalProductTransactionDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects. A
        // non-null parent still gives it LayoutParams.
        View root = inflater.inflate(R.layout.fragment_local_product_transaction_description, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        // A missing id throws here after any attach has already happened.
        return bind(root);
    }

    @NonNull
    public static FragmentLocalProductTransactionDescriptionBinding bind(@NonNull View rootView) {
        // Kept outside the block so that, after a break, it names the lookup that failed.
        int id;
        // Each null lookup breaks to the throw below; reaching the return means all nine lookups
        // succeeded.
        missingId: {
            id = R.id.banner_info;
            // The declared type of the variable fixes the cast, so a view of another class under
            // banner_info throws ClassCastException rather than the missing-view error.
            ConstraintLayout bannerInfo = ViewBindings.findChildViewById(rootView, id);
            if (bannerInfo == null) {
                break missingId;
            }

            id = R.id.iv_asset_big;
            AppCompatImageView ivAssetBig = ViewBindings.findChildViewById(rootView, id);
            if (ivAssetBig == null) {
                break missingId;
            }

            id = R.id.iv_asset_small;
            AppCompatImageView ivAssetSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivAssetSmall == null) {
                break missingId;
            }

            id = R.id.iv_info;
            AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.tv_banner;
            AppCompatTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvBanner == null) {
                break missingId;
            }

            id = R.id.tv_heading_four;
            AppCompatTextView tvHeadingFour = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingFour == null) {
                break missingId;
            }

            id = R.id.tv_heading_one;
            AppCompatTextView tvHeadingOne = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingOne == null) {
                break missingId;
            }

            id = R.id.tv_heading_three;
            AppCompatTextView tvHeadingThree = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingThree == null) {
                break missingId;
            }

            id = R.id.tv_heading_two;
            AppCompatTextView tvHeadingTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingTwo == null) {
                break missingId;
            }
            // Ten arguments: the root cast to ConstraintLayout first, then the nine views in field
            // order.
            return new FragmentLocalProductTransactionDescriptionBinding((ConstraintLayout) rootView, bannerInfo, ivAssetBig, ivAssetSmall, ivInfo, tvBanner, tvHeadingFour, tvHeadingOne, tvHeadingThree, tvHeadingTwo);
        }
        // Example: if every lookup passes up to tv_heading_three but tv_heading_two is absent, id
        // still holds R.id.tv_heading_two and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
