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
 * Holds final references to the bank account list screen, including two header bindings and three
 * separate lists.
 */
public final class ActivityBankAccountListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton addButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    /**
     * headerBinding and closeHeaderBinding come from different header layouts. One has a back
     * button with centred text, the other a cross button with no text.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerBinding;
    @NonNull
    public final HeaderLayoutCrossButtonWithoutTextBinding closeHeaderBinding;
    @NonNull
    public final AppCompatImageView logoIcon;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatImageView statusIcon;
    /**
     * accountList, secondList and itemList are independent RecyclerViews. Each needs its own
     * adapter and layout manager.
     */
    @NonNull
    public final RecyclerView accountList;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final AppCompatButton footerButton;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ConstraintLayout overlayLayout;
    /**
     * dividerView is typed as a plain View, so only View methods are available on it.
     */
    @NonNull
    public final View dividerView;

    /**
     * Several arguments share a type: four buttons, three lists and six ConstraintLayouts. Order
     * alone decides which view lands in which field, and swapped arguments still compile.
     */
    public ActivityBankAccountListBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatButton addButton,
                                           @NonNull AppCompatTextView titleText,
                                           @NonNull ConstraintLayout contentLayout,
                                           @NonNull AppCompatImageView imageIcon,
                                           @NonNull ConstraintLayout emptyLayout,
                                           @NonNull AppCompatButton primaryButton,
                                           @NonNull AppCompatButton secondaryButton,
                                           @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
                                           @NonNull HeaderLayoutCrossButtonWithoutTextBinding closeHeaderBinding,
                                           @NonNull AppCompatImageView logoIcon,
                                           @NonNull AppCompatTextView messageText,
                                           @NonNull ConstraintLayout bottomLayout,
                                           @NonNull AppCompatImageView statusIcon,
                                           @NonNull RecyclerView accountList,
                                           @NonNull ConstraintLayout listLayout,
                                           @NonNull RecyclerView secondList,
                                           @NonNull AppCompatButton footerButton,
                                           @NonNull ConstraintLayout actionLayout,
                                           @NonNull AppCompatImageView actionIcon,
                                           @NonNull RecyclerView itemList,
                                           @NonNull ConstraintLayout overlayLayout,
                                           @NonNull View dividerView) {
        // The rootView argument becomes rootLayout and is returned by getRoot.
        this.rootLayout = rootView;
        this.addButton = addButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.imageIcon = imageIcon;
        this.emptyLayout = emptyLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerBinding = headerBinding;
        this.closeHeaderBinding = closeHeaderBinding;
        this.logoIcon = logoIcon;
        this.messageText = messageText;
        this.bottomLayout = bottomLayout;
        this.statusIcon = statusIcon;
        this.accountList = accountList;
        this.listLayout = listLayout;
        this.secondList = secondList;
        this.footerButton = footerButton;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.itemList = itemList;
        this.overlayLayout = overlayLayout;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
