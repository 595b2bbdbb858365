package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.robinhood.ticker.TickerView;

/**
 * Built only through the constructor. The TickerView is stored as given, with no check against
 * rootLayout.
 */
public final class LayoutIdrToUsdConversionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TickerView amountTicker;

    public LayoutIdrToUsdConversionBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TickerView amountTicker) {
        this.rootLayout = rootLayout;
        this.amountTicker = amountTicker;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
