/*
 * Handles clicks in the price alert asset list, with target cast according to type: 0 and 1 expect
 * the list activity, and any other value expects the list screen's binding. Type 0 always goes
 * back. Type 1 either opens the create screen for the current asset or goes back. Other types only
 * show the add icon. A target of the wrong kind for its type throws ClassCastException.
 */
package app.priceAlert.listeners

import android.view.View
import com.PellaTor.databinding.ActivityAddPriceAlertListBinding
import com.pellator.Pluang.ui.priceAlert.CreatePriceAlertsActivity
import com.pellator.Pluang.ui.priceAlert.PriceAlertAssetsListActivity
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData

class PriceAlertAssetsClickListener(private val target : Any,private val type : Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0->{
                val activity = target as PriceAlertAssetsListActivity
                // prepareToLeave runs before every exit from the activity, whether it goes back or
                // forward.
                activity.prepareToLeave()
                activity.onBackPressed()
            }
            1->{
                val assetList = target as PriceAlertAssetsListActivity
                // Comparing with true also covers a null priceAlertData, which then takes the back
                // path.
                if(assetList.priceAlertData?.isFromAssetScreen == true) {
                    assetList.prepareToLeave()
                    // The copy below leaves the first PriceAlertData field null and sets
                    // isUpdatePrice to false; all other values are taken from this snapshot.
                    val currentData = assetList.priceAlertData
                    // Starts a new alert from the current asset; the asset and category fields are passed twice
                    assetList.startActivity(
                        CreatePriceAlertsActivity.createIntent(
                            assetList, PriceAlertData(
                                null,
                                currentData?.assetSymbol,
                                currentData?.assetName,
                                currentData?.assetCategory,
                                currentData?.assetSubcategory,
                                currentData?.icon,
                                currentData?.targetPrice,
                                currentData?.currentPrice,
                                currency = currentData?.currency,
                                isFromAssetScreen = currentData?.isFromAssetScreen,
                                stockId = currentData?.stockId,
                                eventTrackingCategory = currentData?.assetCategory,
                                eventTrackingSubCategory = currentData?.assetSubcategory,
                                priceAlertType = currentData?.priceAlertType,
                                isUpdatePrice = false
                            )
                        )
                    )
                    // Finishing after starting the create screen keeps the list out of the back
                    // stack behind it.
                    assetList.finish()
                }else {
                    assetList.prepareToLeave()
                    assetList.onBackPressed()
                }
            }
            else->{
                val binding = target as ActivityAddPriceAlertListBinding
                binding.addIcon.visibility = View.VISIBLE
            }
        }

    }

}
