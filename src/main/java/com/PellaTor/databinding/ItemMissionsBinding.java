/*
 * Binds the item_missions layout to twelve child views plus its ConstraintLayout root. The
 * two-argument inflate inflates the view and does every lookup itself, because no separate bind
 * method exists. The three-argument inflate calls it and attaches the root only after all lookups
 * succeed. Lookups run in a fixed order, and the first missing id ends the search and is reported
 * in a NullPointerException. The constructor stores whatever views it is given, so its argument
 * order must match the field meanings.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemMissionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the framework Button, unlike the AppCompat widgets around it, so the view with id
     * btn_time_limit must be a Button or a subclass of it.
     */
    @NonNull
    public final Button btnTimeLimit;

    /**
     * A nested ConstraintLayout inside the root, found by id card_layout; it is separate from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final AppCompatImageView icCopy;

    /**
     * Filled from id iv_card_icon, not from a card_icon id.
     */
    @NonNull
    public final AppCompatImageView cardIcon;

    @NonNull
    public final AppCompatImageView ivRewardInfo;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final AppCompatButton seeDetailsBtn;

    @NonNull
    public final AppCompatTextView tvFriendsCount;

    @NonNull
    public final AppCompatTextView tvGift;

    @NonNull
    public final AppCompatTextView tvMissionTitle;

    @NonNull
    public final AppCompatTextView tvReferFriends;

    /**
     * Filled from id view_divider and typed as a plain View, so any view type is accepted there.
     */
    @NonNull
    public final View dividerView;

    /**
     * Parameters follow field order; several share the AppCompatImageView or AppCompatTextView
     * type, so swapping two of them still compiles but binds the wrong views.
     */
    public ItemMissionsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull Button btnTimeLimit, @NonNull ConstraintLayout cardLayout,
                                @NonNull AppCompatImageView icCopy,
                                @NonNull AppCompatImageView cardIcon,
                                @NonNull AppCompatImageView ivRewardInfo,
                                @NonNull LinearProgressIndicator progressBar,
                                @NonNull AppCompatButton seeDetailsBtn,
                                @NonNull AppCompatTextView tvFriendsCount,
                                @NonNull AppCompatTextView tvGift,
                                @NonNull AppCompatTextView tvMissionTitle,
                                @NonNull AppCompatTextView tvReferFriends,
                                @NonNull View dividerView) {
        this.rootView = rootView;
        this.btnTimeLimit = btnTimeLimit;
        this.cardLayout = cardLayout;
        this.icCopy = icCopy;
        this.cardIcon = cardIcon;
        this.ivRewardInfo = ivRewardInfo;
        this.progressBar = progressBar;
        this.seeDetailsBtn = seeDetailsBtn;
        this.tvFriendsCount = tvFriendsCount;
        this.tvGift = tvGift;
        this.tvMissionTitle = tvMissionTitle;
        this.tvReferFriends = tvReferFriends;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Any non-null parent only supplies layout params; this overload never attaches, so the caller
     * decides where the row goes.
     */
    @NonNull
    public static ItemMissionsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent) {
        // false keeps the inflater from adding the view to parent, so this overload never
        // attaches.
        View rootView = inflater.inflate(R.layout.item_missions, parent, false);
        int id;
        // id tracks the lookup in progress; a break jumps past the return to the throw with id
        // still naming the failed view.
        missingId: {
            id = R.id.btn_time_limit;
            Button btnTimeLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnTimeLimit == null) {
                break missingId;
            }

            id = R.id.card_layout;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            // The layout id is ic_copy, but the field is icCopy; renaming one does not rename
            // the other.
            id = R.id.ic_copy;
            AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
                break missingId;
            }

            // The local ivCardIcon becomes the cardIcon field through the constructor call below.
            id = R.id.iv_card_icon;
            AppCompatImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCardIcon == null) {
                break missingId;
            }

            id = R.id.iv_reward_info;
            AppCompatImageView ivRewardInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardInfo == null) {
                break missingId;
            }

            // progress_bar must resolve to a LinearProgressIndicator.
            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.see_details_btn;
            AppCompatButton seeDetailsBtn = ViewBindings.findChildViewById(rootView, id);
            if (seeDetailsBtn == null) {
                break missingId;
            }

            id = R.id.tv_friends_count;
            AppCompatTextView tvFriendsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendsCount == null) {
                break missingId;
            }

            id = R.id.tv_gift;
            AppCompatTextView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tv_mission_title;
            AppCompatTextView tvMissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionTitle == null) {
                break missingId;
            }

            id = R.id.tv_refer_friends;
            AppCompatTextView tvReferFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvReferFriends == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Arguments must stay in constructor order. For example, copyIcon goes to icCopy and
            // viewDivider goes to dividerView.
            return new ItemMissionsBinding((ConstraintLayout) rootView, btnTimeLimit, cardLayout,
                    copyIcon, ivCardIcon, ivRewardInfo, progressBar, seeDetailsBtn, tvFriendsCount,
                    tvGift, tvMissionTitle, tvReferFriends, viewDivider);
        }
        // Reached only when a lookup returned null, so id is that lookup's id and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Binding runs first, so a missing view throws before anything is added to parent.
        ItemMissionsBinding binding = inflate(inflater, parent);
        // If attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
