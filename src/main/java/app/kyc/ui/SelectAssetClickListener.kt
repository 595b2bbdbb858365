/*
 * Each instance is tied to one control of the asset selection screen by its action code. Codes 0
 * to 3 switch one asset card between its unselected group and its selected layout, write the
 * matching flag on the hosting KycLevelOneActivity, then call updateFlowSelection on the fragment.
 * Code 4 opens a web page, code 5 submits the choice, and any other code goes back. The activity
 * flags are the state the toggles share with the submit step, because code 5 reads only those
 * flags and never the views.
 */
package app.kyc.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.SelectAssetsFragment
import com.pellator.Pluang.utils.getAndroidId

// Handles the clicks of the asset selection screen; the action code picks the handled view.
class SelectAssetClickListener(
    private val fragment: SelectAssetsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            // binding!! throws if the binding is null. The toggle tests only the unselected group:
            // VISIBLE switches the card to selected, while GONE or INVISIBLE counts as selected
            // and switches it back.
            0 -> fragment.binding!!.run {
                // The flag write uses a safe cast, so under a host that is not a
                // KycLevelOneActivity the views still toggle but no flag changes, and submit will
                // not list this asset.
                if (goldUnselectedGroup.visibility == View.VISIBLE) {
                    goldUnselectedGroup.visibility = View.GONE
                    goldSelectedLayout.visibility = View.VISIBLE
                    (fragment.activity as? KycLevelOneActivity)?.isRDsEnabled = true
                } else {
                    goldUnselectedGroup.visibility = View.VISIBLE
                    goldSelectedLayout.visibility = View.GONE
                    (fragment.activity as? KycLevelOneActivity)?.isRDsEnabled = false
                }
                // Runs after both the view change and the flag write, in either branch.
                fragment.updateFlowSelection()
            }

            // Same toggle for the crypto card, which drives isReviewKycEnabled.
            1 -> fragment.binding!!.run {
                if (cryptoUnselectedGroup.visibility == View.VISIBLE) {
                    cryptoUnselectedGroup.visibility = View.GONE
                    cryptoSelectedLayout.visibility = View.VISIBLE
                    (fragment.activity as? KycLevelOneActivity)?.isReviewKycEnabled = true
                } else {
                    cryptoUnselectedGroup.visibility = View.VISIBLE
                    cryptoSelectedLayout.visibility = View.GONE
                    (fragment.activity as? KycLevelOneActivity)?.isReviewKycEnabled = false
                }
                fragment.updateFlowSelection()
            }

            // Same toggle for the mutual fund card, which drives isMutualFundEnabled.
            2 -> fragment.binding!!.run {
                if (mutualFundUnselectedGroup.visibility == View.VISIBLE) {
                    mutualFundUnselectedGroup.visibility = View.GONE
                    mutualFundSelectedLayout.visibility = View.VISIBLE
                    (fragment.activity as? KycLevelOneActivity)?.isMutualFundEnabled = true
                } else {
                    mutualFundUnselectedGroup.visibility = View.VISIBLE
                    mutualFundSelectedLayout.visibility = View.GONE
                    (fragment.activity as? KycLevelOneActivity)?.isMutualFundEnabled = false
                }
                fragment.updateFlowSelection()
            }

            // Same toggle for the global equity card, which drives isGSSEnabled.
            3 -> fragment.binding!!.run {
                if (globalEquityUnselectedGroup.visibility == View.VISIBLE) {
                    globalEquityUnselectedGroup.visibility = View.GONE
                    globalEquitySelectedLayout.visibility = View.VISIBLE
                    (fragment.activity as? KycLevelOneActivity)?.isGSSEnabled = true
                } else {
                    globalEquityUnselectedGroup.visibility = View.VISIBLE
                    globalEquitySelectedLayout.visibility = View.GONE
                    (fragment.activity as? KycLevelOneActivity)?.isGSSEnabled = false
                }
                fragment.updateFlowSelection()
            }

            4 -> {

                // The base URL comes from the remote config key FEED_ACADEMY_URL. lang and
                // deviceId are appended in that order, and Uri.Builder encodes each value.
                val url = Uri.parse(fragment.remoteConfigHelper.remoteConfig.getString("FEED_ACADEMY_URL"))
                    .buildUpon()
                    .appendQueryParameter(
                        "lang",
                        fragment.sharedPreferenceHelper.samplePreference.getLanguage())
                    .appendQueryParameter(
                        "deviceId",
                        fragment.context.getAndroidId())
                    .run {
                        // accessToken is added last and only when there is a user session;
                        // otherwise the builder passes through unchanged.
                        if (fragment.hasUserSession()) {
                            appendQueryParameter(
                                "accessToken",
                                fragment.sharedPreferenceHelper.samplePreference.getAccessToken())
                        } else {
                            this
                        }
                    }
                    .build()
                    .toString()

                fragment.startActivity(WebViewActivity.createIntent(fragment.activity, url, ""))
            }

            5 -> {
                // Only flowType gates submission. The list is rebuilt from the activity flags
                // afterwards, so it can still come out empty.
                if (fragment.flowType != null) {
                    val selectedAssets = fragment.selectedAssets
                    // Clearing first keeps repeated submits from stacking duplicates. The order is
                    // fixed and does not follow tap order: with gold and global equity selected,
                    // the list holds gold and then gss.
                    selectedAssets.clear()

                    if ((fragment.activity as? KycLevelOneActivity)?.isReviewKycEnabled == true)
                        selectedAssets.add("crypto")

                    if ((fragment.activity as? KycLevelOneActivity)?.isRDsEnabled == true)
                        selectedAssets.add("gold")

                    if ((fragment.activity as? KycLevelOneActivity)?.isMutualFundEnabled == true)
                        selectedAssets.add("mf")

                    if ((fragment.activity as? KycLevelOneActivity)?.isGSSEnabled == true)
                        selectedAssets.add("gss")

                    // The analytics params carry the list object itself, while the bundle carries
                    // its toString form.
                    val params = HashMap<String, Any>()
                    params["asset_type"] = selectedAssets
                    val bundle = Bundle()
                    bundle.putString("asset_type", selectedAssets.toString())
                    fragment.eventHelper.trackEventWithParamsAndBundle("nux_asset_select", params, bundle)
                    // The listener is optional; when it is null the event is still logged but
                    // nothing is notified.
                    fragment.productSelectedListener?.onAssetSelected(fragment.flowType!!)
                } else {
                    // Shown whenever flowType is null, whatever the toggles say.
                    Toast.makeText(
                        fragment.context,
                        "Please select at least one product",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> fragment.activity?.onBackPressed()
        }
    }
}
