/*
 * Shows a vertical FAQ list with an optional header and sends taps on description links to a
 * shared click helper. On view creation it takes the activity-scoped WalletViewModel, observes
 * usdYieldOnboardingState through a FragmentStateObserver built from this fragment and 0, and
 * gives the RecyclerView a vertical layout manager. The header is hidden when the showHeader
 * argument is false. Click actions go to AssetClickHelper only when the fragment is added,
 * questions is non-empty and the action is non-null.
 */
package com.pellator.Pluang.ui.wallet.usd.yeild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.FragmentUsdYieldFaqsBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import app.wallet.listeners.FragmentStateObserver
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.domain.model.assets.KeyValueModel
import com.pellator.domain.model.synoRio.ClickAction

class UsdYieldFaqsFragment : BaseAndroidFragment(), AssetQuestionsAdapter.OnTvDescriptionClick,
    AssetQuestionsAdapter.onAssetQuestionClick {
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance the host activity
     * already created. It must be assigned before the observe call in onViewCreated.
     */
    lateinit var walletViewModel: WalletViewModel
    var binding: FragmentUsdYieldFaqsBinding? = null

    /**
     * Click actions are ignored while this list is null or empty.
     */
    var questions: List<KeyValueModel>? = null

    var adapter: AssetQuestionsAdapter? = null

    /**
     * Defaults to true, so the header shows when no arguments are given.
     */
    private var showHeader:Boolean = true

    companion object Companion {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param showHeader whether the header is shown.
         * @return A new instance of fragment UsdYieldFaqsFragment.
         */
        @JvmStatic
        fun newInstance(showHeader: Boolean) =
            UsdYieldFaqsFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate.
                    putBoolean("showHeader", showHeader)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showHeader = it.getBoolean("showHeader")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUsdYieldFaqsBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which is inflated again on the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) requireActivity().let { activityContext ->
            walletViewModel = ViewModelProvider(activityContext).get(WalletViewModel::class.java)
        }

        // observe events from the viewmodel
        if (isAdded) {
            // Observing with viewLifecycleOwner ends the observation when the view is destroyed,
            // so a recreated view registers once and does not stack observers.
            walletViewModel.usdYieldOnboardingState.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))

        }

        // attach ui
        if (isAdded) {
            binding!!.let { it ->
                val headerLayoutBinding = it.headerLayout
                // The header is inflated in every case and only hidden when showHeader is false.
                if (!showHeader){
                    headerLayoutBinding.root.hideView()
                }

                it.rvFaqs.layoutManager =
                    LinearLayoutManager(it.root.context, RecyclerView.VERTICAL, false)


                // The back button finishes the whole activity instead of popping this fragment.
                headerLayoutBinding.backButton.setOnClickListener {
                    if (activity != null) requireActivity().finish()
                }
            }
        }
    }

    override fun onClickAction(action: ClickAction?) {
        // Returns early because requireActivity throws when the fragment is not added.
        if(!isAdded) return
        if(isNotEmpty(questions) && action != null) {
            // The action is forwarded together with this fragment's simple class name and whether
            // the user has a session.
            AssetClickHelper.handleAssetClick(requireActivity(), eventHelper , binding!!.root.context, action, null,this@UsdYieldFaqsFragment::class.java.simpleName, hasUserSession())
        }
    }

    override fun onQuestionClick() {

    }
}
