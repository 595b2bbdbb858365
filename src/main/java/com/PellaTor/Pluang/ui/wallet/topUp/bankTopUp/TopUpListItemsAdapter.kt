/*
 * Renders the top-up method list from one mixed list in which TopUpType markers stand for headers
 * and dividers and every other entry is a BankAndEWalletItem row. getItemViewType and
 * onBindViewHolder run the same chain of marker comparisons, so a position always gets the holder
 * class that the bind branch casts to. Fee text for the three header kinds comes from the
 * constructor values, not from the list. Rows attach TopUpClickHandler and the voucher header
 * attaches VoucherHeaderClickListener, each given this adapter.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp

import app.topup.click.TopUpClickHandler
import app.topup.click.VoucherHeaderClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemHeaderTopUpBinding
import com.PellaTor.databinding.ItemTopUpMethodBinding
import com.PellaTor.databinding.ItemViewLineBinding
import com.PellaTor.databinding.ItemVoucherHeaderBinding
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpType
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.wallet.topUp.virtualAccount.BankAndEWalletItem
import com.pellator.domain.model.wallet.topUp.virtualAccount.BankFeeDetail
import com.pellator.domain.model.wallet.topUp.virtualAccount.DirectTransfer

/**
 * items is a public var read on every count, type and bind call, so after replacing it the
 * RecyclerView must be told with a notify call. The fee and direct-transfer values are fixed for
 * the adapter's lifetime.
 */
