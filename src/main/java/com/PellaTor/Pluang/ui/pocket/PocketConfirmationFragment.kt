/*
 * Shows the review screen for a pocket order (a one-time or recurring buy, possibly an amendment,
 * or a sell) and submits it when the user swipes to confirm. A factory method packs the arguments
 * into a Bundle, and onCreate unpacks them into fields. onViewCreated then gets the
 * activity-scoped PocketViewModel, sets up the views, builds the request for the flow and wires
 * clicks, swipe and observers. Last, onDataRefresh asks for or shows the review. Review results
 * come back through bindReviewResponse, which fills the views and rebuilds the requests with the
 * reviewed values.
 */
package com.pellator.Pluang.ui.pocket

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pocket.PocketConfirmationClickListener
import app.pocket.PocketConfirmationObserver
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPocketConfirmationBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.pocket.adapter.PocketAllocationAdapter
import com.pellator.Pluang.ui.transactionHistory.orderDetail.InvoiceDetailOnClick
import com.pellator.Pluang.ui.transactionHistory.orderDetail.bindInvoiceDetailsWithClicks
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.model.pocket.PocketReviewResponse
import com.pellator.domain.model.pocket.PocketSellRequest
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail
import com.google.gson.Gson
import app.crypto.buysell.SwipeLayoutListener
import app.weldafen.observers.CheckedChangeDispatcher
import java.util.HashMap
import java.util.Locale

class PocketConfirmationFragment : BaseAndroidFragment(), InvoiceDetailOnClick {

	/**
	 * Set in onCreateView and cleared in onDestroyView. Every access uses !!, so the UI methods
	 * must only run while the view exists.
	 */
	var binding: FragmentPocketConfirmationBinding? = null
	/**
	 * Only "one-time" and "recurring" are compared. A null value means the sell flow, because
	 * newSellInstance never puts "buyType" and buildRequests falls into its sell branch.
	 */
	var buyType: String? = null
	var duration: String? = null
	var frequency: String? = null
	var startTime: String? = null
	var amount: Double? = null
	var pocketName: String? = null
	var pocketIcon: String? = null
	lateinit var pocketViewModel: PocketViewModel
	var isSwiping: Boolean = false
	/**
	 * Read from "IS_AMEND_FLOW". Neither factory writes that key, and Bundle.getBoolean gives
	 * false when it is absent.
	 */
	var isAmendFlow: Boolean = false

	/**
	 * buildRequests builds at most one of oneTimeReviewRequest, recurringReviewRequest and
	 * sellRequest, chosen by buyType. onDataRefresh picks its branch by which one is non-null.
	 */
	var pocketInputRequest: PocketInputRequest? = null
	var pocketReviewResponse: PocketReviewResponse? = null
	var oneTimeReviewRequest: PocketOneTimeReviewRequest? = null
	var recurringReviewRequest: PocketRecurringReviewRequest? = null
	var recurringAmendReviewRequest: PocketRecurringAmendReviewRequest? = null
	var assetEnumType: AssetEnumType? = null

	// Sell flow params
	var sellRequest: PocketSellRequest? = null
	var sellTypeArg: String? = null
	/**
	 * Derived from sellTypeArg in onCreate: "fullSell" maps to "all", and anything else, null
	 * included, maps to "partial".
	 */
	var sellType: String? = null
	var userPocketId: Long? = null
	var quantity: Double? = null
	var assetCategory: String? = null
	var assetId: Long? = null
	var pocketType: String? = null

	/**
	 * "FILL_BY_QUANTITY" switches the screen and the recurring request from an amount to
	 * investedQuantity.
	 */
	var orderFillType: String? = null
	var investedQuantity: Double? = null

