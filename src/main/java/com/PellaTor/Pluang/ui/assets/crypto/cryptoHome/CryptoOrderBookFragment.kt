/*
 * Shows a crypto order book as rows that pair bid and ask levels by depth, for two hosts chosen by
 * the isFromAdp argument: with it set, data comes from an activity-scoped CryptoHomeViewModel,
 * otherwise from an activity-scoped CryptoBuySellViewModel. An initial load reports through
 * UIState updates, and later socket pushes replace the data. Both paths store the latest book in
 * orderBookData and pass it to showOrderBook, which rebuilds the adapter, the price labels and the
 * visibility of the list and empty views. A shimmer covers loading, and a one-time coachmark is
 * gated by a shared-preference flag. Tapping a price sends it back to the parent fragment as a
 * fragment result.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoOrderBookBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderBookAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellViewModel
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData
import com.pellator.domain.model.assets.crypto.CryptoOrderBookItem
import com.pellator.domain.model.assets.crypto.CryptoOrderBookNewItem
import com.pellator.domain.model.socket.SocketDataResponse
import java.math.BigDecimal

/**
 * Acts as the adapter's click target for price taps and as the guide listener, so dismissing the
 * coachmark calls onDismiss here.
 */
class CryptoOrderBookFragment : BaseAndroidFragment(), CryptoOrderBookAdapter.OnItemClick,
    GuideListener {

    private var _binding: FragmentCryptoOrderBookBinding? = null
    /**
     * Throws if read before onCreateView has stored the inflated binding.
     */
    val binding get() = _binding!!
    /**
     * Initialized only when isFromAdp is true. orderBookViewModel is initialized only when it is
     * false, so any access to either must be gated by the same flag.
     */
    lateinit var viewModel: CryptoHomeViewModel
    private var symbol: String? = null
    private var isFromAdp = false
    private var orderBookAdapter: CryptoOrderBookAdapter? = null
    /**
     * Latest order book from either the UIState path or the socket path, kept so the
     * fragment-result listener can redraw without a new load.
     */
    private var orderBookData: CryptoOrderBookData? = null
    /**
     * Limits the non-isFromAdp list to one row while true. Only the fragment-result listener
     * changes it here, and it only ever sets it to false.
     */
    private var isCompactView = true
    lateinit var orderBookViewModel: CryptoBuySellViewModel
    /**
     * Event name that socket responses must match before they replace the order book. While it is
     * null, no socket update matches.
     */
    private var orderbookEvent: String? = null
    private var orderbookGranularity: String? = null
    private var lotDecimals: Int = 0
    private var priceDecimals: Int = 0
    /**
     * Sets the same flag as onDismiss. Once it is set, the coachmark in handleOrderBookState is
     * not shown again.
     */
    fun onCoachmarkDismissed() {
        sharedPreferenceHelper.samplePreference.setFlag("is_crypto_adp_orderbook_coachmark_shown")
    }

    companion object {
        /**
         * Creates the fragment with its order book arguments.
         */
        fun newInstance(
            symbol: String?,
            assetId: String?,
            orderbookEvent: String?,
            orderbookGranularity: String?,
            isFromAdp: Boolean
        ): CryptoOrderBookFragment {
            val fragment = CryptoOrderBookFragment()
            val args = bundleOf("symbol" to symbol, "assetId" to assetId)
            args.putBoolean("isFromAdp", isFromAdp)
            args.putString("orderbookEvent", orderbookEvent)
            args.putString("orderbookGranularity", orderbookGranularity)
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns the first maxItems rows when the list is at least that long, otherwise the whole
         * list. For example, 8 rows with maxItems 6 give rows 0 to 5, and 3 rows give all 3. The
         * sublist is a view of the same list, not a copy.
         */
        private fun takeItems(
            maxItems: Int,
            list: ArrayList<CryptoOrderBookItem>
        ): List<CryptoOrderBookItem> {
            return if (list.isNotEmpty() && list.size >= maxItems) {
                list.subList(0, maxItems)
            } else {
                list
            }
        }

        /**
         * Null or empty text gives a bare "0" with no currency prefix. Any other text, including
         * "0.0", is locale-formatted and prefixed with "Rp".
         */
        private fun formatPriceText(text: String?): String {
            return if (text.isNullOrEmpty()) {
                "0"
            } else {
                "Rp" + NumberFormatHelper.formatAmountForLocale(text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the newInstance arguments into fields before onViewCreated reads them. Without
        // arguments, the defaults stay: a null symbol, and isFromAdp false.
        arguments?.let {
            symbol = it.getString("symbol")
            it.getString("assetId")
            isFromAdp = it.getBoolean("isFromAdp")
            orderbookEvent = it.getString("orderbookEvent")
            orderbookGranularity = it.getString("orderbookGranularity")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCryptoOrderBookBinding.inflate(inflater, container, false).apply {
        // Stores the binding before returning the root, so the binding getter works from
        // onViewCreated on.
        this@CryptoOrderBookFragment._binding = this
    }.root

    override fun onDismiss(guide: View) {
        sharedPreferenceHelper.samplePreference.setFlag("is_crypto_adp_orderbook_coachmark_shown")
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    /**
     * Sets up the view models, the order book list, the observers and the listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when the fragment is detached, before any lateinit view model is touched.
        if (!isAdded || activity == null) return
        activity?.apply {
            (applicationContext as MainApplication).component.inject(this@CryptoOrderBookFragment)
            if (isFromAdp) {
                // Scoping to the activity shares this instance with other fragments of the same
                // activity.
                viewModel = ViewModelProvider(this)[CryptoHomeViewModel::class.java]
            } else {
                orderBookViewModel = ViewModelProvider(this)[CryptoBuySellViewModel::class.java]
            }
        }

        if (isAdded) {
            val orderBookLayoutManager = LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false
            )
            binding.rvOrderBook.apply {
                layoutManager = orderBookLayoutManager
                // Turns off nested scrolling so the list does not scroll by itself inside an
                // enclosing scroll container.
                isNestedScrollingEnabled = false
            }
        }
        val title1 = getString(R.string.bid_vol, symbol)
        binding.tvSell.text = title1

        val title2 = getString(R.string.ask_vol, symbol)
        binding.tvBuy.text = title2
        if (!isFromAdp) {
            // Both decimal counts are read from the active view model before the load starts.
            // Every adapter built later in showOrderBook uses these values.
            lotDecimals = orderBookViewModel.selectedTabPosition
            priceDecimals = orderBookViewModel.selectedOrderTypePosition
            orderBookViewModel.loadOrderBook(symbol, orderbookGranularity)
            // Only a result with isAllTabSelected true has an effect: it switches to the expanded
            // six-row view. The list is redrawn at once only when orderTypeMarket is also true and
            // a book is already cached; otherwise the new size appears with the next update.
            setFragmentResultListener("cryptoBuySellProFragment") { _, bundle ->
                val isAllTabSelected = bundle.getBoolean("isAllTabSelected", false)
                val orderTypeMarket = bundle.getBoolean("orderTypeMarket", false)
                if (isAllTabSelected) {
                    isCompactView = !isAllTabSelected
                    if (orderTypeMarket) {
                        orderBookData?.let { showOrderBook(it) }
                    }
                }
            }
        } else {
            lotDecimals = viewModel.lastRequestId
            priceDecimals = viewModel.retryCount
            viewModel.getAssetOrderBook(symbol)
        }

        if (isFromAdp) {
            // Each host observes its own LiveData, but both feed the same handler, so rendering is
            // identical apart from the isFromAdp checks inside it.
            viewModel.orderBookLiveData.observe(viewLifecycleOwner) { handleOrderBookState(it) }
        } else {
            orderBookViewModel.orderBookState.observe(viewLifecycleOwner) { handleOrderBookState(it) }
        }

        if (isFromAdp) {
            viewModel.socketDataLiveData.observe(viewLifecycleOwner) { handleSocketResponse(it) }
            // The observer has an empty body, so values from this source are not used here.
            viewModel.constDataLiveData.observe(viewLifecycleOwner) { }
        } else {
            orderBookViewModel.socketData.observe(viewLifecycleOwner) { handleSocketResponse(it) }
        }

        binding.tvLicencedByDesc.setOnClickListener {
            startActivity(WebViewActivity.createIntent(
                requireActivity(),
                getString(R.string.ipot_url),
                getString(R.string.licences_by)
            ))
        }
    }

    fun handleOrderBookState(state: UIState<CryptoOrderBookData>) {
        when (state) {
            is UIState.Success -> {
                // A success with null data shows the generic oops toast instead of rendering. The
                // coachmark check below still runs in that case.
                state.data?.let {
                    orderBookData = it
                    // Stop Shimmer effect
                    updateShimmer(ShimmerState.HIDE)
                    showOrderBook(orderBookData)
                    // The cast assumes that, outside isFromAdp, this fragment is hosted inside
                    // CryptoBuySellProFragment.
                    if (isAdded && !isFromAdp) {
                        (parentFragment as CryptoBuySellProFragment).showOrderBookCoachmark()
                    }
                } ?: run {
                    showDefaultToast(requireActivity(), getString(R.string.oops_message))
                }
                // Runs only until the flag is set by onDismiss or onCoachmarkDismissed.
                if (isAdded && isFromAdp && !sharedPreferenceHelper.samplePreference.isFlagSet(
                        "is_crypto_adp_orderbook_coachmark_shown"
                    )
                ) {
                    (activity as CryptoHomeActivity).apply {
                        // Posting delays the collapse until after the pending layout pass. The
                        // cast assumes the host activity is CryptoHomeActivity.
                        this.binding.appBarLayout.post {
                            this.binding.appBarLayout.setExpanded(false)
                        }
                    }
                    val title = resources.getString(R.string.crypto_adp_orderbook_coackmark_title)
                    val body = resources.getString(R.string.crypto_adp_orderbook_coackmark_desc)
                    val buttonText = resources.getString(R.string.done_text)
                    if (isAdded) {
                        // Anchors the guide to the order book container. It is dismissed by
                        // tapping the target view, and dismissal reaches onDismiss through this
                        // listener.
                        ShowGuide.showGuide(
                            requireContext(),
                            binding.clOrderBook,
                            this@CryptoOrderBookFragment,
                            Gravity.auto,
                            true,
                            null,
                            DismissType.targetView,
                            8f,
                            ShowGuide.createCoachMarkView(context, title, body, buttonText, true, 0, 0),
                            null
                        )
                    }
                }
            }

            is UIState.Error -> {
                updateShimmer(ShimmerState.STOP)
                ErrorHelper.fromThrowable(state.error).apply {
                    // Errors whose helper statusCode is 0 get no toast. The views stay hidden
                    // either way, because STOP hides everything.
                    if (statusCode != 0) {
                        Toast.makeText(
                            activity?.applicationContext,
                            message, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            is UIState.Loading -> {
                updateShimmer(ShimmerState.SHOW)
            }
        }
    }

    /**
     * SHOW and HIDE swap the shimmer and the content. STOP also hides the empty state and leaves
     * nothing visible.
     */
    private fun updateShimmer(state: ShimmerState) {
        binding.apply {
            val containerView = clParent
            val shimmer = shimmerOrderBook
            when (state) {
                ShimmerState.SHOW -> {
                    shimmer.startShimmer()
                    showView(shimmer)
                    // hide rv
                    hideView(containerView)
                }

                ShimmerState.HIDE -> {
                    shimmer.stopShimmer()
                    hideView(shimmer)
                    // show rv
                    showView(containerView)
                }

                ShimmerState.STOP -> {
                    // hide the shimmer, the empty state and the list
                    shimmer.stopShimmer()
                    hideView(shimmer)
                    hideView(layoutEmptyState)
                    hideView(containerView)
                }
            }
        }
    }

    private fun showOrderBook(data: CryptoOrderBookData?) {
        if (data == null) return
        val bids: List<CryptoOrderBookNewItem>? = data.bids
        val asks: List<CryptoOrderBookNewItem>? = data.asks
        val orderBookItems: ArrayList<CryptoOrderBookItem> = arrayListOf()
        // Rows are built only when both sides are non-null. If either side is null, the list stays
        // empty and the empty-state logic below applies.
        if (bids != null && asks != null) {
            // Pairs levels by index, and the longer side fills the extra rows with nulls on the
            // other side. For example, 5 bids and 3 asks give 3 full rows and then 2 bid-only
            // rows.
            if (bids.size > asks.size) {
                for (i in asks.indices) bids.run {
                    orderBookItems.add(
                        CryptoOrderBookItem(
                            bidLot = this[i].quantity,
                            bidPrice = this[i].price,
                            askLot = asks[i].quantity,
                            askPrice = asks[i].price
                        )
                    )
                }
                for (i in asks.size until bids.size) {
                    orderBookItems.add(
                        CryptoOrderBookItem(
                            bids[i].quantity,
                            bids[i].price,
                            null,
                            null
                        )
                    )
                }
            } else if (asks.size > bids.size) {
                for (i in bids.indices) {
                    orderBookItems.add(
                        CryptoOrderBookItem(
                            bidLot = bids[i].quantity,
                            bidPrice = bids[i].price,
                            askLot = asks[i].quantity,
                            askPrice = asks[i].price
                        )
                    )
                }
                for (i in bids.size until asks.size) {
                    orderBookItems.add(
                        CryptoOrderBookItem(
                            null,
                            null,
                            asks[i].quantity,
                            asks[i].price
                        )
                    )
                }
            } else {
                for (i in bids.indices) {
                    orderBookItems.add(
                        CryptoOrderBookItem(
                            bidLot = bids[i].quantity,
                            bidPrice = bids[i].price,
                            askLot = asks[i].quantity,
                            askPrice = asks[i].price
                        )
                    )
                }
            }
        }

        // Row limits are 10 for isFromAdp, 1 for compact and 6 for expanded. Truncation happens
        // after pairing, so it cuts from the deepest levels.
        val items = if (isFromAdp) {
            takeItems(10, orderBookItems)
        } else if (isCompactView) {
            takeItems(1, orderBookItems)
        } else {
            takeItems(6, orderBookItems)
        }
        // The side totals go to the adapter as maxBidLot and maxAskLot.
        val maxBidLot = data.totalBidQuantity
        val maxAskLot = data.totalAskQuantity

        if (isAdded) {
            // A new adapter is built on every update. The remote-config string counts as true only
            // when it reads "true", ignoring case.
            orderBookAdapter = CryptoOrderBookAdapter(
                this@CryptoOrderBookFragment,
                lotDecimals,
                priceDecimals,
                remoteConfigHelper.getString("IS_ORDERBOOK_VOLUME_ABSOLUTE").toBoolean()
            )
            binding.rvOrderBook.adapter = orderBookAdapter
            if (items.isNotEmpty()) {
                // Ask and bid labels use the last displayed row. In a bid-only tail, askPrice is
                // null, becomes 0.0, turns into "0.0" through toPlainString, and still gets the Rp
                // prefix.
                val maxSellPrice = items.getOrNull(items.lastIndex)?.askPrice ?: 0.0
                val minSellPrice = items.getOrNull(0)?.askPrice ?: 0.0
                val maxBuyPrice = items.getOrNull(items.lastIndex)?.bidPrice ?: 0.0
                val minBuyPrice = items.getOrNull(0)?.bidPrice ?: 0.0
                val sellPriceDouble = BigDecimal.valueOf(maxSellPrice)
                val sellPrice: String = sellPriceDouble.toPlainString()
                val formattedSellPrice = formatPriceText(sellPrice)
                binding.tvAsk.text = formattedSellPrice

                val buyPriceDouble = BigDecimal.valueOf(maxBuyPrice)
                val buyPrice: String = buyPriceDouble.toPlainString()
                val formattedBuyPrice = formatPriceText(buyPrice)
                binding.tvBid.text = formattedBuyPrice

                // The mid label shows the midpoint of the first row's bid and ask prices when both
                // are present. Otherwise it is cleared.
                val isValidPrice = minBuyPrice != 0.0 && minSellPrice != 0.0
                if (isValidPrice) {
                    val midPriceDouble = BigDecimal.valueOf(minBuyPrice)
                        .add(BigDecimal.valueOf(minSellPrice))
                        .divide(BigDecimal.valueOf(2))
                    val midPrice: String = midPriceDouble.toPlainString()
                    val formattedMidPrice = formatPriceText(midPrice)
                    binding.tvMid.text = formattedMidPrice
                } else {
                    binding.tvMid.text = ""
                }

                // Items and maxima are assigned before notifyDataSetChanged, so the redraw sees
                // the complete state. For an empty list, this step is skipped and the new adapter
                // stays empty.
                orderBookAdapter?.apply {
                    this.items = items
                    this.maxBidLot = maxBidLot
                    this.maxAskLot = maxAskLot
                    notifyDataSetChanged()
                }
            }
        }
        // Outside isFromAdp, an empty list leaves the current view visibility unchanged. Only the
        // isFromAdp host switches to the empty layout.
        if (items.isEmpty()) {
            if (isFromAdp) updateEmptyState(true)
        } else {
            updateEmptyState(false)
            // With the success path above, this requests the parent coachmark from both places
            // during one successful load.
            if (isAdded && !isFromAdp) {
                (parentFragment as CryptoBuySellProFragment).showOrderBookCoachmark()
            }
        }
    }

    override fun onPriceSelected(price: Double) {
        // Sends the tapped price to a listener registered for the "bidAskTage" key on the parent
        // fragment manager.
        parentFragmentManager.setFragmentResult("bidAskTage", Bundle().apply {
            putDouble("price", price)
        })
    }

    fun handleSocketResponse(response: SocketDataResponse?) {
        if (response != null && response.data != null) {
            val socketData = response.data
            // An exception payload is only tracked with its message. The displayed book stays as
            // it was.
            if (socketData is Exception) {
                eventTracker.trackContentDescription("exception_socket_connection", socketData.localizedMessage)
            } else if (response.eventName != null && response.eventName == orderbookEvent) {
                // The cast assumes that a payload with the matching event name is a
                // CryptoOrderBookData. It replaces the cached book, so later compact or expanded
                // redraws use the pushed data.
                orderBookData = response.data as CryptoOrderBookData?
                if (orderBookData != null) {
                    showOrderBook(orderBookData)
                }
            }
        }
    }

    /**
     * Shows exactly one of the list container and the empty layout, but leaves the shimmer as it
     * is.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding.apply {
            val containerView = clParent
            val emptyView = layoutEmptyState
            if (isEmpty) {
                hideView(containerView)
                showView(emptyView)
            } else {
                hideView(emptyView)
                showView(containerView)
            }
        }
    }
}
