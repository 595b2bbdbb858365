/*
 * Shows a confirmation screen for a bank-transfer top-up, or a refund request when refundEnabled
 * is set, built from the extras that createIntent writes and onCreate reads back. onCreate injects
 * dependencies, builds the view model and binding, then formats the amount, wires click listeners,
 * starts a countdown to the deadline and subscribes BcaTopUpObserver to three view-model states.
 * Clicks and results go to BcaTopUpClickListener and BcaTopUpObserver, each built with this
 * activity and a number. The activity keeps public state, such as bankList, bankListAdapter and
 * selectedBankIndex, which BankSearchTextWatcher reads to filter banks. Photos return through
 * onActivityResult, bank choices through onItemClicked, and onDestroy cancels the countdown.
 */
package com.pellator.Pluang.ui.wallet.topUp

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityBcaTopupPaymentConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.bank.addBankAccount.ConvertedDataBank
import com.pellator.Pluang.ui.bank.addBankAccount.SearchBankListAdapter
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.getFilePathFromUri
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerState
import com.pellator.domain.model.userBankAccount.Bank
import com.pellator.domain.utils.DateHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.sql.Timestamp
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import app.pocket.DateSetListener
import app.topup.click.BcaTopUpClickListener
import app.topup.click.BcaTopUpObserver

/**
 * Besides being the screen, acts as the SearchBankListAdapter click callback, so a tap on a bank
 * row lands in onItemClicked below.
 */
class BcaTopUpPaymentConfirmationActivity : BaseActivity<WalletViewModel>(), SearchBankListAdapter.onItemClick {
    /**
     * Filled by the component injection in onCreate, which must run before the view model is
     * created from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var walletViewModel: WalletViewModel

    lateinit var binding: ActivityBcaTopupPaymentConfirmationBinding

    var amount: Long = 0
    var topUpId: Long = 0
    /**
     * Start time of the top-up; when null no countdown runs.
     */
    var createdAt: Timestamp? = null
    /**
     * Added to createdAt's milliseconds to get the deadline, so it is a duration in milliseconds.
     */
    var validTill: Long = 0
    var refundEnabled: Boolean = false
    var isFromTopUpActivity: Boolean = true

    var datePickerDialog: DatePickerDialog? = null

    /**
     * Captured once when the activity is built; the date picker opens on this date and cannot go
     * past it.
     */
    val calendar: Calendar = Calendar.getInstance()

    var receiptFile: File? = null

    /**
     * The two request codes route onActivityResult to the camera branch or the gallery branch.
     */
    val cameraRequestCode = 1
    val galleryRequestCode = 2
    var savedTransferNote: String? = null

    var bankListDialog: BaseFullScreenDialog? = null
    var bankListAdapter: SearchBankListAdapter? = null
    /**
     * The unfiltered bank list; BankSearchTextWatcher filters it and compares sizes against it to
     * decide which index to select.
     */
    var bankList: ArrayList<ConvertedDataBank>? = null
    /**
     * Index restored into the adapter by BankSearchTextWatcher when the search matches every bank.
     */
    var selectedBankIndex   = 0
    var banks: List<Bank>? = null

    var selectedBank: ConvertedDataBank? = null

    private var countDownTimer: CountDownTimer? = null

    /** Whether the sender's account name was found for the account number given (the continue button needs it). */
    var unusedFlag = false

    /** Hides the account-name error of an earlier lookup before a new one. */
    fun clearErrors() {
        binding.tvAccountNameError.hideView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as MainApplication).component.inject(this)
        // Uses viewModelFactory, so it throws an uninitialized-property error if the inject call
        // above is skipped or moved after it.
        walletViewModel = ViewModelProvider(this, viewModelFactory).get(WalletViewModel::class.java)
        binding =
            ActivityBcaTopupPaymentConfirmationBinding.inflate(
                layoutInflater,
                null,
                false
            )
        // Every later binding access depends on the assignment above, so view setup must come
        // after it.
        setContentView(binding.root)

        // Missing extras fall back to defaults: 0 for the ids, amount and validTill, false for
        // refundEnabled, true for isFromTopUpActivity; createdAt becomes null if absent or not a
        // Timestamp.
        intent?.let {
            topUpId = it.getLongExtra("topUpId", 0)
            amount = it.getLongExtra("amount", 0)
            createdAt = it.getSerializableExtra("createdAt") as? Timestamp
            validTill = it.getLongExtra("validTill", 0)
            refundEnabled = it.getBooleanExtra("refundEnabled", false)
            isFromTopUpActivity = it.getBooleanExtra("isFromTopUpActivity", true)
        }

