package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for the KYC address search fragment.
 */
public final class FragmentKycSearchAddressBinding implements ViewBinding {

    /**
     * getRoot returns this view, so it must be the outermost view of the inflated layout and the
     * one handed back to the fragment.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatAutoCompleteTextView addressInput;

    /** Binding of the included cross-button header. */
    @NonNull
    public final HeaderLayoutCrossButtonTextCenterBinding header;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final RecyclerView addressList;

    /**
     * Arguments are stored in the order given. titleText and infoText share a type, so swapping
     * them still compiles but binds the wrong views.
     */
    public FragmentKycSearchAddressBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatTextView titleText,
                                           @NonNull AppCompatImageView backIcon,
                                           @NonNull AppCompatAutoCompleteTextView addressInput,
                                           @NonNull HeaderLayoutCrossButtonTextCenterBinding header,
                                           @NonNull LinearLayout container,
                                           @NonNull AppCompatTextView infoText,
                                           @NonNull RecyclerView addressList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.addressInput = addressInput;
        // header is a nested binding for the included layout, not a view; reach the header's views
        // through it.
        this.header = header;
        this.container = container;
        this.infoText = infoText;
        this.addressList = addressList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
