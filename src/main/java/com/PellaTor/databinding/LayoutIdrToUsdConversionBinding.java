/*
 * Binds a section holding one ticker view. bind finds amount_ticker under the given root and
 * throws naming it when it is absent. Otherwise it casts the root to ConstraintLayout and builds
 * the holder.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.robinhood.ticker.TickerView;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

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

    @NonNull
    public static LayoutIdrToUsdConversionBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, every break reports amount_ticker.
        missingId: {
            id = R.id.amount_ticker;
            TickerView amountTicker = ViewBindings.findChildViewById(rootView, id);
            if (amountTicker == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new LayoutIdrToUsdConversionBinding((ConstraintLayout) rootView, amountTicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