        initViewModelObservers()
        // A zero amount leaves tvTransferAmountValue as the layout defines it.
        if (amount != 0L) {
            val spannableStringBuilder = SpannableStringBuilder()
            val resultString = getString(
                R.string.rupiah_balance_format,
                NumberFormatHelper.formatAmountForLocale(amount.toString()),
            )
            // The last six characters of the formatted amount get a highlighted background
            val trailingZeros = 6
            // Example: a 12-character formatted string shows its first 6 characters in textColor
            // and its last 6 on a greenCEFDark background; a string shorter than 6 is shown
            // unstyled.
            if (resultString.length >= trailingZeros) {
                val firstPart = resultString.substring(0, resultString.length - trailingZeros)
                val secondPart = resultString.substring(resultString.length - trailingZeros)

                val foreground = SpannableString(firstPart)
                foreground.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.textColor,
                        ),
                    ),
                    0,
                    foreground.length,
                    0,
                )
                spannableStringBuilder.append(foreground)

                val background = SpannableString(secondPart)
                background.setSpan(
                    BackgroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.greenCEFDark,
                        ),
                    ),
                    0,
                    background.length,
                    0,
                )
                spannableStringBuilder.append(background)

                binding.tvTransferAmountValue.setText(
                    spannableStringBuilder,
                    TextView.BufferType.SPANNABLE,
                )
            } else {
                binding.tvTransferAmountValue.text = resultString
            }
        }
        // Refund mode swaps the header and button texts and hides the transfer amount group;
        // otherwise the group is shown with payment-confirmation texts.
        if (refundEnabled) {
            binding.headerLayout.headerText.text = getString(R.string.refund_details)
            binding.btnContinue.text = getString(R.string.request_refund)
            binding.groupBcaTransferAmountView.hideView()
        } else {
            binding.groupBcaTransferAmountView.showView()
            binding.btnContinue.text = getString(R.string.send_payment_confirmation)
            binding.headerLayout.headerText.text = getString(R.string.payment_confirmation)
        }

        // Each clickable view gets its own BcaTopUpClickListener with this activity and a distinct
        // number, 0 to 7 across this method.
        binding.headerLayout.backButton.setOnClickListener(BcaTopUpClickListener(this, 0))
        binding.tvTransferDate.setOnClickListener(BcaTopUpClickListener(this, 1))
        binding.btnContinue.setOnClickListener(BcaTopUpClickListener(this, 2))
        binding.tilTransferDate.setEndIconOnClickListener(BcaTopUpClickListener(this, 3))
        binding.bankDetailCons.setOnClickListener(BcaTopUpClickListener(this, 4))
        // The sender account name cannot be typed into and is drawn grayed out.
        binding.etSenderBankAccountName.isEnabled = false
        binding.etSenderBankAccountName.background =
            ContextCompat.getDrawable(
                binding.etSenderBankAccountName.context,
                R.drawable.background_graye8_4_corner_graye8_body,
            )
        binding.etSenderBankAccountName.setTextColor(
            ContextCompat.getColor(
                binding.etSenderBankAccountName.context,
                R.color.grayA0A4AB,
            ),
        )
        binding.tilSenderBankAccountName.setEndIconTintList(ColorStateList.valueOf(Color.parseColor("#9BA8A4")))

        binding.tvVerify.setOnClickListener(BcaTopUpClickListener(this, 5))

        binding.tvTransferAmountContent.setHtmlText(getString(R.string.transfer_last_5_digit))

        // tvVerify is visible only while the account number holds at least one character; clearing
        // the field hides it again.
        binding.etAccountNumber.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (!editable.isNullOrEmpty() && editable.length > 0) {
                        binding.tvVerify.showView()
                    } else {
                        binding.tvVerify.hideView()
                    }
                }
            },
        )
        // Configures the customer-support banner with the INFO style, icon, texts and action
        // label, hides its right image and arrow, and makes the whole banner clickable with code
        // 6.
        with(binding.clCustomerSupport) {
            this.visibility = View.VISIBLE
            setBackground(BannerState.INFO)
            findViewById<AppCompatImageView>(R.id.iv_banner).apply {
                this.setImageDrawable(ContextCompat.getDrawable(this@BcaTopUpPaymentConfirmationActivity, R.drawable.ic_customer_support))
            }
            findViewById<AppCompatTextView>(R.id.tv_title).text =
                getString(
                    R.string.have_a_problem_with_transaction,
                )
            findViewById<AppCompatTextView>(R.id.tv_desc).text =
                getString(
                    R.string.please_contact_cs,
                )
            findViewById<AppCompatTextView>(R.id.tv_dismiss).apply {
                this.text = getString(R.string.contact_us_text)
            }
            findViewById<View>(R.id.iv_banner_right).hideView()
            findViewById<View>(R.id.iv_arrow).hideView()

            setOnClickListener(BcaTopUpClickListener(this@BcaTopUpPaymentConfirmationActivity, 6))
        }

        // Example: createdAt at T, validTill 3,600,000 and now T + 600,000 give 3,000,000 ms
        // remaining, so the timer counts down from 50 minutes.
        createdAt?.let { createdAt ->
            val currentTime = System.currentTimeMillis()
            val deadline = createdAt.time + validTill
            val remainingTime = deadline - currentTime

            // A deadline already passed starts no timer, leaving tvCompleteTransferTimer
            // untouched.
            if (remainingTime > 0) {
                // Start countdown timer
                countDownTimer = object : CountDownTimer(remainingTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Called about once per second with the milliseconds still left.
                        binding.tvCompleteTransferTimer.text = DateHelper.formatElapsedTime(millisUntilFinished)
                    }

                    // Nothing happens at zero; the text from the last tick stays on screen.
                    override fun onFinish() {
                    }
                }.start()
            }
        }

        binding.paymentProofLayout.setOnClickListener(BcaTopUpClickListener(this, 7))

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed;
        // codes 0 to 2 distinguish create, bank list and account name states.
        walletViewModel.bcaTopUpCreateState.observe(this, BcaTopUpObserver(this, 0))
        walletViewModel.bankListState.observe(this, BcaTopUpObserver(this, 1))
        walletViewModel.accountNameState.observe(this, BcaTopUpObserver(this, 2))
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera branch acts only on RESULT_OK and reads the photo from receipt1.jpg in the
        // app's external files directory before compressing and displaying it.
        if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                try {
                    val dir = MainApplication.instance.getExternalFilesDir(null)
                    receiptFile = File(dir, "receipt1.jpg")
                    ImageHelper.compressFile(receiptFile!!)
                    ImageHelper.loadFileWithResult(
                        this,
                        receiptFile!!,
                        binding.ivPaymentProof,
                    ).observe(this, BcaTopUpObserver(this, 3))
                } catch (e: Exception) {
                    // Exceptions are logged and swallowed, so a failed load keeps the screen open;
                    // receiptFile may already point at the file.
                    ErrorLogger.getInstance().logException(e)
                }
            }
        } else if (requestCode == galleryRequestCode) {
            // The gallery branch checks only that the result carries a URI, not the result code.
            if (data?.data != null) {
                val imageUri: Uri? = data.data
                try {
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        25,
                        baos,
                    )
                    if (imageUri != null) {
                        // receiptFile becomes the path resolved from the content URI; the load
                        // result reaches BcaTopUpObserver with code 4.
                        receiptFile = File(getFilePathFromUri(this, imageUri))
                        ImageHelper.loadFileWithResult(
                            this,
                            receiptFile!!,
                            binding.ivPaymentProof,
                        ).observe(this, BcaTopUpObserver(this, 4))
                    }
                } catch (e: Exception) {
                    ErrorLogger.getInstance().logException(e)
                }
            }
        }
    }

    fun showDatePicker() {
        // The dialog is created once and reused, so later calls reopen it with the date last
        // picked.
        if (datePickerDialog == null) {
            datePickerDialog =
                DatePickerDialog(
                    this,
                    DateSetListener(this, 1),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                )
            // Caps selectable dates at the moment calendar was captured.
            datePickerDialog?.datePicker?.maxDate = calendar.timeInMillis
        }

        datePickerDialog?.show()
    }

    override fun onItemClicked(position: Int) {
        // Looks the bank up in the full bankList by position; a null list leaves selectedBank null
        // and the views unchanged.
        selectedBank = bankList?.get(position)
        selectedBank?.let {
            binding.tvBankName.text = it.bankCode
            binding.bankLogo.visibility = View.VISIBLE
            ImageHelper.loadImage(
                this,
                it.logoUrl,
                binding.bankLogo,
                R.drawable.ic_bank_default,
            )
        }

        // The dialog is dismissed whether or not a bank was found.
        bankListDialog?.dismiss()
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from writing into views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object {
        /**
         * The extra keys must match the ones read in onCreate; a null Long argument is read back
         * there as its default.
         */
        fun createIntent(
            activity: BaseActivity<*>,
            topUpId: Long?,
            amount: Long?,
            createdAt: Timestamp?,
            validTill: Long?,
            refundEnabled: Boolean,
            isFromTopUpActivity: Boolean,
        ): Intent =
            Intent(activity, BcaTopUpPaymentConfirmationActivity::class.java).apply {
                putExtra("topUpId", topUpId)
                putExtra("amount", amount)
                putExtra("createdAt", createdAt)
                putExtra("validTill", validTill)
                putExtra("refundEnabled", refundEnabled)
                putExtra("isFromTopUpActivity", isFromTopUpActivity)
            }
    }
}