	companion object {
		/**
		 * Parses the pocketInputRequest JSON in onCreate.
		 */
		val gson = Gson()

		/**
		 * The caller chooses buyType, so recurring buys are created here too. The recurring branch
		 * of buildRequests reads frequency, startTime, duration and priceRange from these
		 * arguments.
		 */
		@JvmStatic
		fun newOneTimeInstance(
			buyType: String,
			pocketInputRequest: PocketInputRequest?,
			pocketName: String?,
			pocketIcon: String?,
			frequency: String?,
			startTime: String?,
			duration: String?,
			amount: Double?,
			assetEnumValue: AssetEnumType,
			priceRange: String?,
			orderFillType: String?,
			investedQuantity: Double?,
		): PocketConfirmationFragment {
			val fragment = PocketConfirmationFragment()
			val bundle = Bundle().apply {
				putString("buyType", buyType)
				putString("pocketName", pocketName)
				putString("pocketIcon", pocketIcon)
				putString("frequency", frequency)
				putString("startTime", startTime)
				putString("duration", duration)
				putSerializable("assetEnumValue", assetEnumValue)
				putDouble("amount", amount.toDoubleOrZero())
				// Written with PocketOneTimeInputFragment's Gson and read back with this
				// companion's. A null request becomes the JSON "null", which fromJson turns back
				// into null.
				putString("pocketInputRequest", PocketOneTimeInputFragment.gson.toJson(pocketInputRequest))
				putString("priceRange", priceRange)
				putString("orderFillType", orderFillType)
				putDouble("investedQuantity", investedQuantity.toDoubleOrZero())
			}
			fragment.arguments = bundle
			return fragment
		}

		/**
		 * No "buyType" is written, which leaves buyType null and selects the sell path. The ids
		 * pass through toLongOrZero, and buildRequests treats a stored 0 as missing and builds no
		 * sell request.
		 */
		@JvmStatic
		fun newSellInstance(
			userPocketId: Long?,
			quantity: Double?,
			assetCategory: String?,
			assetId: Long?,
			pocketType: String?,
			sellType: String?,
		): PocketConfirmationFragment {
			val fragment = PocketConfirmationFragment()
			val bundle = Bundle().apply {
				putLong("userPocketId", userPocketId.toLongOrZero())
				putDouble("quantity", quantity.toDoubleOrZero())
				putString("assetCategory", assetCategory)
				putLong("assetId", assetId.toLongOrZero())
				putString("pocketType", pocketType)
				putString("pocketSellType", sellType)
			}
			fragment.arguments = bundle
			return fragment
		}
	}

