package com.pellator.Pluang.ui.wallet.usd

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import app.usd.listeners.IdrMarginKycClickListener
import app.usd.listeners.IdrMarginTransferClickListener
import app.usd.listeners.UsdCashTransferClickListener
import app.usd.listeners.UsdIdrKycClickListener
import app.usd.listeners.UsdMarginActivityClickListener
import app.usd.listeners.UsdMarginTransferClickListener

// Helper class for creating and managing margin/wallet dialogs
 class UsdMarginDialogHelper(val eventHelper: EventHelper) {

    /**
     * Shows a margin conversion dialog with navigation support
     * 
     * @param context The context for dialog creation; nothing is shown when it is null
     * @param firstRowTitle Title for the first row
     * @param secondRowTitle Title for the second row
     * @param heading Dialog title
     * @param transactionType Type of transaction
     * @param marginTransactionType Margin transaction type
     * @param idrBalance IDR balance shown in the first row
     * @param usdBalance USD balance shown in the second row
     * @param amount Transaction amount
     * @param kycStatus KYC status
     * @param trackConversionEvent Callback for tracking events
     * @param navigateToUsdScreen Callback for navigation with parameters
     * @param fromDetailPage Flag indicating if transaction is from detail page
     * @param fees Fees amount for the transaction
     * @param details Forex fees details
     */
    fun showMarginDialogWithNavigation(
        context: Context?,
        firstRowTitle: String,
        secondRowTitle: String,
        heading: String,
        transactionType: String,
        marginTransactionType: String,
        idrBalance: Long,
        usdBalance: Double,
        amount: Double,
        kycStatus: Boolean?,
        trackConversionEvent: (String, String) -> Unit,
        navigateToUsdScreen: (String, String, String, Double, ForexFeesDetails?) -> Unit,
        fromDetailPage: Boolean = false,
        fees: Double,
        details: ForexFeesDetails?
    ) {
        // When context is null nothing is built or shown, so neither row listener nor either
        // callback can ever fire.
        context?.let { ctx ->
            val baseBottomSheetDialog = BaseBottomSheetDialog(ctx, R.layout.dialog_margin_conversion, true)

            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow_title)?.apply {
                text = firstRowTitle
            }
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow)?.apply {
                // The Long is turned into a plain digit string before locale formatting, e.g.
                // 1500000 becomes "1500000".
                text = ctx.getString(R.string.balance_rupiah_format, NumberFormatHelper.formatAmountForLocale(idrBalance.toString()))
            }
             
             // For deposits, an exactly-zero USD balance greys the second row's title, amount and
             // arrow. The row stays visible and still gets its click listener below. Exact
             // comparison means a residue such as 0.0001 is not greyed.
             if (usdBalance==0.0 && transactionType == LeverageTransactionType.DEPOSIT.lower){
                 baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel_title)?.apply {
                     setTextColor(ContextCompat.getColor(ctx, R.color.secondaryTextColor40))
                 }
                 baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel)?.apply {
                     setTextColor(ContextCompat.getColor(ctx, R.color.secondaryTextColor40))
                 }
                 baseBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_usd_arrow)?.apply {
                     setTintColor(R.color.secondaryTextColor40)
                 }

             }
             // Same greying for the first (IDR) row when a deposit has an idrBalance of exactly 0.
             // Both checks are independent, so both rows can be greyed at once.
             if (idrBalance==0L && transactionType == LeverageTransactionType.DEPOSIT.lower){
                 baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow_title)?.apply {
                     setTextColor(ContextCompat.getColor(ctx, R.color.secondaryTextColor40))
                 }
                 baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow)?.apply {
                     setTextColor(ContextCompat.getColor(ctx, R.color.secondaryTextColor40))
                 }
                 baseBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_idr_arrow)?.apply {
                     setTintColor(R.color.secondaryTextColor40)
                 }

             }
             
            // The second-row container is passed to showView in every variant of this dialog
            // before its listener is attached.
            baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_cancel)?.apply {
                showView(this)
            }
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel_title)?.apply {
                text = secondRowTitle
            }
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel)?.apply {
                // Double.toString switches to exponent form from 1.0E7 upward, so ten million
                // reaches the formatter as "1.0E7", while 12.5 reaches it as "12.5".
                text = ctx.getString(R.string.balance_usd_format, NumberFormatHelper.formatAmountForLocale(usdBalance.toString()))
            }
            baseBottomSheetDialog.findViewById<TextView>(R.id.tv_title)?.apply {
                text = heading
            }
            // The first row goes to UsdCashTransferClickListener, which gets the IDR balance, both
            // callbacks, the fees and this dialog instance. Both rows share the same dialog
            // object.
            baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_tommorrow)
                ?.setOnClickListener(
                    UsdCashTransferClickListener(
                        transactionType,
                        idrBalance,
                        trackConversionEvent,
                        this,
                        fromDetailPage,
                        kycStatus,
                        baseBottomSheetDialog,
                        ctx,
                        navigateToUsdScreen,
                        fees,
                        details
                    )
                )
            // The second row gets the USD balance, marginTransactionType and amount, but none of
            // the callbacks passed to this method.
            baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_cancel)
                ?.setOnClickListener(
                    UsdMarginTransferClickListener(
                        usdBalance,
                        transactionType,
                        this,
                        fromDetailPage,
                        ctx,
                        marginTransactionType,
                        amount,
                        baseBottomSheetDialog
                    )
                )
            // Shown only after texts, colours and both listeners are set.
            baseBottomSheetDialog.show()
        }
    }

    /**
     * Shows a simple margin dialog for wallet operations
     * 
     * @param context The context for dialog creation
     * @param firstRowTitle Title for the first row
     * @param secondRowTitle Title for the second row
     * @param heading Dialog title
     * @param transactionType Type of transaction
     * @param amount Transaction amount
     * @param idrBalance IDR balance shown in the first row
     * @param conversionRate Rate handed to the row click listeners
     * @param usdBalance USD balance shown in the second row
     * @param fromDetailPage Flag indicating if transaction is from detail page
     * @param details Forex fees details
     */
    fun showMarginDialog(
        context: Context,
        firstRowTitle: String,
        secondRowTitle: String,
        heading: String,
        transactionType: String,
        amount: Double,
        idrBalance: Long,
        conversionRate: Double,
        usdBalance: Double,
        fromDetailPage: Boolean = false,
        details: ForexFeesDetails?
    ) {
        // Unlike the other two variants, context is non-null here, so the dialog is always shown.
        val baseBottomSheetDialog = BaseBottomSheetDialog(context, R.layout.dialog_margin_conversion, true)

        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow_title)
            ?.apply {
                text = firstRowTitle
            }
        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow)
            ?.apply {
                text = context.getString(R.string.balance_rupiah_format,
                    NumberFormatHelper.formatAmountForLocale(idrBalance.toString()))
            }

        // Same deposit rule as the navigation variant: a USD balance of exactly 0.0 greys the
        // second row without removing its listener.
        if (usdBalance==0.0 && transactionType == LeverageTransactionType.DEPOSIT.lower){
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel_title)?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.secondaryTextColor40))
            }
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel)?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.secondaryTextColor40))
            }
            baseBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_usd_arrow)?.apply {
                setTintColor(R.color.secondaryTextColor40)
            }

        }
        // A deposit with an idrBalance of exactly 0 greys the first row.
        if (idrBalance==0L && transactionType == LeverageTransactionType.DEPOSIT.lower){
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow_title)?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.secondaryTextColor40))
            }
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow)?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.secondaryTextColor40))
            }
            baseBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_idr_arrow)?.apply {
                setTintColor(R.color.secondaryTextColor40)
            }

        }

        baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_cancel)?.apply {
            showView(this)
        }
        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel_title)
            ?.apply {
                text = secondRowTitle
            }
        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel)
            ?.apply {
                text = context.getString(R.string.balance_usd_format,
                    NumberFormatHelper.formatAmountForLocale(usdBalance.toString()))
            }
        baseBottomSheetDialog.findViewById<TextView>(R.id.tv_title)
            ?.apply {
                text = heading
            }
        // In this variant the first row uses IdrMarginTransferClickListener, which receives
        // conversionRate and details. No tracking callback is involved.
        baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_tommorrow)
            ?.setOnClickListener(
                IdrMarginTransferClickListener(
                    idrBalance,
                    transactionType,
                    this,
                    fromDetailPage,
                    context,
                    amount,
                    conversionRate,
                    details,
                    baseBottomSheetDialog
                )
            )
        // The second row also receives conversionRate but not amount or details.
        baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_cancel)
            ?.setOnClickListener(
                UsdMarginActivityClickListener(
                    usdBalance,
                    transactionType,
                    this,
                    fromDetailPage,
                    context,
                    conversionRate,
                    baseBottomSheetDialog
                )
            )
        baseBottomSheetDialog.show()
    }

    /**
     * Shows a KYC-specific margin dialog
     * 
     * @param context The context for dialog creation; nothing is shown when it is null
     * @param firstRowTitle Title for the first row
     * @param secondRowTitle Title for the second row
     * @param heading Dialog title
     * @param marginTransactionType Margin transaction type
     * @param amount Transaction amount
     * @param idrBalance IDR balance
     * @param secondRowAmount USD amount shown in the second row
     * @param firstRowAmount USD amount shown in the first row
     * @param kycStatus KYC status
     * @param trackConversionEvent Callback for tracking events
     * @param canConvert Flag indicating if conversion is allowed
     * @param showGssKycRequireDialog Callback to show GSS KYC requirement dialog
     * @param fromDetailPage Flag indicating if transaction is from detail page
     * @param fxRate Exchange rate
     * @param details Forex fees details
     */
     fun showKycMarginDialog(
        context: Context?,
        firstRowTitle: String,
        secondRowTitle: String,
        heading: String,
         marginTransactionType: String,
         amount: Double,
        idrBalance: Long,
        secondRowAmount: Double,
        firstRowAmount: Double,
        kycStatus: Boolean?,
        trackConversionEvent: (String, String) -> Unit,
        canConvert: Boolean,
        showGssKycRequireDialog: () -> Unit,
        fromDetailPage: Boolean,
        fxRate: Double,
        details: ForexFeesDetails?
    ) {
        context?.let { ctx ->
            val baseBottomSheetDialog = BaseBottomSheetDialog(ctx, R.layout.dialog_margin_conversion, true)

            // In the KYC variant both rows use the USD format, so the first row shows
            // firstRowAmount rather than an IDR balance. No zero-balance greying is applied here.
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow_title)?.apply {
                text = firstRowTitle
            }
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_tommorrow)?.apply {
                text = ctx.getString(R.string.balance_usd_format, NumberFormatHelper.formatAmountForLocale(firstRowAmount.toString()))
            }

            baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_cancel)?.apply {
                showView(this)
            }
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel_title)?.apply {
                text = secondRowTitle
            }
            baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_till_cancel)?.apply {
                text = ctx.getString(R.string.balance_usd_format, NumberFormatHelper.formatAmountForLocale(secondRowAmount.toString()))
            }
            baseBottomSheetDialog.findViewById<TextView>(R.id.tv_title)?.apply {
                text = heading
            }
            // Both KYC listeners receive canConvert and showGssKycRequireDialog. Only this one
            // receives trackConversionEvent and kycStatus.
            baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_tommorrow)
                ?.setOnClickListener(
                    UsdIdrKycClickListener(
                        trackConversionEvent,
                        kycStatus,
                        baseBottomSheetDialog,
                        ctx,
                        canConvert,
                        this,
                        fromDetailPage,
                        fxRate,
                        details,
                        showGssKycRequireDialog
                    )
                )
            // idrBalance is not displayed in this variant; it only reaches this listener,
            // alongside secondRowAmount.
            baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_till_cancel)
                ?.setOnClickListener(
                    IdrMarginKycClickListener(
                        this,
                        fromDetailPage,
                        canConvert,
                        ctx,
                        marginTransactionType,
                        amount,
                        idrBalance,
                        secondRowAmount,
                        details,
                        showGssKycRequireDialog,
                        baseBottomSheetDialog
                    )
                )
            baseBottomSheetDialog.show()
        }
    }
}
