package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityOrderDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * The action button comes first here, although the root is what getRoot() returns. All four
     * parameter types differ, so a misordered call fails to compile instead of silently binding
     * the wrong views.
     */
    public ActivityOrderDetailBinding(@NonNull AppCompatButton actionButton, @NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView orderList,
                                       @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding) {
        this.rootLayout = rootView;
        this.headerBinding = headerBinding;
        this.orderList = orderList;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
