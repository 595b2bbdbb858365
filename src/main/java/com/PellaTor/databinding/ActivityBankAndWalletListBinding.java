package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds final references to the bank and wallet list screen. bankLayout and walletLayout are
 * separate sections.
 */
public final class ActivityBankAndWalletListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * loadingShimmer, itemList and emptyText are separate views. Their visibility is not linked by
     * this class.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final AppCompatButton addButton;
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerBinding;
    @NonNull
    public final ConstraintLayout bankLayout;
    @NonNull
    public final ConstraintLayout walletLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Arguments are stored in the order given. bankLayout and walletLayout share a type, so
     * swapping them compiles but binds them the wrong way round.
     */
    public ActivityBankAndWalletListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ShimmerFrameLayout loadingShimmer,
                                             @NonNull AppCompatButton addButton,
                                             @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
                                             @NonNull ConstraintLayout bankLayout,
                                             @NonNull ConstraintLayout walletLayout,
                                             @NonNull RecyclerView itemList,
                                             @NonNull AppCompatTextView emptyText) {
        this.rootLayout = rootView;
        this.loadingShimmer = loadingShimmer;
        this.addButton = addButton;
        this.headerBinding = headerBinding;
        this.bankLayout = bankLayout;
        this.walletLayout = walletLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
