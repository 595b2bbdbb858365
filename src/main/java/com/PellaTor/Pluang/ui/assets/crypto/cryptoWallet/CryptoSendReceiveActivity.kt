/*
 * Runs one screen for both receiving and sending a crypto asset: the "mode" extra picks which of
 * two layouts is shown, and only "DEPOSIT" counts as receiving. onCreate reads the extras, wires
 * every view to listener objects that call back into this activity, observes five view model
 * states and asks for the deposit address and tutorials. Choosing a network in the bottom sheet
 * comes back through onItemClick, which stores the network fields and redraws the active layout.
 * In receive mode that means the address, its QR code and tag; in send mode it means the input
 * fields and whether the submit button is enabled. Shared fields such as depositResponse,
 * selfTransferFlags and the selected network drive the tag checks, the analytics events and the
 * extras handed to CryptoWithdrawalAmountActivity.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pellator.Pluang.utils.CommonHelpers
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CheckBoxCheckedListener
import app.callbacks.CryptoSendReceiveClickListener
import app.callbacks.CryptoSendReceiveAddressClickListener
import app.callbacks.CryptoSendReceiveDismissListener
import app.callbacks.CryptoSendReceiveObserver
import app.callbacks.DialogCancelListener
import app.mapper.ViewUtils
import app.weldafen.observers.CheckedChangeDispatcher
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoSendReceiveBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseCenterScreenDialog
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonCenterDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoChooseNetworkAdapter
import com.pellator.Pluang.ui.referral.util.ImageDrawHelper
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.defaultInstance
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CryptoDepositAddressResponse
import com.pellator.domain.model.assets.crypto.CryptoDepositNetworks
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateInternalAddressRequest
import com.pellator.domain.model.wallet.RdnAccountBalanceInformation
import com.google.android.material.textfield.TextInputEditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.util.HashMap
import javax.inject.Inject

/**
 * Implements CryptoChooseNetworkAdapter.OnItemClick so the network adapter built in
 * showNetworkChooser can report the chosen row back to onItemClick.
 */
