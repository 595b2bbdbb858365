/*
 * Shows how to top up a wallet by bank transfer, in one of two modes chosen from the launch
 * intent. With a serializable "data" extra, a BankAndEWalletItem fills the header, banner,
 * instructions, virtual account fields and bank list directly, with no network work. Otherwise,
 * with a nonzero "topupId" extra, dependencies are injected, a WalletViewModel is obtained, its
 * detail and cancel states are observed and the detail is requested. Click listeners for back,
 * copy and the additional info text are set in either mode, and a countdown timer held here is
 * cancelled when the activity is destroyed.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ActivityTopUpDetailBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setHtmlWithBullets
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.wallet.topUp.virtualAccount.BankAndEWalletItem
import com.pellator.domain.model.wallet.topUp.virtualAccount.TransferBankItem
import app.topup.listeners.TopUpDetailClickListener
import java.util.regex.Pattern
import javax.inject.Inject

class TopUpDetailActivity : BaseActivity<WalletViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set only in the "data" launch mode; stays null when the screen is opened by top-up id.
     */
    var selectedItem: BankAndEWalletItem? = null
    lateinit var binding: ActivityTopUpDetailBinding
    lateinit var walletViewModel: WalletViewModel
    /**
     * Target of the first anchor found in the first bank's additional info HTML, or null when
     * there is none.
     */
    var additionalInfoLink: String? = null
    /**
     * Only onWindowFocusChanged sets this, and only to true, so copyToClipboard does nothing until
     * the window has been focused once.
     */
    var hasWindowFocus = false
    /**
     * Zero means no top-up id; loadBcaTopUpDetails skips the request in that case.
     */
    var topupId: Long = DEFAULT_FLAG.toLong()
    var countDownTimer: CountDownTimer? = null
    var fromTopUpActivity: Boolean? = null

    companion object {
        const val DEFAULT_FLAG = 0

        /** The header's back button: leaves the detail screen. */
        @JvmStatic
        fun handleBackClick(activity: TopUpDetailActivity) {
            activity.onBackPressed()
        }

        /**
         * Builds the launch intent for the top-up id mode; a topupId of 0 makes onCreate skip that
         * mode, since it equals DEFAULT_FLAG.
         */
        fun createIntent(
            context: Context,
            topupId: Long?,
            isFromTopUpActivity: Boolean?
        ): Intent {
            val intent = Intent(context, TopUpDetailActivity::class.java)
            intent.putExtra("topupId", topupId)
            intent.putExtra("isFromTopUpActivity", isFromTopUpActivity)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTopUpDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()

        if (intent != null) {
            // The item extra takes precedence: when it is present, any topupId extra is ignored
            // and no injection or ViewModel setup happens.
            if (intent.getSerializableExtra("data") != null) {
                intent.getSerializableExtra("data")?.let {
                    selectedItem = it as BankAndEWalletItem

                    selectedItem?.let { item ->
                        binding.header.headerText.text = item.title
                        // A null banner description hides the whole banner container; an empty one
                        // still shows it with blank text.
                        when (item.bannerDescription != null) {
                            true -> {
                                binding.bankCons.visibility = View.VISIBLE
                                binding.tv.text = item.bannerDescription
                            }

                            false -> {
                                binding.bankCons.visibility = View.GONE
                            }
                        }
                        if (item.icon != null) {
                            ImageHelper.loadImage(
                                this,
                                item.defaultIcon,
                                binding.ivBank,
                                R.color.graycc
                            )
                        }

                        if (item.instructionsTitle?.isNotEmpty() == true) {
                            binding.tvInstructionsTitle.text = item.instructionsTitle
                            binding.tvInstructionsTitle.visibility = View.VISIBLE
                        }

                        if (item.instructionsSubTitle?.isNotEmpty() == true) {
                            binding.tvInstructionsSubTitle.text = item.instructionsSubTitle
                            binding.tvInstructionsSubTitle.visibility = View.VISIBLE
                        }

                        if (item.transferFromBanks?.isNotEmpty() == true) {
                            // Only the first bank feeds the icon, virtual account and info texts,
                            // while the full list goes to the adapter in setupBankList; this icon
                            // load replaces any icon loaded above into the same view.
                            val transferFromBanksItem = item.transferFromBanks!![0]
                            ImageHelper.loadImage(
                                this,
                                transferFromBanksItem.detailPageIcon,
                                binding.ivBank,
                                R.color.graycc
                            )
                            binding.tvVirtualAccount.text = transferFromBanksItem.viaAccountTitle
                            binding.virtualAccountTvValue.text = transferFromBanksItem.virtualAccountNumber
                            setHtmlText(binding.tvVaInfo, transferFromBanksItem.vaInfoText)
                            if (transferFromBanksItem.additionalInfo != null) {
                                setHtmlWithBullets(
                                    binding.tvAdditionalInfo,
                                    transferFromBanksItem.additionalInfo
                                )
                            }
                            // Take the target of the first link in the additional info HTML
                            val additionalInfo = transferFromBanksItem.additionalInfo
                            // Non-greedy match of an anchor whose only attribute is a
                            // double-quoted href: <a href="X">here</a> yields X, while an anchor
                            // carrying any other attribute does not match.
                            val pattern = Pattern.compile("<a\\s+href=\"(.*?)\">.*?</a>")
                            val matcher = pattern.matcher(additionalInfo.orEmpty())

                            val externalLink = when {
                                matcher.find() -> matcher.group(1)
                                else -> null
                            }

                            this.additionalInfoLink = externalLink
                            removeLinksUnderline(binding.tvAdditionalInfo)
                            removeLinksUnderline(binding.tvVaInfo)

                            if (transferFromBanksItem.vaInfoText?.isNotEmpty() == true) {
                                binding.tvVaInfo.visibility = View.VISIBLE
                            } else
                                binding.tvVaInfo.visibility = View.GONE

                            if (transferFromBanksItem.additionalInfo?.isNotEmpty() == true) {
                                binding.tvAdditionalInfo.visibility = View.VISIBLE
                            } else
                                binding.tvAdditionalInfo.visibility = View.GONE

                            // Case-insensitive, so "plain" or "Plain" also shows this section.
                            if (item.listType?.equals("PLAIN", true) == true) {
                                binding.clVaWithOwnVa.visibility = View.VISIBLE
                            } else
                                binding.clVaWithOwnVa.visibility = View.GONE

                            setupBankList(item.listType, item.transferFromBanks)
                        }
                    }
                }
            } else if (intent.getLongExtra("topupId", DEFAULT_FLAG.toLong()) != DEFAULT_FLAG.toLong()) {
                (applicationContext as MainApplication).component.inject(this)
                // Injection must come first, since viewModelFactory is lateinit and is filled only
                // by the component.
                walletViewModel = ViewModelProvider(this, viewModelFactory)[WalletViewModel::class.java]
                topupId = intent.getLongExtra("topupId", DEFAULT_FLAG.toLong())
                fromTopUpActivity = intent.getBooleanExtra("isFromTopUpActivity", false)
                binding.bankCons.visibility = View.GONE
                // Both observers are tied to this activity's lifecycle, so LiveData stops
                // delivering to them once it is destroyed.
                walletViewModel.bcaTopUpDetailState.observe(this, TopUpDetailObserver(this, 0))
                walletViewModel.bcaTopUpCancelState.observe(this, TopUpDetailObserver(this, 1))
                loadBcaTopUpDetails()
            }
        }

        // Registered whichever launch mode ran, after the views are filled; each listener gets
        // this activity and a distinct index.
        binding.header.backButton.setOnClickListener(TopUpDetailClickListener(this, 0))
        binding.btnCopy.setOnClickListener(TopUpDetailClickListener(this, 1))
        binding.tvAdditionalInfo.setOnClickListener(TopUpDetailClickListener(this, 2))
    }

    /**
     * With topupId still 0 this does nothing; otherwise it needs walletViewModel, which only the
     * top-up id mode initialises.
     */
    fun loadBcaTopUpDetails() {
        if (topupId != DEFAULT_FLAG.toLong()) {
            walletViewModel.getBcaTopUpDetails(topupId)
        }
    }

    /**
     * Copies text as plain clip data and shows message as a short toast, but only after the window
     * has had focus; any exception is printed and the copy skipped.
     */
    fun copyToClipboard(label: String?, text: String?, message: String?) {
        if (hasWindowFocus) {
            try {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(label, text.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    applicationContext,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Installs a fresh vertical layout manager and adapter on each call; listType and the list go
     * to BankTopUpListTypeAdapter unchanged.
     */
    fun setupBankList(listType: String?, bankList: List<TransferBankItem>?) {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        val adapter = BankTopUpListTypeAdapter(listType, bankList)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Called by TopUpDetailCountDownTimer when the countdown finishes.
     */
    fun showExpiredDialog() {
        BaseSingleButtonBottomSheetDialog(
            this,
            getString(R.string.topup_expired),
            getString(R.string.topup_expired_description),
            getString(R.string.understood_text)
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel before clearing the reference, since TopUpDetailCountDownTimer writes into
        // binding and would keep ticking after the activity is gone.
        if (this.countDownTimer != null) {
            this.countDownTimer?.cancel()
            this.countDownTimer = null
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus losses are ignored, so the flag only ever moves from false to true.
        if (hasFocus)
            hasWindowFocus = hasFocus
    }
}