	/**
	 * Every key is read whatever the flow. Missing String and Serializable keys give null, missing
	 * Double and Long keys give 0, and a missing Boolean key gives false.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			buyType = it.getString("buyType")

			val requestJson = it.getString("pocketInputRequest")
			pocketInputRequest = gson.fromJson(requestJson, PocketInputRequest::class.java)

			val reviewJson = it.getString("pocketRecurringAmendReviewRequest")
			recurringAmendReviewRequest = gson.fromJson(
				reviewJson,
				PocketRecurringAmendReviewRequest::class.java
			)
			// On API 33 and up the typed getSerializable is used; below it the deprecated call is
			// cast with as?, which yields null on a type mismatch.
			assetEnumType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				it.getSerializable(
					"assetEnumValue",
					AssetEnumType::class.java
				)
			} else {
				@Suppress("DEPRECATION")
				it.getSerializable("assetEnumValue") as? AssetEnumType
			}
			pocketName = it.getString("pocketName")
			pocketIcon = it.getString("pocketIcon")

			orderFillType = it.getString("orderFillType")
			// getDouble returns 0.0 when the key is absent, so after onCreate this is never null,
			// even in the sell flow.
			investedQuantity = it.getDouble("investedQuantity")

			duration = it.getString("duration")
			frequency = it.getString("frequency")
			startTime = it.getString("startTime")

			amount = it.getDouble("amount").toDoubleOrZero()
			isAmendFlow = it.getBoolean("IS_AMEND_FLOW")

			userPocketId = it.getLong("userPocketId")
			assetCategory = it.getString("assetCategory")
			quantity = it.getDouble("quantity")
			pocketType = it.getString("pocketType")
			priceRange = it.getString("priceRange")
			assetId = it.getLong("assetId")
			sellTypeArg = it.getString("pocketSellType")
			// For example, "fullSell" gives "all", while "partialSell" or a missing key gives
			// "partial". The result is never null, so the later sellType ?: return guards do not
			// trigger.
			sellType = if (sellTypeArg.equals("fullSell")) "all" else "partial"
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding =
			FragmentPocketConfirmationBinding.inflate(layoutInflater)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onDestroy() {
		super.onDestroy()
		// Released in onDestroyView and again here, so every binding!! access assumes the view
		// is not destroyed.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// All setup depends on a non-null activity. pocketViewModel is lateinit, and the methods
		// called below read it.
		activity?.let {
			pocketViewModel = ViewModelProvider(it).get(PocketViewModel::class.java)

			initUI()
			// Must run before onDataRefresh, which decides what to load by which request field is
			// set.
			buildRequests()
			initClicks()
			initSwipe()
			initObservers()
			onDataRefresh()
		}
	}

	/**
	 * In the amend flow only a recurring amend review is fetched. If buyType is not recurring,
	 * nothing loads at all.
	 */
	override fun onDataRefresh() {
		if (isAmendFlow) {
			if (buyType.equals("recurring", false)) {
				recurringAmendReviewRequest?.let { pocketViewModel.getPocketRecurringReviewDataForAmend(it) }
			}
			return
		}

		if (oneTimeReviewRequest != null) {
			// The one-time flow makes no network call here. It binds the review already cached in
			// pocketViewModel.reviewResponse, if there is one.
			pocketReviewResponse = pocketViewModel.reviewResponse
			pocketReviewResponse?.let {
				bindReviewResponse(it)
			}
		}
		if (recurringReviewRequest != null) {
			pocketViewModel.getPocketRecurringBuyReview(recurringReviewRequest!!)
		}
		if (sellRequest != null) {
			sellType?.let { pocketViewModel.getPocketSellReview(sellRequest!!, it) }
		}
	}

	fun initView() {}

	private fun initUI() {
		if (isAdded && activity != null) {
			// For example, with orderFillType "FILL_BY_QUANTITY" the quantity view is shown and
			// tvCurrency hidden. With null or any other value it is the reverse.
			val isFillByQuantity =
				orderFillType?.equals(
					"FILL_BY_QUANTITY"
				).toBooleanOrFalse()
			binding!!.tvCurrency.apply {
				if (isFillByQuantity) {
					showView(binding!!.tvQuantity)
					hideView(this)
				} else {
					hideView(binding!!.tvQuantity)
					showView(this)
				}
			}

			binding!!.swipeToComplete.setSwipeUpArrowAnimation()
			binding!!.orderProcessing.setLoadingLogoAnimation()

			val tncText = getString(
				if (isDarkMode())
					R.string.you_have_agreed_to_terms_and_condition_pocket_dark
				else
					R.string.you_have_agreed_to_terms_and_condition_pocket
			)
			binding!!.layoutTnc.secondTextView.setHtmlText(tncText)

			buyType?.let {
				// The one-time flow shows the second terms layout. Recurring shows the first
				// layout with a tick-the-checkbox prompt and hides the swipe control with
				// INVISIBLE, so it still keeps its space.
				if (it == "one-time") {
					showView(binding!!.layoutTnc.secondLayout)
					binding!!.layoutTnc.secondTextView.removeLinksUnderline()
				} else {
					binding!!.clBottomLayout.background = ContextCompat.getDrawable(
						requireActivity(),
						R.drawable.background_grey_top_corner_24
					)
					binding!!.tvClick.text = getString(R.string.please_tick_checkbox)
					binding!!.tvClick.setTextColor(
						ContextCompat.getColor(
							requireActivity(),
							R.color.gray9BA
						)
					)
					binding!!.swipeToComplete.visibility = View.INVISIBLE
					showView(binding!!.layoutTnc.firstLayout)
					val tncTextRecurring = getString(
						if (isDarkMode())
							R.string.recurring_buy_tnc_dark
						else
							R.string.recurring_buy_tnc
					)
					binding!!.layoutTnc.firstTextView.setHtmlText(tncTextRecurring)
					binding!!.layoutTnc.firstTextView.removeLinksUnderline()
				}
			} ?: showView(binding!!.layoutTnc.secondLayout)
			binding!!.layoutTnc.secondTextView.removeLinksUnderline()
		}
	}

