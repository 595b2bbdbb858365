package app.crypto.buysell

import android.view.View
import androidx.viewpager.widget.ViewPager

// Moves the pager to the next page; [type] selects the screen that owns it
class PagerNextClickListener(val pager:ViewPager, val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            // CryptoBuySellActivity
            0->{
                // ViewPager clamps an index past the last page, so on the final page this leaves
                // the page unchanged.
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
            // CryptoBuySellProFragment
            1->{
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
            // GlobalStockBuySellActivity
            else->{
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
        }
    }
}
