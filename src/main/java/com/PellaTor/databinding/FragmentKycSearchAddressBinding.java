/*
 * Maps the views of the layout inflated from R.layout.fragment_kyc_search_address to typed final
 * fields, so screen code can reach them without its own findViewById calls. inflate builds the
 * view tree and hands it to bind. bind looks each required id up under the root in a fixed order
 * and wraps the included header in its own binding. It then either builds the object or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * View Binding for the KYC address search fragment.
 */
public final class FragmentKycSearchAddressBinding implements ViewBinding {

    /**
     * The layout's top view. bind casts its argument to ConstraintLayout, so the layout must start
     * with one or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cannotFindTv;

    @NonNull
    public final AppCompatImageView clearTextIv;

    /** The search field, etSearch under its first commit's name (the clear icon empties it). */
    @NonNull
    public final AppCompatAutoCompleteTextView addressInput;

    /** Binding of the included cross-button header. */
    @NonNull
    public final HeaderLayoutCrossButtonTextCenterBinding headerLayout;

    @NonNull
    public final LinearLayout inputAddressManuallyLl;

    @NonNull
    public final AppCompatTextView inputAddressManuallyTv;

    /**
     * Only a reference is held here; nothing in this class sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final AppCompatAutoCompleteTextView etSearch;

    /**
     * Arguments are stored in the order given. cannotFindTv and inputAddressManuallyTv share a type, so swapping
     * them still compiles but binds the wrong views.
     */
    public FragmentKycSearchAddressBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatTextView cannotFindTv,
                                           @NonNull AppCompatImageView clearTextIv,
                                           @NonNull AppCompatAutoCompleteTextView addressInput,
                                           @NonNull HeaderLayoutCrossButtonTextCenterBinding headerLayout,
                                           @NonNull LinearLayout inputAddressManuallyLl,
                                           @NonNull AppCompatTextView inputAddressManuallyTv,
                                           @NonNull RecyclerView addressList,
                                           @NonNull AppCompatAutoCompleteTextView etSearch) {
        // These are plain stores with no null checks. @NonNull is only an annotation, so a null
        // argument is kept as given.
        this.rootView = rootView;
        this.cannotFindTv = cannotFindTv;
        this.clearTextIv = clearTextIv;
        this.addressInput = addressInput;
        this.headerLayout = headerLayout;
        this.inputAddressManuallyLl = inputAddressManuallyLl;
        this.inputAddressManuallyTv = inputAddressManuallyTv;
        this.addressList = addressList;
        this.etSearch = etSearch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // When the binding is built by bind, every other field is a descendant of this view,
        // because each lookup searches below it.
        return rootView;
    }

    @NonNull
    public static FragmentKycSearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root, which is what bind
        // expects. A non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_kyc_search_address, parent, false);
        if (attachToParent) {
            // Runs only when asked, and needs parent to be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after the attach, so a missing id throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentKycSearchAddressBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        missingId: {
            id = R.id.cannot_find_tv;
            // findChildViewById searches each child's subtree but never the root itself, and
            // returns null when no view has the id. Assigning the result to a narrower type throws
            // ClassCastException if the view found is of another class.
            AppCompatTextView cannotFindTv = ViewBindings.findChildViewById(rootView, id);
            if (cannotFindTv == null) {
                break missingId;
            }

            id = R.id.clear_text_iv;
            AppCompatImageView clearTextIv = ViewBindings.findChildViewById(rootView, id);
            if (clearTextIv == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The include is found by its id and mapped by the header binding's own bind, so its
            // inner views are reached through headerLayout rather than through fields here.
            HeaderLayoutCrossButtonTextCenterBinding binding_headerLayout = HeaderLayoutCrossButtonTextCenterBinding.bind(headerLayout);

            id = R.id.input_address_manually_ll;
            LinearLayout inputAddressManuallyLl = ViewBindings.findChildViewById(rootView, id);
            if (inputAddressManuallyLl == null) {
                break missingId;
            }

            id = R.id.input_address_manually_tv;
            AppCompatTextView inputAddressManuallyTv = ViewBindings.findChildViewById(rootView, id);
            if (inputAddressManuallyTv == null) {
                break missingId;
            }

            id = R.id.address_list;
            RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
            if (addressList == null) {
                break missingId;
            }

            id = R.id.et_search;
            AppCompatAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            return new FragmentKycSearchAddressBinding((ConstraintLayout) rootView, cannotFindTv, clearTextIv, etSearch, binding_headerLayout, inputAddressManuallyLl, inputAddressManuallyTv, addressList, etSearch);
        }
        // Example: with cannot_find_tv present but clear_text_iv absent, id is R.id.clear_text_iv,
        // and the message ends with the package:id/clear_text_iv name that getResourceName gives.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