	/**
	 * Also called from bindReviewResponse, so requests are rebuilt with the amount, name and icon
	 * taken from the review. A pocketId or assetId of 0 stops the matching buy branch, and a null
	 * pocketInputRequest leaves the request null.
	 */
	fun buildRequests() {
		if (isAdded && activity != null) {
			buyType?.let { type ->
				if (type == "one-time") {
					if (pocketInputRequest?.pocketId == 0L) return
					pocketInputRequest?.let {
						oneTimeReviewRequest = PocketOneTimeReviewRequest(
							amount,
							it.weighingType,
							pocketName,
							pocketIcon,
							it.allocation,
							it.currency,
							it.pocketType,
							it.pocketId
						)
					}
				} else {
					if (pocketInputRequest?.assetId == 0L) return
					pocketInputRequest?.let {
						// Without an assetEnumType no recurring request exists, and both the
						// recurring review and the recurring swipe become no-ops.
						recurringReviewRequest = if (assetEnumType != null) {
							// With "FILL_BY_QUANTITY" the amount is null and investedQuantity is
							// sent. Otherwise the amount is sent and the quantity is null.
							PocketRecurringReviewRequest(
								if (orderFillType?.equals(
										"FILL_BY_QUANTITY"
									)
										.toBooleanOrFalse()
								)
									null else amount,
								it.weighingType,
								pocketName,
								pocketIcon,
								it.allocation,
								it.currency,
								frequency,
								startTime,
								duration,
								it.assetId,
								it.pocketType,
								priceRange,
								it.assetType,
								orderFillType,
								if (orderFillType?.equals(
										"FILL_BY_QUANTITY"
									)
										.toBooleanOrFalse()
								)
									investedQuantity else null
							)
						} else null
					}
				}
			} ?: run {
				if (userPocketId == 0L) return
				if (sellTypeArg.equals("fullSell", false)) {
					// A full sell carries only the user pocket id and pocket type. A partial sell
					// also needs a non-zero assetId plus the quantity and asset category.
					sellRequest = PocketSellRequest(userPocketId, null, null, null, pocketType, null)
				} else {
					if (assetId == 0L) return
					sellRequest = PocketSellRequest(userPocketId, quantity, assetCategory, assetId, pocketType, null)
				}
			}
		}
	}

	/**
	 * Errors with code 0 are ignored. A failed partial sell that has a request also closes
	 * PocketSellActivity through onBackPressed before the toast is shown.
	 */
	fun handleError(errorModel: ErrorModel, request: PocketSellRequest?) {
		if (isAdded && activity != null && errorModel.code != 0) {
			if (request != null && sellType.equals("partial", false)) {
				(activity as? PocketSellActivity)?.onBackPressed()
			}
			activity?.let { showToast(it, 0, errorModel.getErrorMessage()) }
		}
	}

