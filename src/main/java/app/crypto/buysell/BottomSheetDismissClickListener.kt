/*
 * Closes a BaseBottomSheetDialog when a view is clicked, with the integer code given at
 * construction choosing how. Most codes from 0 to 28 dismiss the sheet outright, a few dismiss it
 * only while it is showing, and every other code hides it instead. Because the dialog and the code
 * are fixed when the listener is created, one instance always takes the same branch.
 */
package app.crypto.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog

// Closes a bottom sheet; [type] selects the screen the sheet was opened from
class BottomSheetDismissClickListener(val dialog: BaseBottomSheetDialog,
                                      val type:Int): View.OnClickListener {
    /**
     * The clicked View is ignored, so one listener can be attached to several views of the same
     * sheet.
     */
    override fun onClick(v: View?) {
       // The code is matched exactly against the cases below. For example, type 14 dismisses at
       // once, type 3 dismisses only if the sheet is still visible, and 29 or -1 fall through to
       // the final branch.
       when(type){
           // CryptoBuySellActivity
           0->{
               // The isShowing guard on codes 0, 3, 5 and 25 makes a second tap after the sheet
               // has closed do nothing, instead of calling dismiss again.
               if (dialog.isShowing) {
                   dialog.dismiss()
               }
           }
           // CryptoBuySellFragment
           1->{
               dialog.dismiss()
           }
           // CryptoBuySellNewFragment
           2->{
               dialog.dismiss()
           }
           // CryptoBuySellProFragment
           3->{
               if (dialog.isShowing) {
                   dialog.dismiss()
               }
           }
           // WeldaFenDetailActivity
           4->{
               dialog.dismiss()
           }
           // CryptoAssetOverviewFragment
           5->{
               if (dialog.isShowing) {
                   dialog.dismiss()
               }
           }
           // CryptoHomeActivity
           6->{
               dialog.dismiss()
           }
           // CryptoHomeActivity
           7->{
               dialog.dismiss()
           }

           // FundsBuyAmountActivity
           8->{
               dialog.dismiss()
           }

           // FundsBuyAmountActivity
           9->{
               dialog.dismiss()
           }
           // FundsBuyBankActivity
           10->{
               dialog.dismiss()
           }
           // FundsBuyBankActivity
           11->{
               dialog.dismiss()
           }

           // FundsSellAmountActivity
           12->{
               dialog.dismiss()
           }

           // FundsSellAmountActivity
            13->{
               dialog.dismiss()
           }
           // StockOverviewFragment
           14->{
               dialog.dismiss()
           }
           // DollarInputFragment
           15->{
               dialog.dismiss()
           }
           // DollarInputFragment
           16->{
               dialog.dismiss()
           }
           // GlobalStockBuySellDialogHelper
           17->{
               dialog.dismiss()
           }
           // GlobalStockBuySellDialogHelper
           18->{
               dialog.dismiss()
           }

           // GlobalStockConfirmationFragment
           19->{
               dialog.dismiss()
           }
           // GlobalStockConfirmationFragment
           20->{
               dialog.dismiss()
           }

           // GlobalStockExitStrategyFragment
           21->{
               dialog.dismiss()
           }

           // ShareInputFragment
           22->{
               dialog.dismiss()
           }
           // ShareInputFragment
           23->{
               dialog.dismiss()
           }
           // ShareInputFragment
           24->{
               dialog.dismiss()
           }

           // DemoGlobalStockHomeFragment
           25->{
               if (dialog.isShowing) {
                   dialog.dismiss()
               }
           }
           // StockIndexBuySellActivity
           26->{
               dialog.dismiss()
           }

           // StockIndexHomeActivity
           27->{
               dialog.dismiss()
           }

           // ExploreDialogHelper
           28->{
               dialog.dismiss()
           }

           // FeedUserReactionFragment: hides instead of dismissing
           else->{
               // Any code that is not listed lands here. With the platform Dialog behaviour, hide
               // only makes the window invisible and leaves the dialog attached so it can be shown
               // again, unlike the dismiss calls in every other branch.
               if (dialog.isShowing) {
                   dialog.hide()
               }
           }

       }
    }
}