class CryptoSendReceiveActivity :
    BaseActivity<CryptoWalletViewModel>(),
    CryptoChooseNetworkAdapter.OnItemClick {

    /**
     * Filled by the component injection in onCreate, which has to run before the ViewModelProvider
     * line reads this lateinit field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Compared exactly against "DEPOSIT"; null or any other value, including a different letter
     * case, takes the send path everywhere isDepositMode is used.
     */
    var mode: String? = null
    var logo: String? = null
    /**
     * Stays 0 when the intent has no "assetId" extra; it is sent in the internal-address request
     * and forwarded to the withdrawal screen.
     */
    var assetId: Long = 0L
    var cryptoCurrency: String? = null
    var cryptoCurrencyName: String? = null
    lateinit var cryptoViewModel: CryptoWalletViewModel
    lateinit var binding: ActivityCryptoSendReceiveBinding
    /**
     * Network list and tag metadata for the asset. While it is null, isTagValid returns false, the
     * network chooser does nothing and the scan result skips address validation.
     */
    var depositResponse: CryptoDepositAddressResponse? = null
    /**
     * Kept so onItemClick can dismiss the chooser sheet that produced the selection.
     */
    var dialog: BaseBottomSheetDialog? = null
    /**
     * custodianAssetId and networkName are overwritten on every network selection, including with
     * null when the adapter passes null.
     */
    var custodianAssetId: String? = null
    var networkName: String? = null
    /**
     * Only assigned in receive mode; trackEvent adds it as wallet_address whenever it is non-null.
     */
    var depositAddress: String? = null
    var isPaused = false
    /**
     * True while the screen is forced to full brightness; originalBrightness holds the system
     * value to restore on the next toggle.
     */
    var brightnessAdjusted = false
    var originalBrightness = 0
    /**
     * Assigned only in the first branch of toggleScreenBrightness, so setScreenBrightness relies
     * on that call having happened first.
     */
    lateinit var cResolver: ContentResolver
    /**
     * A one-element array, so any object holding this reference can change element 0. When it is
     * true, the recipient name is not required for submit and openWithdrawalAmount sends
     * isSelfTransfer as true.
     */
    val selfTransferFlags = booleanArrayOf(false)
    /**
     * Lazy, so the helper is only built on first access, after the activity exists.
     */
    val imageDrawHelper by lazy { ImageDrawHelper(this) }
    /**
     * Info block of the last selected network's tag, or null when that network has no tag.
     */
    var tagInfo: RdnAccountBalanceInformation? = null
    /**
     * Original background of the recipient-name field, captured in send mode only; it stays null
     * in receive mode.
     */
    var editTextBackground: Drawable? = null

    /**
     * Order matters: injection before the view model lookup, intent extras before isDepositMode,
     * and layout visibility before loadInitialData starts the requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        cryptoViewModel = ViewModelProvider(this, viewModelFactory).get(CryptoWalletViewModel::class.java)

        binding = ActivityCryptoSendReceiveBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Missing string extras leave the matching fields null rather than empty.
        intent?.let {
            it.getStringExtra("mode")?.let { value -> mode = value }
            it.getStringExtra("cryptoCurrency")?.let { value -> cryptoCurrency = value }
            it.getStringExtra("cryptoCurrencyName")?.let { value -> cryptoCurrencyName = value }
            it.getStringExtra("logo")?.let { value -> logo = value }
            assetId = it.getLongExtra("assetId", 0L)
        }
        // Receive mode enables the submit button at once, while send mode starts disabled until
        // onItemClick runs its validation.
        if (isDepositMode()) {
            binding.tvHeading.text = getString(R.string.receive_crypto).format(cryptoCurrency)
            binding.layoutWalletDeposit.root.visibility = View.VISIBLE
            binding.layoutWalletWithdraw.root.visibility = View.GONE
            enableSubmitButton()
        } else {
            binding.tvHeading.text = getString(R.string.send_crypto).format(cryptoCurrency)
            binding.layoutWalletWithdraw.root.visibility = View.VISIBLE
            binding.layoutWalletDeposit.root.visibility = View.GONE
            binding.btnShare.text = getString(R.string.confirm_text)
            binding.layoutWalletWithdraw.ivQr.visibility = View.VISIBLE
            // Assigning filters replaces any filters from the layout; the same defaultInstance
            // filter is shared by the name, tag and address fields.
            binding.layoutWalletWithdraw.etRecipientName.filters = arrayOf<InputFilter>(defaultInstance)
            binding.layoutWalletWithdraw.etTags.filters = arrayOf<InputFilter>(defaultInstance)
            binding.layoutWalletWithdraw.etAddress.filters = arrayOf<InputFilter>(defaultInstance)
            // Read right after the filters are set and before any text watcher is attached below.
            editTextBackground = binding.layoutWalletWithdraw.etRecipientName.background
            disableSubmitButton()
        }
        initViews()
        loadInitialData()

        // Each listener gets this activity and a numeric code that tells the listener class which
        // view fired. CryptoSendReceiveAddressClickListener is built with two argument orders,
        // (binding, activity, code) and (activity, binding, code), so a new entry has to use the
        // order that goes with its code.
        binding.apply {
            layoutWalletDeposit.qrCode.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 0))
            layoutWalletDeposit.ivArrow.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 5))
            layoutWalletDeposit.tvNetworkValue.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 6))
            layoutWalletWithdraw.tvNetworkValue.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 7))
            layoutWalletWithdraw.ivArrow.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 8))
            layoutWalletDeposit.ivCopy.setOnClickListener(CryptoSendReceiveAddressClickListener(binding, this@CryptoSendReceiveActivity, 3))
            layoutWalletWithdraw.tvPaste.setOnClickListener(CryptoSendReceiveAddressClickListener(this@CryptoSendReceiveActivity, binding, 4))
            headerLayout.backIv.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 9))
            btnShare.setOnClickListener(CryptoSendReceiveAddressClickListener(this@CryptoSendReceiveActivity, binding, 5))
            layoutWalletWithdraw.ivQr.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 10))
            btnSave.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 1))
            ivTransactionHistory.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 2))
            // The checkbox change goes through CheckedChangeDispatcher with code 2, the activity
            // and the binding.
            layoutWalletWithdraw.cbCheck.setOnCheckedChangeListener(CheckedChangeDispatcher(2, this@CryptoSendReceiveActivity, binding))

            layoutWalletWithdraw.tilRecipientName.setEndIconOnClickListener(CryptoSendReceiveAddressClickListener(binding, this@CryptoSendReceiveActivity, 0))
            layoutWalletDeposit.ivTagInfo.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 3))
            layoutWalletDeposit.ivCopyTag.setOnClickListener(CryptoSendReceiveAddressClickListener(binding, this@CryptoSendReceiveActivity, 1))
            layoutWalletWithdraw.tvPasteTag.setOnClickListener(CryptoSendReceiveAddressClickListener(this@CryptoSendReceiveActivity, binding, 2))
            layoutWalletWithdraw.ivInfoTag.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 4))
            // Each withdraw input gets its own watcher holding the activity and the withdraw
            // layout binding.
            layoutWalletWithdraw.etAddress.addTextChangedListener(AddressTextWatcher(this@CryptoSendReceiveActivity, layoutWalletWithdraw))
            layoutWalletWithdraw.etRecipientName.addTextChangedListener(RecipientNameTextWatcher(this@CryptoSendReceiveActivity, layoutWalletWithdraw))
            layoutWalletWithdraw.etTags.addTextChangedListener(TagTextWatcher(this@CryptoSendReceiveActivity, layoutWalletWithdraw))
        }

        // One CryptoSendReceiveObserver per state, told apart by codes 0 to 4, with observation
        // bound to this activity's lifecycle.
        cryptoViewModel.apply {
            depositAddressState.observe(this@CryptoSendReceiveActivity, CryptoSendReceiveObserver(this@CryptoSendReceiveActivity, 0))
            validateAddressState.observe(this@CryptoSendReceiveActivity, CryptoSendReceiveObserver(this@CryptoSendReceiveActivity, 1))
            internalAddressState.observe(this@CryptoSendReceiveActivity, CryptoSendReceiveObserver(this@CryptoSendReceiveActivity, 2))
            sendReceiveTutorialState.observe(this@CryptoSendReceiveActivity, CryptoSendReceiveObserver(this@CryptoSendReceiveActivity, 3))
            withdrawalSenderNameState.observe(this@CryptoSendReceiveActivity, CryptoSendReceiveObserver(this@CryptoSendReceiveActivity, 4))
        }
    }

    /**
     * Case-sensitive comparison, so a mode of "deposit" counts as send mode.
     */
    fun isDepositMode(): Boolean {
        return mode == "DEPOSIT"
    }

    /**
     * The text is wrapped in a string template, so a null argument is copied as the four
     * characters "null". Any exception is logged and no toast is shown.
     */
    fun copyToClipboard(label: String, text: String?) {
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText(label, "$text")
            clipboard?.setPrimaryClip(clip)
            showCustomToast(100, this, getString(R.string.copied_text))
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }

    /**
     * The first call saves the current system brightness, sets 255 and marks the flag; the next
     * call restores the saved value and clears the flag. If the setting cannot be read, the flag
     * stays false and nothing changes.
     */
    fun toggleScreenBrightness() {
        if (!brightnessAdjusted) {
            cResolver = contentResolver
            try {
                originalBrightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS)
                setScreenBrightness(255)
                brightnessAdjusted = true
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
        } else {
            setScreenBrightness(originalBrightness)
            brightnessAdjusted = false
        }
    }

    /**
     * Writes the system setting and also scales the value into the window's 0 to 1 range: 255
     * gives 1.0f, and 128 gives about 0.502f.
     */
    fun setScreenBrightness(brightnessValue: Int) {
        Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, brightnessValue)
        val layerParams = window.attributes
        layerParams.screenBrightness = brightnessValue / 255.0f
        window.attributes = layerParams
    }

    /**
     * Starts the shimmer on the shimmer layout and hides the main content and both bottom buttons;
     * no code in this file shows them again.
     */
    fun hideContentViews() {
        app.crypto.overview.ViewUtils.startShimmer(
            binding.layoutCryptoSendReceiveShimmer,
            "layoutCryptoSendReceiveShimmer",
            binding.layoutCryptoSendReceiveShimmer
        )
        setVisibilityOnViews(
            View.GONE,
            binding.mainLayout,
            binding.btnSave,
            binding.btnShare
        )
    }

    /**
     * Opens the sheet only while the activity is not finishing and the loaded response has at
     * least one network. If the response is loaded with no networks in receive mode, the
     * generating-wallet dialog is shown instead. A null response, or an empty list in send mode,
     * does nothing.
     */
    fun showNetworkChooser() {
        if (!isFinishing && (depositResponse?.networks?.isNotEmpty() == true)) {
            // Stored in the field so onItemClick can dismiss this sheet after a row is picked.
            dialog = BaseBottomSheetDialog(this, R.layout.dialog_crypto_choose_network, true)
            val rvNetworks = dialog?.findViewById<RecyclerView>(R.id.rv_choose_network)
            val ivClose = dialog?.findViewById<AppCompatImageView>(R.id.iv_cross)
            val tvStatusContent = dialog?.findViewById<AppCompatTextView>(R.id.tv_status_content)
            ivClose?.setOnClickListener(
                CryptoSendReceiveClickListener(this, 11)
            )

            // The same test as isDepositMode, choosing the deposit or the withdrawal banner text.
            tvStatusContent?.text = if (mode == "DEPOSIT") {
                getString(R.string.choose_deposit_network_info_banner)
            } else {
                getString(R.string.choose_withdrawal_network_info_banner)
            }
            val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            rvNetworks?.layoutManager = linearLayoutManager
            rvNetworks?.itemAnimator = DefaultItemAnimator()
            // Passes this activity as the adapter's first argument, which matches the OnItemClick
            // interface this class implements, together with the current network list.
            rvNetworks?.adapter = CryptoChooseNetworkAdapter(this, depositResponse?.networks)
            dialog?.setOnDismissListener(CryptoSendReceiveDismissListener(this, 0))
            dialog?.show()
        } else if (depositResponse != null && depositResponse?.networks.isNullOrEmpty() && isDepositMode()) {
            showStatusDialog("generatingWallet")
        }
    }

    /**
     * Uses one full-screen layout for three statuses. An unknown status string still shows the
     * dialog, with only the listeners set and the layout's own texts and image left in place.
     */
    fun showStatusDialog(status: String) {
        if (!isFinishing) {
            BaseFullScreenDialog(this, R.layout.dialog_wallet_creation_failed).apply {
                val btnDone = findViewById<AppCompatButton>(R.id.btn_done)
                val backButton = findViewById<AppCompatImageView>(R.id.iv_back)
                val ivFailed = findViewById<AppCompatImageView>(R.id.iv_failed)
                val tvFailedTitle = findViewById<AppCompatTextView>(R.id.tv_failed_title)
                val tvFailedDesc = findViewById<AppCompatTextView>(R.id.tv_failed_desc)
                btnDone?.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 12))
                backButton?.setOnClickListener(CryptoSendReceiveClickListener(this@CryptoSendReceiveActivity, 13))
                setOnCancelListener(DialogCancelListener(this@CryptoSendReceiveActivity, 1))
                when (status) {
                    "generatingWallet" -> {
                        btnDone?.text = getString(R.string.okay_text)
                        tvFailedTitle?.text = getString(R.string.generating_wallet_address)
                        tvFailedDesc?.text = getString(R.string.generating_wallet_address_desc)
                        ivFailed?.setImageDrawable(ContextCompat.getDrawable(this@CryptoSendReceiveActivity, R.drawable.ic_generating_wallet))
                    }
                    "suspendedError" -> {
                        btnDone?.text = getString(R.string.okay_text)
                        tvFailedTitle?.text = getString(R.string.wallet_under_maintenance)
                        tvFailedDesc?.text = getString(R.string.wallet_under_maintenance_desc)
                        ivFailed?.setImageDrawable(ContextCompat.getDrawable(this@CryptoSendReceiveActivity, R.drawable.ic_coin_suspended))
                    }
                    "generalError" -> {
                        btnDone?.text = getString(R.string.okay_text)
                        // generalError reads differently by mode: receive mode shows a generic
                        // failure, send mode shows service maintenance with the suspended-coin
                        // image.
                        tvFailedTitle?.text = if (isDepositMode()) getString(R.string.oops_something_went_wrong) else getString(R.string.service_under_maintenance)
                        tvFailedDesc?.text = if (isDepositMode()) getString(R.string.wallet_general_error_popup_desc) else getString(R.string.try_again_after_service_resumes)
                        ivFailed?.setImageDrawable(ContextCompat.getDrawable(this@CryptoSendReceiveActivity, if (isDepositMode()) R.drawable.ic_crypto_general_error else R.drawable.ic_coin_suspended))
                    }
                }
                show()
            }
        }
    }

    /**
     * Shows nothing when description is null; a null title or button text is passed through as is.
     */
    fun showSingleButtonBottomSheet(title: String?, description: String?, buttonText: String?) {
        if (description != null) {
            BaseSingleButtonBottomSheetDialog(this, title, description, buttonText).show()
        }
    }

    /**
     * Encodes data into a QR matrix requested at 400 by 400 and paints set modules green003 and
     * the rest white. Pixels are stored row-major, so with width 400 the point x=3, y=2 goes to
     * index 2*400+3 = 803. Encoding errors propagate to the caller, which in onItemClick catches
     * them.
     */
    fun generateQrCode(data: String): Bitmap {
        val writer = QRCodeWriter()
        val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 400, 400, null)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (bitMatrix.get(x, y)) {
                    ContextCompat.getColor(this, R.color.green003)
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Handles a network picked in the chooser: it dismisses the sheet, stores the network fields
     * and then redraws either the receive or the send layout, with a suspended and an active case
     * for each.
     */
    override fun onItemClick(cryptoDepositNetworks: CryptoDepositNetworks?) {
        dialog?.dismiss()
        custodianAssetId = cryptoDepositNetworks?.custodianAssetId
        networkName = cryptoDepositNetworks?.networkName
        val tag = cryptoDepositNetworks?.tag
        tagInfo = tag?.info
        // The network label changes only when the new name is non-null, so a null name leaves the
        // previous label showing.
        cryptoDepositNetworks?.networkName?.let {
            binding.layoutWalletDeposit.tvNetworkValue.text = it
            binding.layoutWalletWithdraw.tvNetworkValue.text = it
        }
        // Receive mode always enables submit and relabels it as share, even when the network turns
        // out to be suspended.
        if (isDepositMode()) {
            enableSubmitButton()
            depositAddress = cryptoDepositNetworks?.depositAddress
            binding.btnShare.text = getString(R.string.share_wallet_address)
            // A suspended network hides the address row, both buttons, token, banner and tag,
            // shows the maintenance texts in grey and puts the suspended image in the QR view.
            if (cryptoDepositNetworks?.isAssetSuspended == true) {
                setVisibilityOnViews(
                    View.GONE,
                    binding.layoutWalletDeposit.llCopyAddress,
                    binding.btnShare,
                    binding.btnSave,
                    binding.layoutWalletDeposit.ivToken,
                    binding.layoutWalletDeposit.infoBanner.root,
                    binding.layoutWalletDeposit.clTag
                )
                setVisibilityOnViews(
                    View.VISIBLE,
                    binding.layoutWalletDeposit.tvChooseNetwork,
                    binding.layoutWalletDeposit.tvChooseNetworkDesc
                )
                binding.layoutWalletDeposit.tvChooseNetworkDesc.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.graya0
                    )
                )
                binding.layoutWalletDeposit.tvChooseNetwork.text = getString(R.string.network_under_maintenance)
                binding.layoutWalletDeposit.tvChooseNetworkDesc.text = getString(R.string.network_under_maintenance_desc)
                val suspendedNetwork = ContextCompat.getDrawable(this, R.drawable.ic_wallet_network_suspended)
                binding.layoutWalletDeposit.qrCode.setImageDrawable(suspendedNetwork)
            } else {
                setVisibilityOnViews(
                    View.GONE,
                    binding.layoutWalletDeposit.tvChooseNetwork,
                    binding.layoutWalletDeposit.tvChooseNetworkDesc
                )
                setVisibilityOnViews(
                    View.VISIBLE,
                    binding.layoutWalletDeposit.llCopyAddress,
                    binding.btnShare,
                    binding.btnSave,
                    binding.layoutWalletDeposit.infoBanner.root
                )
                // The active network fills the address field, QR code, warning text, disclaimer
                // dialog and tag section from the selected network.
                if (cryptoDepositNetworks != null) {
                    cryptoDepositNetworks.depositAddress.let {
                        if (it != null) {
                            binding.layoutWalletDeposit.etAddress.setText(it)
                            try {
                                // The token icon is shown before the QR is built, so it stays
                                // visible even when generation throws and only the toast appears.
                                binding.layoutWalletDeposit.ivToken.showView()
                                binding.layoutWalletDeposit.qrCode.setImageBitmap(generateQrCode(it))
                            } catch (exception: Exception) {
                                ErrorLogger.getInstance().logException(exception)
                                exception.printStackTrace()
                                Toast.makeText(this, getString(R.string.oops_message), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    cryptoDepositNetworks.addressWarningText?.let {
                        binding.layoutWalletDeposit.tvNetworkDisclaimer.showView()
                        binding.layoutWalletDeposit.tvNetworkDisclaimer.text = it
                    } ?: binding.layoutWalletDeposit.tvNetworkDisclaimer.hideView()
                    // The disclaimer dialog opens on every selection whose disclaimer has a
                    // description, even when the same network is picked again.
                    cryptoDepositNetworks.networkDisclaimer.let {
                        val title = it?.title
                        val description = it?.description
                        description?.let {
                            BaseSingleButtonCenterDialog(this, title, description, getString(R.string.understood)).show()
                        }
                    }
                    // The tag section is shown only for networks with a tag, and its info icon
                    // only when that tag has info.
                    cryptoDepositNetworks.tag.let {
                        if (it != null) {
                            binding.layoutWalletDeposit.clTag.showView()
                            binding.layoutWalletDeposit.tvTag.text = it.title
                            binding.layoutWalletDeposit.tvTagDisclaimer.text = it.disclaimer
                            binding.layoutWalletDeposit.tvTagValue.text = it.value
                            if (it.info != null) {
                                binding.layoutWalletDeposit.ivTagInfo.showView()
                            } else {
                                binding.layoutWalletDeposit.ivTagInfo.hideView()
                            }
                        } else {
                            binding.layoutWalletDeposit.clTag.hideView()
                        }
                    }
                }
                binding.layoutWalletDeposit.infoBanner.statusContent.apply {
                    // Fills the deposit banner from only_send_crypto_address with cryptoCurrency
                    // as its single format argument.
                    ViewUtils.setFormattedText(arrayOf<Any?>(cryptoCurrency), 1, getString(R.string.only_send_crypto_address), "format(format, *args)", binding.layoutWalletDeposit.infoBanner.statusContent)
                }
            }
        } else {
            // A suspended network in send mode hides every input, the paste rows and both buttons,
            // then shows the maintenance texts and icon. The submit state is left as it was.
            if (cryptoDepositNetworks?.isAssetSuspended == true) {
                setVisibilityOnViews(
                    View.GONE,
                    binding.layoutWalletWithdraw.tilAddress,
                    binding.layoutWalletWithdraw.llPasteAddress,
                    binding.layoutWalletWithdraw.cbCheck,
                    binding.layoutWalletWithdraw.tilRecipientName,
                    binding.btnShare,
                    binding.btnSave,
                    binding.layoutWalletWithdraw.tilTags,
                    binding.layoutWalletWithdraw.llPasteTag,
                    binding.layoutWalletWithdraw.tvNetworkDisclaimer
                )
                setVisibilityOnViews(
                    View.VISIBLE,
                    binding.layoutWalletWithdraw.tvChooseNetwork,
                    binding.layoutWalletWithdraw.tvChooseNetworkDesc,
                    binding.layoutWalletWithdraw.ivNetworkSuspended
                )
            } else {
                setVisibilityOnViews(
                    View.VISIBLE,
                    binding.layoutWalletWithdraw.tilAddress,
                    binding.layoutWalletWithdraw.llPasteAddress,
                    binding.btnShare
                )
                binding.layoutWalletWithdraw.tvNetworkDisclaimer.apply {
                    cryptoDepositNetworks?.addressWarningText?.let {
                        binding.layoutWalletWithdraw.tvNetworkDisclaimer.showView()
                        binding.layoutWalletWithdraw.tvNetworkDisclaimer.text = it
                    } ?: binding.layoutWalletWithdraw.tvNetworkDisclaimer.hideView()
                }
                binding.layoutWalletWithdraw.cbCheck.showView()
                binding.layoutWalletWithdraw.tilRecipientName.showView()
                // Tag inputs follow depositResponse.tagTitle, the response-level title, not the
                // tag of the network just selected.
                if (depositResponse?.tagTitle != null) {
                    binding.layoutWalletWithdraw.tilTags.showView()
                    binding.layoutWalletWithdraw.llPasteTag.showView()
                } else {
                    binding.layoutWalletWithdraw.tilTags.hideView()
                    binding.layoutWalletWithdraw.llPasteTag.hideView()
                }
                setVisibilityOnViews(
                    View.GONE,
                    binding.layoutWalletWithdraw.tvChooseNetwork,
                    binding.layoutWalletWithdraw.tvChooseNetworkDesc,
                    binding.layoutWalletWithdraw.ivNetworkSuspended
                )
                // The recipient name is only required when the transfer is not to the user's own wallet
                val addressInputValid = if (!binding.layoutWalletWithdraw.etAddress.text.isNullOrEmpty()) {
                    if (!selfTransferFlags[0]) {
                        !binding.layoutWalletWithdraw.etRecipientName.text.isNullOrEmpty()
                    } else {
                        true
                    }
                } else {
                    false
                }
                // Both checks must pass. For example, with address "abc", self-transfer off and an
                // empty recipient name, the address check fails and the button is disabled. With a
                // name filled in but a mandatory tag left blank, isTagValid fails and the button
                // stays disabled.
                updateSubmitState(addressInputValid, isTagValid())
            }
        }
        // Runs after both branches, so a suspended network is still reported as selected; only the
        // event name depends on the mode.
        if (isDepositMode()) {
            trackEvent("crypto_wallet_receive_interaction", "wallet_network_selected", null, false)
        } else {
            trackEvent("crypto_wallet_send_interaction", "wallet_network_selected", null, false)
        }
    }

    /**
     * Shows the reminder only when the response has a tag title and the preference flag
     * "is_withdrawal_tag_dialog_checked" is not set; otherwise it goes straight to
     * openWithdrawalAmount. Titles are matched ignoring case, and any other title leaves both
     * texts empty.
     */
    fun showTagInclusionDialog() {
        if (depositResponse?.tagTitle != null && !sharedPreferenceHelper.samplePreference.getBooleanFlag("is_withdrawal_tag_dialog_checked")) {
            BaseCenterScreenDialog(this, R.layout.dialog_withdrawal_tag_included).apply {
                val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
                val tvDesc = findViewById<AppCompatTextView>(R.id.tv_desc)
                val checkBox = findViewById<CheckBox>(R.id.cb_check)
                val clMain = findViewById<ConstraintLayout>(R.id.cl_main)
                // setOnClickListener makes the view clickable even with a null listener, so the
                // root takes taps without acting on them.
                clMain?.setOnClickListener(null)
                when {
                    depositResponse?.tagTitle.equals("TAG", true) -> {
                        tvTitle?.text = getString(R.string.make_sure_tag_is_included)
                        tvDesc?.text = getString(R.string.make_sure_tag_is_included_popup)
                    }

                    depositResponse?.tagTitle.equals("MEMO", true) -> {
                        tvTitle?.text = getString(R.string.make_sure_memo_is_included)
                        tvDesc?.text = getString(R.string.make_sure_memo_is_included_popup)
                    }
                    depositResponse?.tagTitle.equals("NOTE", true) -> {
                        tvTitle?.text = getString(R.string.make_sure_note_is_included)
                        tvDesc?.text = getString(R.string.make_sure_note_is_included_popup)
                    }
                    else -> {
                        tvTitle?.text = ""
                        tvDesc?.text = ""
                    }
                }

                // Shared between the button and the checkbox listeners
                val isChecked = booleanArrayOf(false)
                // The button listener gets the activity, the shared checked flag and the dialog
                // itself; the checkbox listener below writes into the same array.
                val btnUnderstand = findViewById<AppCompatButton>(R.id.btn_understand)
                btnUnderstand?.setOnClickListener(
                    WithdrawalTagDialogClickListener(this@CryptoSendReceiveActivity, isChecked, this@apply)
                )
                checkBox?.setOnCheckedChangeListener(CheckBoxCheckedListener(isChecked))
                show()
            }
        } else {
            openWithdrawalAmount()
        }
    }

    /**
     * The deposit address is requested only when both currency and mode are present; tutorials
     * need only the mode.
     */
    fun loadInitialData() {
        cryptoCurrency?.let { currency ->
            mode?.let { cryptoViewModel.getDepositAddress(currency, it) }
        }
        mode?.let { cryptoViewModel.getTutorials(it) }
    }

    /**
     * Returns false with no response loaded, and true when there is no tag title or the tag is not
     * mandatory. A mandatory tag needs non-blank text, so "  " fails. If the title is set but
     * isTagMandatory is null, the result is false.
     */
    fun isTagValid(): Boolean {
        if (depositResponse == null) return false
        return when {
            depositResponse?.tagTitle == null -> true
            depositResponse?.isTagMandatory == false -> true
            depositResponse?.isTagMandatory == true -> binding.layoutWalletWithdraw.etTags.text.toString().trim().isNotEmpty()
            else -> false
        }
    }

    /**
     * isActivated is cleared together with isEnabled so both view states change at once.
     */
    fun disableSubmitButton() {
        binding.btnShare.apply {
            isEnabled = false
            isActivated = false
        }
    }

    /**
     * Only request 100 with RESULT_OK and data is handled. The scanned address replaces the
     * address field with the cursor at its end, and the internal-address check runs unless a
     * mandatory tag is still empty. With no response loaded, no check runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
                trackEvent("crypto_wallet_send_interaction", "scan", null, false)
                // The extra key contains a space and has to match the key used by the scanning
                // screen.
                val result = data.getStringExtra("deposit address")
                binding.layoutWalletWithdraw.etAddress.apply {
                    setText(result)
                    requestFocus()
                    setSelection(text.toString().length)
                }
                if (depositResponse != null) {
                    if (depositResponse?.tagTitle != null && depositResponse?.isTagMandatory == true) {
                        if (!binding.layoutWalletWithdraw.etTags.text.isNullOrEmpty()) {
                            validateInternalAddress()
                        }
                    } else {
                        validateInternalAddress()
                    }
                }
            }
        }
    }

    /**
     * The tag is sent only when its trimmed text is non-empty, otherwise as null. No request is
     * made while the trimmed address is empty.
     */
    fun validateInternalAddress() {
        val tagValue = if (ViewUtils.getTrimmedLength(binding.layoutWalletWithdraw.etTags) > 0) CommonHelpers.trimmedText(binding.layoutWalletWithdraw.etTags) else null
        if (ViewUtils.getTrimmedLength(binding.layoutWalletWithdraw.etAddress) > 0) {
            cryptoViewModel.isInternalAddress(
                CryptoValidateInternalAddressRequest(
                    assetId,
                    CommonHelpers.trimmedText(binding.layoutWalletWithdraw.etAddress),
                    tagValue
                )

            )
        }
    }

    fun enableSubmitButton() {
        binding.btnShare.apply {
            isEnabled = true
            isActivated = true
        }
    }

    /**
     * Enables submit only when both flags are true; onItemClick passes the tag check as the second
     * flag.
     */
    fun updateSubmitState(addressInputValid: Boolean, senderNameValid: Boolean) {
        if (addressInputValid && senderNameValid) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    /**
     * The page number goes into the map as an Int and into the bundle as its string form.
     */
    fun trackTutorialSwipe(page: Int) {
        val params = HashMap<String, Any>()
        val bundle = ViewUtils.createEmptyBundle("page", "CT_PAGE")
        params["page"] = page
        bundle.putString("page", page.toString())
        eventTracker.trackEventWithParamsAndBundle("tutorial_swipe", params, bundle)
    }

    /**
     * For request 101, an empty result array is treated like a denial and shows the permissions
     * toast; super is called in every case.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 101 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showCustomToast(100, this, getString(R.string.permissions_needed))
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Adds product, network, address and failure keys only when they are non-null, to both the map
     * and the bundle. For example, in send mode with network "ERC20" and no failure, the event
     * carries action, product name and symbol, and wallet_network, but no wallet_address.
     */
    fun trackEvent(event: String, action: String, failure: String?, isShared: Boolean) {
        val params = HashMap<String, Any>()
        val bundle = ViewUtils.createEmptyBundle("action", "CT_ACTION")
        params["action"] = action
        bundle.putString("action", action)
        cryptoCurrencyName?.let {
            params["product_name"] = it
            bundle.putString("product_name", it)
        }
        cryptoCurrency?.let {
            params["product_symbol"] = it
            bundle.putString("product_symbol", it)
        }
        networkName?.let {
            params["wallet_network"] = it
            bundle.putString("wallet_network", it)
        }

        depositAddress?.let {
            params["wallet_address"] = it
            bundle.putString("wallet_address", it)
        }
        failure?.let {
            params["failure"] = it
            bundle.putString("failure", it)
        }
        if (isShared) {
            params["wallet_address_shared_method"] = "social_media"
            bundle.putString("wallet_address_shared_method", "social_media")
        }
        eventTracker.trackEventWithParamsAndBundle(event, params, bundle)
    }

    /**
     * Collects the current inputs and starts the withdrawal amount screen. The local named address
     * actually holds cryptoCurrency and is sent under "cryptoCurrency". tagValue is sent even when
     * empty, and tagConst may be null.
     */
    fun openWithdrawalAmount() {
        val address = cryptoCurrency
        val cryptoCurrencyName = this.cryptoCurrencyName
        val assetId = this.assetId
        val destinationAddress = CommonHelpers.trimmedText(binding.layoutWalletWithdraw.etAddress)
        val custodianAssetId = this.custodianAssetId
        val networkName = this.networkName
        val isSelfTransfer = selfTransferFlags[0]
        val recipientName = CommonHelpers.trimmedText(binding.layoutWalletWithdraw.etRecipientName)
        val tagConst = depositResponse?.tagTitle
        val tagValue = binding.layoutWalletWithdraw.etTags.text.toString().trim()
        val intent = Intent(this, CryptoWithdrawalAmountActivity::class.java)
        intent.putExtra("cryptoCurrency", address)
        intent.putExtra("cryptoCurrencyName", cryptoCurrencyName)
        intent.putExtra("assetId", assetId)
        intent.putExtra("destinationAddress", destinationAddress)
        intent.putExtra("custodianAssetId", custodianAssetId)
        intent.putExtra("networkName", networkName)
        intent.putExtra("isSelfTransfer", isSelfTransfer)
        intent.putExtra("recipientName", recipientName)
        intent.putExtra("tagConst", tagConst)
        intent.putExtra("tagValue", tagValue)
        startActivity(intent)
    }

    /**
     * Pastes the trimmed text of the first clip item and moves the cursor to the end. An empty
     * clipboard or a non-text clip does nothing, and an exception, such as a clip with no items,
     * is only logged.
     */
    fun pasteFromClipboard(etPaste: TextInputEditText) {
        try {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.primaryClip?.getItemAt(0)?.text?.let {
                etPaste.setText(it.trim())
                etPaste.requestFocus()
                etPaste.setSelection(etPaste.text.toString().length)
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }

    /**
     * Renders the QR container into a bitmap at its measured size; an unmeasured view (zero width
     * or height) gives an error toast and nothing is saved.
     */
    fun saveQrCodeToGallery() {
        val clQrCode = binding.layoutWalletDeposit.clQrCode
        var bitmap: Bitmap? = null
        try {
            if (clQrCode.measuredWidth > 0 && clQrCode.measuredHeight > 0) {
                bitmap = Bitmap.createBitmap(clQrCode.measuredWidth, clQrCode.measuredHeight, Bitmap.Config.ARGB_8888)
                clQrCode.draw(Canvas(bitmap))
            } else {
                showCustomToast(100, this, getString(R.string.oops_message))
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            showCustomToast(100, this, getString(R.string.oops_message))
        }

        if (bitmap != null) {
            ImageDrawHelper.saveImageToGallery(this, bitmap)
            // The saved toast is shown once saveImageToGallery returns.
            showCustomToast(100, this, getString(R.string.saved_in_gallery))
        }
    }

    /**
     * Builds the intent with the same extra keys that onCreate reads; assetId is a Long to match
     * getLongExtra.
     */
    companion object {
        fun createIntent(
            activity: Activity,
            mode: String?,
            cryptoCurrency: String?,
            cryptoCurrencyName: String?,
            assetId: Long,
            logo: String?
        ): Intent {
            val intent = ViewUtils.createIntentWithExtra(
                activity,
                CryptoSendReceiveActivity::class.java,
                "mode",
                mode
            )
            intent.putExtra("assetId", assetId)
            intent.putExtra("logo", logo)
            intent.putExtra("cryptoCurrency", cryptoCurrency)
            intent.putExtra("cryptoCurrencyName", cryptoCurrencyName)
            return intent
        }
    }
}
