package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for the new global stock confirmation fragment.
 * Only the root view is kept; the other views are accepted but not stored.
 */
public final class FragmentNewGlobalStockConfirmationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The six view arguments after rootView are still required by the signature, so callers must
     * supply them even though no reference to them is kept.
     */
    public FragmentNewGlobalStockConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton primaryButton, @NonNull AppCompatTextView backText, @NonNull AppCompatImageView imageView, @NonNull RecyclerView progressList, @NonNull AppCompatTextView bankAccountNumberView, @NonNull AppCompatTextView bankHolderNameView) {
        this.rootView = rootView;

    }

    /**
     * Only rootView is reachable through this binding. Any other view must be looked up from it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
