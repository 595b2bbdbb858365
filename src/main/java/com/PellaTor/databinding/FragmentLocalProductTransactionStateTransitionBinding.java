/*
 * Binds the layout inflated from R.layout.fragment_local_product_transaction_state_transition,
 * whose root must be a FrameLayout containing a RecyclerView with id rv_timeline. inflate builds
 * the tree and calls bind, which either returns a binding holding both views or throws a
 * NullPointerException naming rv_timeline.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * View Binding for the local product transaction state transition fragment.
 */
public final class FragmentLocalProductTransactionStateTransitionBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind fills it by casting the inflated root, so a root of any other type
     * throws ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    /** List of transition steps. */
    @NonNull
    public final RecyclerView rvTimeline;

    public FragmentLocalProductTransactionStateTransitionBinding(@NonNull FrameLayout rootView,
                                                                 @NonNull RecyclerView rvTimeline) {
        this.rootView = rootView;
        this.rvTimeline = rvTimeline;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocalProductTransactionStateTransitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout root bind expects.
        // Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_local_product_transaction_state_transition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocalProductTransactionStateTransitionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a null result here is the only path to the throw.
            id = R.id.rv_timeline;
            RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
            if (rvTimeline == null) {
                break missingId;
            }
            // Reached only when rv_timeline was found somewhere below the root.
            return new FragmentLocalProductTransactionStateTransitionBinding((FrameLayout) rootView, rvTimeline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
