package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for the local product transaction description fragment.
 */
public final class FragmentLocalProductTransactionDescriptionBinding implements ViewBinding {

    /**
     * rootView and contentLayout are both ConstraintLayout, and only rootView is returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    @NonNull
    public final AppCompatTextView textThird;

    @NonNull
    public final AppCompatTextView textFourth;

    @NonNull
    public final AppCompatTextView textFifth;

    /**
     * Three image views and five text views arrive as runs of the same type, so the compiler
     * cannot catch a misordered argument. Callers must pass them in field order.
     */
    public FragmentLocalProductTransactionDescriptionBinding(@NonNull ConstraintLayout rootView,
                                                             @NonNull ConstraintLayout contentLayout,
                                                             @NonNull AppCompatImageView imageFirst,
                                                             @NonNull AppCompatImageView imageSecond,
                                                             @NonNull AppCompatImageView imageThird,
                                                             @NonNull AppCompatTextView textFirst,
                                                             @NonNull AppCompatTextView textSecond,
                                                             @NonNull AppCompatTextView textThird,
                                                             @NonNull AppCompatTextView textFourth,
                                                             @NonNull AppCompatTextView textFifth) {
        // @NonNull is only an annotation here. A null argument is stored as is and fails later, on
        // first use.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
