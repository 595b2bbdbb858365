/*
 * Shared touch listener whose int picks one of fifteen fixed behaviours. For kinds 0 to 13,
 * onTouch reads a static value and returns a constant, and that constant alone decides the
 * outcome. True marks the event as consumed, so the view's own onTouchEvent is not called. False
 * lets the view handle the touch as usual. Only the default kind acts on the view, by moving focus
 * to it.
 */
package app.crypto.overview;

import android.view.MotionEvent;
import android.view.View;

import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment;
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity;
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity;
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeOverviewFragment;
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity;
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment;
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment;
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockGraphHelper;
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoPortfolioHoldingsFragment;
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioGraphHelper;
import com.facebook.internal.WebDialog;

public final class ViewTouchHandler implements View.OnTouchListener {
    /**
     * 0 to 13 select a listed case; any other value, including negatives, reaches the default.
     */
    public final int kind;

    public ViewTouchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Kinds 0, 3, 7, 8 and 11 return true and so keep the view's own touch handling from
        // running. Kinds 1, 2, 4, 5, 6, 9, 10, 12 and 13 return false.
        switch (this.kind) {
            case 0: {
                CryptoAssetOverviewFragment.Companion companion = CryptoAssetOverviewFragment.Companion;
                return true;
            }
            case 1: {
                CryptoHomeActivity.Companion companion = CryptoHomeActivity.Companion;
                return false;
            }
            case 2: {
                int value = GoldHomeActivity.initialValue;
                return false;
            }
            case 3: {
                GoldHomeOverviewFragment.Companion companion = GoldHomeOverviewFragment.Companion;
                return true;
            }
            case 4: {
                FundsHomeActivity.Companion companion = FundsHomeActivity.Companion;
                return false;
            }
            case 5: {
                FundsHomeActivity.Companion companion = FundsHomeActivity.Companion;
                return false;
            }
            case 6: {
                FundsHomeActivity.Companion companion = FundsHomeActivity.Companion;
                return false;
            }
            case 7: {
                StockIndexOverviewFragment.Companion companion = StockIndexOverviewFragment.Companion;
                return true;
            }
            case 8: {
                StockOverviewFragment.Companion companion = StockOverviewFragment.Companion;
                return true;
            }
            case 9: {
                int index = GlobalStockGraphHelper.initialIndex;
                return false;
            }
            case 10:
                return false;
            case 11: {
                DemoPortfolioHoldingsFragment.Companion companion = DemoPortfolioHoldingsFragment.Companion;
                return true;
            }
            case 12:
                return false;
            case 13: {
                PortfolioGraphHelper.Companion companion = PortfolioGraphHelper.Companion;
                return false;
            }
            // Default: the view gets focus if it lacks it, and false is returned either way so the
            // same touch still reaches the view.
            default: {
                WebDialog.Companion companion = WebDialog.Companion;
                // Checking hasFocus first avoids calling requestFocus on every touch of a view
                // that already holds focus.
                if (view.hasFocus()) {
                    return false;
                }
                // The boolean from requestFocus is ignored; a view that cannot take focus stays
                // unfocused, and the touch still passes through.
                view.requestFocus();
                return false;
            }
        }
    }
}