	private fun initClicks() {
		if (isAdded && activity != null) {
			// Each listener receives this fragment and an index; the checkbox dispatcher also
			// receives the binding.
			binding!!.layoutTnc.checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(4, binding!!, this))
			binding!!.headerLayout.backIv.setOnClickListener(PocketConfirmationClickListener(this, 0))
			binding!!.layoutTnc.firstTextView.setOnClickListener(PocketConfirmationClickListener(this, 1))
			binding!!.layoutTnc.secondTextView.setOnClickListener(PocketConfirmationClickListener(this, 2))
		}
	}

	private fun initSwipe() {
		if (isAdded && activity != null) {
			val swipeListener = object : SwipeLayout.SwipeListener {
				override fun onSwipeReset() {
					isSwiping = false
				}

				override fun onSwipeStart() {}

				override fun onSwipeEnd() {}

				override fun onClose() {}

				// Swiping is disabled and isSwiping is set before a request is dispatched, so one
				// completed swipe cannot send twice. The recurring branch re-enables and closes
				// the swipe when the terms are unticked.
				override fun onSwipeConfirmed() {
					if (binding!!.swipeLayout.isComplete) {
						binding!!.swipeLayout.setSwipeEnabled(false)
						isSwiping = true

						val handled = buyType?.let { type ->
							if (type == "recurring") {
								if (!binding!!.layoutTnc.checkBox.isChecked) {
									binding!!.swipeLayout.setSwipeEnabled(true)
									binding!!.swipeLayout.close(true)
									showDefaultToast(
										requireActivity(),
										getString(R.string.accept_tnc_error_msg)
									)
								} else if (isAmendFlow) {
									recurringAmendReviewRequest?.let {
										pocketViewModel.getRecurringDataForAmend(it)
									}
								} else {
									// The confirm event is tracked before the recurring buy is
									// sent.
									trackRecurringEvent(isSuccess = false)
									recurringReviewRequest?.let {
										pocketViewModel.getPocketRecurringBuy(it)
									}
								}
							} else {
								oneTimeReviewRequest?.let {
									pocketViewModel.getPocketOneTimeBuy(it)
								}
							}
						}
						// handled is null when buyType is null, so only the sell flow continues
						// below. It can also be null when the chosen buy request is null, but in
						// buy flows sellRequest is never set.
						if (handled != null) return

						sellRequest?.let { request ->
							if (sellTypeArg.equals("fullSell", false)) {
								// sellType ?: return exits onSwipeConfirmed itself. As set in
								// onCreate, sellType is never null.
								pocketViewModel.sellPocketFull(request, sellType ?: return)
							} else {
								pocketViewModel.sellPocketPartial(request, sellType ?: return)
							}
						}
					}
				}

				override fun onUpdate() {}
			}

			binding!!.swipeLayout.setSwipeListener(swipeListener)

			// Installed on the swipe layout's view tree as a global layout listener, with index 4.
			val globalLayoutListener = SwipeLayoutListener(this, 4)
			binding!!.swipeLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
		}
	}

	/**
	 * Observing with viewLifecycleOwner stops delivery at onDestroyView, which is where binding is
	 * set to null. Each state gets a PocketConfirmationObserver with its own index, 0 to 4.
	 */
	private fun initObservers() {
		pocketViewModel.reviewState.observe(
			viewLifecycleOwner,
			PocketConfirmationObserver(this, 0)
		)
		pocketViewModel.oneTimeBuyState.observe(
			viewLifecycleOwner,
			PocketConfirmationObserver(this, 1)
		)
		pocketViewModel.partialSellState.observe(
			viewLifecycleOwner,
			PocketConfirmationObserver(this, 2)
		)
		pocketViewModel.fullSellState.observe(
			viewLifecycleOwner,
			PocketConfirmationObserver(this, 3)
		)
		pocketViewModel.recurringBuyState.observe(
			viewLifecycleOwner,
			PocketConfirmationObserver(this, 4)
		)
	}

	var priceRange: String? = null

	/**
	 * Writes the same keys to a HashMap and a Bundle. The map stores toString() values, so a null
	 * frequency becomes "null" there, while the Bundle keeps null. "success" is only added when
	 * isSuccess is true.
	 */
	fun trackRecurringEvent(isSuccess: Boolean) {
		val hashMap = HashMap<String, Any>()
		val bundle = Bundle().apply {
			hashMap["recurring_type"] = frequency.toString()
			putString("recurring_type", frequency)
			putString("amount", recurringReviewRequest?.amount.toString())
			hashMap["amount"] = recurringReviewRequest?.amount.toString()
			putString("type", assetEnumType?.name?.lowercase(Locale.getDefault()))
			hashMap["type"] = assetEnumType?.name.toString().lowercase(Locale.getDefault())
			val locPendingKey=pocketViewModel.pendingKey
			if(locPendingKey!=null) {
				putString("product_symbol", locPendingKey)
				hashMap["product_symbol"] = "$locPendingKey"
			}
			if (isSuccess) {
				hashMap["success"] = "true"
				putString("success", "true")
			}
			hashMap["max_price"] = priceRange.toString()
			putString("max_price", priceRange)
			hashMap["start_date"] = recurringReviewRequest?.startDate.toString()
			putString("start_date", recurringReviewRequest?.startDate.toString())
			hashMap["Duration"] = recurringReviewRequest?.duration.toString()
			putString("Duration", recurringReviewRequest?.duration.toString())
			hashMap["frequency"] = recurringReviewRequest?.frequency.toString()
			putString("frequency", recurringReviewRequest?.frequency.toString())
		}
		// The event name is "recurring_success" when isSuccess is true and "recurring_confirm"
		// when it is false.
		when (isSuccess) {
			true -> {
				eventHelper.trackEventWithParamsAndBundle("recurring_success", hashMap, bundle)
			}

			false -> {
				eventHelper.trackEventWithParamsAndBundle("recurring_confirm", hashMap, bundle)
			}
		}
	}

	fun bindReviewResponse(res: PocketReviewResponse) {
		if (isAdded && activity != null) {
			if (isAdded && activity != null) {
				buyType?.let {
					// Only the one-time flow keeps the second terms layout visible; a true hideTnc
					// hides it anyway. The shimmer is then stopped and the main layout shown.
					if (it == "one-time") {
						showView(binding!!.layoutTnc.secondLayout)
					} else {
						hideView(binding!!.layoutTnc.secondLayout)
					}
				} ?: showView(binding!!.layoutTnc.secondLayout)
				showView(binding!!.mainLayout)
				hideView(binding!!.pocketShimmerLayout)
				binding!!.pocketShimmerLayout.stopShimmer()
			}

			if (res.hideTnc) {
				hideView(binding!!.layoutTnc.secondLayout)
			}

			// These values overwrite the fields read from the arguments. The buildRequests call at
			// the end then copies them into the request the swipe will send.
			amount = res.amount
			pocketIcon = res.heading1?.icon
			pocketName = res.heading1?.text
			binding!!.tvCurrency.text = res.heading2?.currency
			binding!!.tvAmountValue.text = res.heading2?.text

			// Bound only for a non-empty list. Taps come back to onInvoiceDetailSelected through
			// this fragment.
			res.invoiceDetails.takeIf { !it.isNullOrEmpty() }?.let {
				binding!!.llInvoiceDetail.bindInvoiceDetailsWithClicks(
					it,
					this
				)
			}

			res.bannerInfo.takeIf { !it.isNullOrEmpty() }
				?.let { info -> binding!!.tvDisclaimer.setHtmlText(info) }
		}

		// Runs even when the fragment is detached; buildRequests' own isAdded check then makes it
		// do nothing.
		buildRequests()
	}

	override fun onInvoiceDetailDismissed() {}

	override fun onInvoiceDetailSelected(invoiceDetail: InvoiceDetail?) {
		// A dialog opens only for details that have a listDistribution. The adapter receives the
		// whole InvoiceDetail, not just that list.
		invoiceDetail?.listDistribution?.let { distributionList ->
			if (isAdded) {
				val dialog = BaseBottomSheetDialog(
					requireActivity(),
					R.layout.dialog_pocket_allocation,
					true
				)
				dialog.setCancelable(true)

				dialog.findViewById<AppCompatTextView>(R.id.tv_header)?.text =
					getString(R.string.allocation_text)

				dialog.findViewById<RecyclerView>(R.id.list_items)?.apply {
					layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
					itemAnimator = DefaultItemAnimator()
					// If the activity is gone, the adapter is left null and the dialog shows an
					// empty list.
					adapter = activity?.let { PocketAllocationAdapter(it, invoiceDetail) }
				}

				dialog.show()
			}
		}
	}
}
