package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for the local product transaction state transition fragment.
 */
public final class FragmentLocalProductTransactionStateTransitionBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /** List of transition steps. */
    @NonNull
    public final RecyclerView transitionList;

    /**
     * Only the root and the transition list are bound. getRoot returns the FrameLayout, not the
     * list.
     */
    public FragmentLocalProductTransactionStateTransitionBinding(@NonNull FrameLayout rootView,
                                                                 @NonNull RecyclerView transitionList) {
        this.rootView = rootView;
        this.transitionList = transitionList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
