package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.robinhood.ticker.TickerView;

public final class ActivityNewCreatePocketAllocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatImageView infoImage;

    /**
     * This is a nested binding for an included layout, not a view. Reach its views through its own
     * fields.
     */
    @NonNull
    public final LayoutPocketKycBinding kycLayout;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TickerView tickerAmount;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final TickerView tickerPrice;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Argument order matters because several parameters share a type: two buttons, four text views
     * and two tickers. Swapping any of them still compiles, but each field then points at the
     * wrong view.
     */
    public ActivityNewCreatePocketAllocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
            @NonNull AppCompatImageView infoImage, @NonNull LayoutPocketKycBinding kycLayout,
            @NonNull MaterialRadioButton radioButton, @NonNull RadioGroup radioGroup,
            @NonNull RecyclerView itemList, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull TickerView tickerAmount,
            @NonNull AppCompatTextView labelText, @NonNull TickerView tickerPrice,
            @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoImage = infoImage;
        this.kycLayout = kycLayout;
        this.radioButton = radioButton;
        this.radioGroup = radioGroup;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tickerAmount = tickerAmount;
        this.labelText = labelText;
        this.tickerPrice = tickerPrice;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