class TopUpListItemsAdapter(
    var items: List<Any>?,
    private val bankFeeDetail: BankFeeDetail?,
    private val eWalletFeeDetail: BankFeeDetail?,
    private val directTransfer: DirectTransfer?,
    itemClickListener: TopUpActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type 0 is the voucher header
    private val bankHeaderViewType = 1
    /**
     * These ids must match between getItemViewType and onCreateViewHolder; 0 is used inline for
     * the voucher header, so no new id may reuse it.
     */
    private val walletHeaderViewType = 2
    private val dividerViewType = 3
    private val itemViewType = 4
    private val bcaHeaderViewType = 5
    private val bcaItemViewType = 6

    /**
     * The constructor takes a TopUpActivity but stores it as OnItemClick, so the activity must
     * implement that interface. The interface is empty, so callers reach nothing through it.
     */
    val itemClickListener: OnItemClick = itemClickListener

    interface OnItemClick {
    }

    /**
     * A null list gives zero rows, so the nullable get calls below are only reached when items is
     * non-null.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Anything that is not one of the six markers falls through to itemViewType. For example,
     * [VOUCHERHEADER, BANKHEADER, bankItem, DIVIDER] gives types 0, 1, 4, 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items?.get(position) == TopUpType.VOUCHERHEADER -> 0
            items?.get(position) == TopUpType.BANKHEADER -> bankHeaderViewType
            items?.get(position) == TopUpType.WALLETHEADER -> walletHeaderViewType
            items?.get(position) == TopUpType.DIVIDER -> dividerViewType
            items?.get(position) == TopUpType.BCAHEADER -> bcaHeaderViewType
            items?.get(position) == TopUpType.BCAROWITEM -> bcaItemViewType
            else -> itemViewType
        }
    }

    inner class VoucherViewHolder(val binding: ItemVoucherHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class BankHeaderViewHolder(val binding: ItemHeaderTopUpBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(type: TopUpType) {
            // Bank and wallet headers share this holder class and holders are recycled. The fee
            // tag is hidden first so a wallet header cannot keep a tag that was set while it
            // showed a bank header.
            binding.resetTextView()
            val isBank = type == TopUpType.BANKHEADER
            binding.root.apply {
                // isBank selects both the title string and which fee detail is read. Any type
                // other than BANKHEADER is treated as the e-wallet header.
                binding.title.text = context.getString(if (isBank) R.string.virtual_account_text else R.string.e_wallet)
                if (isBank) {
                    // The tag and subtitle appear only when a bank fee detail exists and
                    // feeApplicable is true. Otherwise the tag stays hidden from the reset above.
                    bankFeeDetail?.let { bankFeeDetail ->
                        if (bankFeeDetail.feeApplicable){
                            binding.tvFeeDetails.showView()
                            binding.tvSubTitle.showView()
                            binding.tvFeeDetails.text = bankFeeDetail.feeTag
                            binding.tvSubTitle.text = bankFeeDetail.feeDescription
                        }
                    }

                } else {
                    // The e-wallet header shows only the fee tag and never touches the subtitle.
                    eWalletFeeDetail?.let { eWalletFeeDetail ->
                        if (eWalletFeeDetail.feeApplicable){
                            binding.tvFeeDetails.showView()
                            binding.tvFeeDetails.text = eWalletFeeDetail.feeTag
                        }
                    }

                }
            }

        }

        private fun ItemHeaderTopUpBinding.resetTextView() {
            tvFeeDetails.hideView()
        }
    }

    /**
     * Uses the same header layout as the bank header, but it is bound inline in onBindViewHolder
     * with direct-transfer data.
     */
    inner class BcaHeaderViewHolder(val binding: ItemHeaderTopUpBinding) : RecyclerView.ViewHolder(binding.root)

    inner class DividerViewHolder(binding: ItemViewLineBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(val binding: ItemTopUpMethodBinding) : RecyclerView.ViewHolder(binding.root)

    inner class BcaItemViewHolder(val binding: ItemTopUpMethodBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same marker.
     * Changing a marker in one method without the other leads to a ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            items?.get(position) == TopUpType.VOUCHERHEADER -> {
                (holder as VoucherViewHolder).apply {
                    binding.root.setOnClickListener(VoucherHeaderClickListener(this@TopUpListItemsAdapter, 20))
                }
            }

            items?.get(position) == TopUpType.BANKHEADER -> {
                (holder as BankHeaderViewHolder).apply {
                    bind(TopUpType.BANKHEADER)
                }
            }

            items?.get(position) == TopUpType.WALLETHEADER -> {
                (holder as BankHeaderViewHolder).apply {
                    bind(TopUpType.WALLETHEADER)
                }
            }

            items?.get(position) == TopUpType.DIVIDER -> {
                (holder as DividerViewHolder).apply {

                }
            }

            items?.get(position) == TopUpType.BCAHEADER -> {
                (holder as BcaHeaderViewHolder).apply {
                    // The tag is hidden before the check so that a recycled holder shows it only
                    // when the current directTransfer has a tag.
                    binding.tvFeeDetails.hideView()
                    binding.apply {
                        title.text = binding.root.context.getString(R.string.direct_bank_transefer)
                        // A null directTransfer or a null or empty feeTag leaves the tag hidden.
                        // Otherwise it gets the green background and text colour.
                        if (!directTransfer?.feeTag.isNullOrEmpty()){
                            tvFeeDetails.showView()
                            binding.tvFeeDetails.background = ContextCompat.getDrawable(tvFeeDetails.context, R.drawable.background_rect_greend8f_corners4_solid_body)
                            binding.tvFeeDetails.setTextColor(ContextCompat.getColor(tvFeeDetails.context, R.color.green1FC))
                            binding.tvFeeDetails.text = directTransfer?.feeTag
                        }
                    }
                }
            }

            items?.get(position) == TopUpType.BCAROWITEM -> {
                (holder as BcaItemViewHolder).apply {
                    binding.apply {
                        ImageHelper.loadImage(
                            bankLogo.context,
                            directTransfer?.icon,
                            bankLogo,
                            R.color.graycc
                        )
                        bankName.text = directTransfer?.name
                        // The status line is shown only when statusInfo is non-null.
                        directTransfer?.statusInfo?.let {
                            tvBcaTopupStatus.showView()
                            tvBcaTopupStatus.text = it
                        }
                        root.setOnClickListener(TopUpClickHandler(24, this@TopUpListItemsAdapter, directTransfer))

                    }
                }
            }

            else -> {
                (holder as ItemViewHolder).apply {
                    // The item is fetched at bindingAdapterPosition and cast. Any list entry that
                    // is not a marker must therefore be a BankAndEWalletItem, or this cast throws.
                    val item = items?.get(bindingAdapterPosition) as BankAndEWalletItem
                    binding.apply {
                        ImageHelper.loadImage(
                            bankLogo.context,
                            item.icon,
                            bankLogo,
                            R.color.graycc
                        )
                        bankName.text = item.name
                        // toShowShimmer is nullable, so null counts as false and hides the
                        // shimmer.
                        if (item.toShowShimmer == true){
                            goPayShimmerLayout.showView()
                        } else {
                            goPayShimmerLayout.hideView()
                        }
                        // The balance line appears only for items that carry a gopayBalance and is
                        // hidden otherwise, so a recycled row does not keep an old balance.
                        if (item.gopayBalance != null) {
                            tvGopayBalance.showView()
                            val balanceText = tvGopayBalance.context.getString(R.string.balance_rupiah_format)
                            // The balance is inserted into the balance_rupiah_format resource with
                            // String.format, so that resource needs a placeholder that accepts the
                            // balance's type.
                            tvGopayBalance.text = String.format(balanceText, item.gopayBalance)
                        } else {
                            tvGopayBalance.hideView()
                        }
                        // Each bind creates a new handler that holds the current item, which
                        // replaces any listener left from an earlier binding.
                        root.setOnClickListener(TopUpClickHandler(25, this@TopUpListItemsAdapter, item))
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch inflates with attachToRoot false, because RecyclerView attaches item views
        // itself. Bank and wallet header types both get BankHeaderViewHolder.
        return if (viewType == 0) {
            val binding = ItemVoucherHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VoucherViewHolder(binding)
        } else if (viewType == bankHeaderViewType){
            val binding = ItemHeaderTopUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BankHeaderViewHolder(binding)
        } else if (viewType == walletHeaderViewType){
            val binding = ItemHeaderTopUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BankHeaderViewHolder(binding)
        } else if (viewType == dividerViewType){
            val binding = ItemViewLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DividerViewHolder(binding)
        } else if (viewType == itemViewType){
            val binding = ItemTopUpMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        } else if (viewType == bcaHeaderViewType){
            val binding = ItemHeaderTopUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BcaHeaderViewHolder(binding)
        } else if (viewType == bcaItemViewType){
            val binding = ItemTopUpMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BcaItemViewHolder(binding)
        } else {
            // getItemViewType returns only the ids above, so this fallback is not reached. It
            // builds a plain row holder like itemViewType does.
            val binding = ItemTopUpMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        }
    }
}
