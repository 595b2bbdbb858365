/*
 * Shows one promotional card built from a TopBanner that reaches the fragment as JSON in its
 * arguments. newInstance serializes the banner with Gson next to the gssKycStatus and source
 * strings, and onCreate parses them back. onViewCreated then either fills and shows the card, or
 * hides it when no banner was parsed. A tap hands the banner's click action to AssetClickHelper,
 * and the binding exists only between onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.wallet.usd.yeild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.FragmentUsdYieldBannerBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.accountBalance.TopBanner
import com.pellator.domain.model.synoRio.ClickAction
import com.google.gson.Gson

class UsdYieldBannerFragment : BaseAndroidFragment() {

    private val gson = Gson()
    private var binding: FragmentUsdYieldBannerBinding? = null
    private var topBanner: TopBanner? = null
    private var clickAction: ClickAction? = null
    private var gssKycStatus: String? = null
    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "banner" key gives a null string, and Gson returns null for it, so
            // topBanner stays null and the card is hidden later.
            topBanner = gson.fromJson(it.getString("banner"), TopBanner::class.java)
            gssKycStatus = it.getString("gssKycStatus")
            source = it.getString("source")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUsdYieldBannerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied into a local val so the null check below can smart-cast it, which the mutable
        // property does not allow.
        val item = topBanner
        if (!isAdded) {
            // Avoid updating UI if the fragment is not currently added.
            return
        }

        binding!!.apply {
            if (item != null) {

                clCard.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.primaryColor)
                tvTitle.text = item.buttonText
                tvDesc.text = item.title
                ivTitle.showView()

                // Only overwritten when the banner carries an action; with none, clickAction keeps
                // its earlier value, null on first creation, and taps then do nothing.
                item.clickAction?.let {
                    clickAction = it
                }

                ivIcon.hideView()

                clCard.setOnClickListener {
                    // clickAction is read when the tap happens, not captured when the listener is
                    // set.
                    clickAction?.let { AssetClickHelper.handleAssetClick(requireActivity(), eventHelper, requireContext(), it, null, "UsdYieldBannerFragment", hasUserSession()) }
                }

                clCard.showView()

            } else {
                clCard.hideView()
            }
        }
    }

    companion object {
        fun newInstance(banner: TopBanner, gssKycStatus: String?, source: String) =
            UsdYieldBannerFragment().apply {
                arguments = Bundle().apply {
                    // Inside apply, gson resolves to the new fragment's own Gson field;
                    // gssKycStatus may be stored as null, while source never is.
                    putString("banner", gson.toJson(banner))
                    putString("gssKycStatus", gssKycStatus)
                    putString("source", source)
                }
            }
    }

}
