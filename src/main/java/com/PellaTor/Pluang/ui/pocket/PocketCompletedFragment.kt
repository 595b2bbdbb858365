/*
 * Shows the confirmation screen after a pocket buy or sell. newInstance stores each of the four
 * optional responses as a JSON string, along with a buy type and an AssetEnumType. onCreate parses
 * them back in the same way. onViewCreated fills the quantity text, logo and name from every
 * response that is not null, in the order one-time buy, recurring buy, partial sell and full sell,
 * so a later one overwrites an earlier one. The banner shows only for POCKET, and Done closes the
 * host activity.
 */
package com.pellator.Pluang.ui.pocket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPocketCompletedBinding
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.pocket.PocketFullSellResponse
import com.pellator.domain.model.pocket.PocketOneTimeBuyResponse
import com.pellator.domain.model.pocket.PocketPartialSellResponse
import com.pellator.domain.model.pocket.PocketRecurringBuyResponse
import com.google.gson.Gson

class PocketCompletedFragment : Fragment() {
    /**
     * Cleared in onDestroy rather than onDestroyView.
     */
    private var binding: FragmentPocketCompletedBinding? = null
    private var oneTimeBuyResponse : PocketOneTimeBuyResponse? = null
    private var recurringBuyResponse : PocketRecurringBuyResponse? = null
    private var partialSellResponse : PocketPartialSellResponse? = null
    private var fullSellResponse : PocketFullSellResponse? = null
    private var buyType: String? = null
    /**
     * Passed through the bundle as a Serializable, not as JSON.
     */
    private var assetEnumType: AssetEnumType? = null

    companion object {
        private val gson = Gson()
        fun newInstance(
            buyType: String?,
            pocketBuyResponse: PocketOneTimeBuyResponse?,
            recurringBuyResponse: PocketRecurringBuyResponse?,
            sellResponse: PocketPartialSellResponse?,
            fullSellResponse: PocketFullSellResponse?,
            assetEnumType: AssetEnumType?
        ): PocketCompletedFragment {
            val fragment = PocketCompletedFragment()
            val bundle = Bundle().apply {
                putString("buyType", buyType)
            }
            // Gson writes a null response as the literal "null", and fromJson turns that back into
            // null, so absent responses round-trip as null.
            bundle.putString("pocketBuyResponse", gson.toJson(pocketBuyResponse))
            bundle.putString("pocketRecurringBuyResponse", gson.toJson(recurringBuyResponse))
            bundle.putString("pocketPartialSellResponse", gson.toJson(sellResponse))
            bundle.putString("pocketFullSellResponse", gson.toJson(fullSellResponse))
            // A null value is stored as-is and read back as null.
            bundle.putSerializable("assetEnumType", assetEnumType)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is parsed on its own, so any mix of responses can be present.
        arguments?.let {
            var response = it.getString("pocketBuyResponse")
            oneTimeBuyResponse = gson.fromJson(response, PocketOneTimeBuyResponse::class.java)
            response = it.getString("pocketRecurringBuyResponse")
            recurringBuyResponse = gson.fromJson(response, PocketRecurringBuyResponse::class.java)
            response = it.getString("pocketPartialSellResponse")
            partialSellResponse = gson.fromJson(response, PocketPartialSellResponse::class.java)
            response = it.getString("pocketPartialSellResponse")
            partialSellResponse = gson.fromJson(response, PocketPartialSellResponse::class.java)
            response = it.getString("pocketFullSellResponse")
            fullSellResponse = gson.fromJson(response, PocketFullSellResponse::class.java)
            buyType = it.getString("buyType")
            // The nullable cast lets a missing key yield null instead of throwing.
            assetEnumType = it.getSerializable("assetEnumType") as AssetEnumType?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the fragment manager attaches the view later.
        return layoutInflater.inflate(R.layout.fragment_pocket_completed, null, false).apply {
            binding = FragmentPocketCompletedBinding.bind(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The blocks run in sequence without else, so when several responses are set, the last
        // non-null one decides what is shown.
        if (oneTimeBuyResponse!=null) {
            if (isAdded && activity != null) {
                binding!!.apply {
                    // The order of the format arguments depends on the app language
                    val title = if (LanguageHelper.useEnglish)  getString(R.string.pocket_bought_quantity_symbol)
                        .format(oneTimeBuyResponse?.amount, oneTimeBuyResponse?.pocketName)
                    else getString(R.string.pocket_bought_quantity_symbol).format(
                        oneTimeBuyResponse?.pocketName, oneTimeBuyResponse?.amount)
                    tvQuantity.text = title
                    // The logo comes from the response URL, with ic_pluang_logo_circle passed as
                    // the fallback drawable.
                    com.pellator.Pluang.utils.image.ImageHelper.loadImage(
                        context,
                        oneTimeBuyResponse?.pocketLogoUrl,
                        ivLogo,
                        R.drawable.ic_pluang_logo_circle
                    )
                    tvPocketName.text = oneTimeBuyResponse?.pocketName
                }
            }
        }
        // A recurring buy uses the server-built title as is, with no local formatting.
        if (recurringBuyResponse!=null) {
            if (isAdded && activity != null) {
                binding!!.apply {
                    tvQuantity.text = recurringBuyResponse?.title
                    com.pellator.Pluang.utils.image.ImageHelper.loadImage(
                        context,
                        recurringBuyResponse?.icon,
                        ivLogo,
                        R.drawable.ic_pluang_logo_circle
                    )
                    // The symbol, not a pocket name, fills the name field here.
                    tvPocketName.text = recurringBuyResponse?.symbol
                }
            }
        }
        // A partial sell also takes its title from the response.
        if (partialSellResponse!=null) {
            if (isAdded && activity != null) {
                binding!!.apply {
                    tvQuantity.text = partialSellResponse?.title
                    com.pellator.Pluang.utils.image.ImageHelper.loadImage(
                        context,
                        partialSellResponse?.icon,
                        ivLogo,
                        R.drawable.ic_pluang_logo_circle
                    )
                    // The estimated current price is shown in the name field.
                    tvPocketName.text = partialSellResponse?.estimatedCurrentPrice
                }
            }
        }
        if (fullSellResponse!=null) {
            if (isAdded && activity != null) {
                binding!!.apply {
                    // Unlike the one-time buy title, the arguments are always amount then pocket
                    // name, whatever the app language.
                    val title =  getString(R.string.sold_quantity_symbol).format(
                        fullSellResponse?.amount, fullSellResponse?.pocketName)
                    tvQuantity.text=title
                    com.pellator.Pluang.utils.image.ImageHelper.loadImage(
                        context,
                        fullSellResponse?.pocketLogoUrl,
                        ivLogo,
                        R.drawable.ic_pluang_logo_circle
                    )
                    tvPocketName.text = fullSellResponse?.pocketName
                }
            }
        }
        // Runs whether or not any response was set, and a null asset type falls to else and hides
        // the banner.
        binding!!.tvBanner.let {
            when(assetEnumType){
                AssetEnumType.POCKET->{it.showView()}
                else-> {it.hideView()}
            }
        }

        // The with and when pair reduces to a single check that the fragment is attached.
        with(isAdded) {
            when {
                this -> {
                  if ((activity != null)) {
                      binding!!.btnDone.setOnClickListener {
                          // Finishes the whole activity instead of only popping this fragment.
                          activity?.finish()
                      }
                  }
                }
            }
        }
    }
}
