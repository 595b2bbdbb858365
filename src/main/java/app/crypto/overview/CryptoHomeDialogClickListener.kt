/*
 * Handles clicks on views in the crypto home screen's bottom sheets, and the integer action picks
 * the behaviour. Action 0 closes the current sheet. It then either opens a notifications sheet or
 * hands off to the activity when notification settings are blocked. Action 1 records notify-me
 * interest for the current symbol, swaps the coming-soon layouts and shows a confirmation sheet.
 * Action 2 only closes the sheet and tracks the choice. Any other action parses the last shown
 * price and opens the price-alert type dialog. Every branch reads its state from the activity and
 * dismisses the sheet passed in.
 */
package app.crypto.overview

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.weldafen.observers.CheckedChangeDispatcher
import app.crypto.buysell.BottomSheetDismissClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import java.util.Locale

class CryptoHomeDialogClickListener constructor(
	private val dialog: BaseBottomSheetDialog,
	private val activity: CryptoHomeActivity,
	private val action: Int
) : View.OnClickListener {


	/**
	 * Takes the activity before the dialog and forwards to the primary constructor, so call sites
	 * can pass either order; the price-alert row listener below uses this form.
	 */
	constructor(activity: CryptoHomeActivity, dialog: BaseBottomSheetDialog, action: Int) :
			this(dialog, activity, action)

	override fun onClick(view: View) {
		when (action) {
			0 -> {
				// The sheet is dismissed before the settings check, so it closes whether the new
				// sheet opens or the blocked handler runs.
				dialog.dismiss()
				if (activity.canOpenNotificationSettings()) {
					PriceAlertHelper.trackPriceAlertEntry(
						activity.eventHelper,
						activity.cryptoSymbol,
						activity.cryptoName,
						"Crypto",
						null
					)
					val bottomSheetDialog = BaseBottomSheetDialog(
						activity,
						R.layout.bottom_dialog_notifications,
						true
					)
					val switchSignals =
						bottomSheetDialog.findViewById<SwitchCompat>(R.id.switch_signals)
					val clAlertPrice =
						bottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_price_alert)
					if (switchSignals != null) {
						// Comparing with true makes a null signal status show as unchecked.
						switchSignals.isChecked = activity.signalStatus == true
					}
					if (switchSignals != null) {
						switchSignals.setOnCheckedChangeListener(
							CheckedChangeDispatcher(
								1,
								activity,
								switchSignals
							)
						)
					}
					if (clAlertPrice != null) {
						// Action 3 reaches the else branch, and the new notifications sheet is
						// passed as the dialog so that branch dismisses it after opening the
						// alert-type dialog.
						clAlertPrice.setOnClickListener(
							CryptoHomeDialogClickListener(
								activity,
								bottomSheetDialog,
								3
							)
						)
					}
					bottomSheetDialog.show()
				} else {
					activity.handleNotificationSettingsBlocked()
				}
			}

			1 -> {
				activity.trackProductOptionEvent(
					"product_teaser_cta_options_clicked",
					"notify me"
				)
				hideView(activity.binding.cryptoComingSoonLayout.root)
				showView(activity.binding.cryptoComingSoonInterestedLayout.root)

				activity.binding.cryptoComingSoonInterestedLayout.tvInterestedMessage.setText(activity.getString(R.string.crypto_coming_soon_bottom_interested))

				// The key is built per symbol, so for symbol "BTC" it is "notify_me_BTC"; each
				// crypto keeps its own flag.
				activity.sharedPreferenceHelper.samplePreference.setBooleanValue("notify_me_" + activity.cryptoSymbol, true)

				// Dismissed only after the layouts are swapped and the flag saved, so the screen
				// already shows the interested state when the confirmation sheet appears.
				dialog.dismiss()
				val bottomSheetDialog =
					BaseBottomSheetDialog(
						activity,
						R.layout.layout_stock_interested_notification_dialog,
						true
					)

				val ivCancel = bottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_cancel)
				val tvDesc = bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_desc)

				if (tvDesc != null) {
					tvDesc.setText(
						activity.getString(
							R.string.notification_is_on_desc, activity.cryptoSymbol
						)
					)
				}

				if (ivCancel != null) {
					ivCancel.setOnClickListener(
						BottomSheetDismissClickListener(
							bottomSheetDialog,
							7
						)
					)
				}

				bottomSheetDialog.show()
			}

			2 -> {
				dialog.dismiss()
				activity.trackProductOptionEvent(
					"product_teaser_cta_options_clicked",
					"not now"
				)
			}

			else -> {
				// Price stays 0.0 when the text is null or cannot be parsed; parse errors are
				// logged, not rethrown, so the dialog still opens.
				val lastPriceText = activity.lastPriceText

				var lastPrice = 0.0

				lastPriceText?.let {
					lastPrice = try {
						val normalizedString = NumberFormatHelper.normalizeDecimalInput(it)
						normalizedString.toDouble()
					} catch (e: Exception) {
						ErrorLogger.getInstance().logException(e)
						0.0
					}
				}

				PriceAlertHelper.showAlertTypeDialog(
					activity = activity,
					assetCategory = "cryptocurrency".uppercase(Locale.getDefault()),
					assetSubcategory = null,
					currentPrice = lastPrice,
					assetSymbol = activity.cryptoSymbol,
					assetName = activity.cryptoName,
					icon = activity.searchQuery,
					currency = "IDR".lowercase(Locale.ROOT),
					stockId = null,
					eventTrackingCategory = "Crypto",
					eventTrackingSubCategory = null,
					displaySymbol = null,
					eventHelper = activity.eventHelper
				)

				// Dismissed after the alert dialog is requested, closing the notifications sheet
				// that owned the price-alert row.
				dialog.dismiss()
			}
		}
	}
}
