/*
 * Shows a recipient-account list in a RecyclerView, with a header row at position 0 followed by
 * either one GoPay row or one row per user bank, depending on showGoPay. getItemViewType and
 * onCreateViewHolder share the type ids: 0 for the header, viewTypeGoPay and viewTypeWallet for
 * the rows. onBindViewHolder fills each holder from the constructor data and wires its click to
 * one of the two callbacks. The data lists are fixed at construction, so bank row positions map
 * directly onto indexes of userBanks.
 */
package com.pellator.Pluang.ui.wallet

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemBankAndWalletListBinding
import com.PellaTor.databinding.ItemGoPayViewBinding
import com.PellaTor.databinding.ItemHeaderFinancialBinding
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.User
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import org.json.JSONObject

class BankAndWalletListAdapter(
    private val showGoPay: Boolean,
    private val user: User?,
    private val userBanks: List<UserBank>?,
    val itemBankClickListener: KFunction1<UserBank?, Unit>,
    val itemGopayClick: KFunction0<Unit>,
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type ids for GoPay and bank rows; 0 is the header type, used as a literal in
     * getItemViewType and onCreateViewHolder.
     */
    private val viewTypeGoPay = 1
    private val viewTypeWallet = 2

    /**
     * With showGoPay the count is fixed at 2, the header plus one GoPay row. Otherwise it is the
     * header plus one row per bank, and a null list gives the header alone.
     */
    override fun getItemCount(): Int {
        if(showGoPay)
            return 2
        return (userBanks?.size ?: 0) + 1
    }

    /**
     * Position 0 is always the header. Every later position takes a single type chosen by
     * showGoPay, so GoPay and bank rows never mix in one list.
     */
    override fun getItemViewType(position: Int): Int {
        if(position == 0)
            return 0
        if(showGoPay)
            return viewTypeGoPay
        return viewTypeWallet
    }

    /**
     * Holders are cast with as? so each branch binds only a holder of its own type and leaves any
     * other holder untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerHolder = holder as? HeaderViewHolder
        val goPayViewHolder = holder as? GoPayViewHolder

        if(position == 0) {
            headerHolder?.binding?.apply {
                title.text = root.context.getString(R.string.receipient_account_detail)
                divider.hideView()
            }
        } else {
            if(showGoPay) {
                if (goPayViewHolder != null) {
                    // With a null user, the GoPay row keeps its inflated content but still gets
                    // the click listener below.
                    user?.let {
                        goPayViewHolder.itemBinding.apply {
                            ivBankLogo.setImageResource(R.drawable.ic_go_pay)

                            tvUserBankAccountHolderName.text = it.name
                            tvUserBankAccountNumber.text = "GoPay - ${it.phone}"
                        }

                    }
                    // The click is wired whether or not user is null, and calls itemGopayClick
                    // with no argument.
                    goPayViewHolder?.itemBinding?.run {
                        root.setOnClickListener { itemGopayClick() }
                    }
                }
            }else {
                var walletRowViewHolder = holder as? WalletRowViewHolder
                var bank: UserBank? = null
                if (walletRowViewHolder != null) {
                    // The header takes adapter position 0, so the bank index is the position minus
                    // one: position 1 reads userBanks[0], and with three banks position 3 reads
                    // index 2.
                    bank = userBanks?.get(holder.bindingAdapterPosition - 1)
                    var adapterPosition: Int = holder.bindingAdapterPosition - 1
                    walletRowViewHolder.itemBinding.apply {

                        if (bank != null) {
                    ImageHelper.loadImage(
                        bankLogo.context,
                        bank?.bank?.bankLogo,
                        bankLogo,
                        R.color.graycc
                    )
                    // Divider example: with three banks the lastIndex is 2, so the row at position
                    // 3 hides its divider and the rows at positions 1 and 2 show theirs.
                    val isLastIndex = userBanks?.lastIndex == adapterPosition
                    viewDivider.run {
                        if (isLastIndex) {
                            setInvisible()
                        } else {
                            showView()
                        }
                    }
                    holderName.text = bank?.accountName
                    try {
                        // Strip backslashes from the meta before parsing it as JSON
                        var meta = bank?.bank?.meta ?: ""
                        // The Kotlin literal is the regex \\, which matches one backslash, so
                        // every backslash is removed. For example, {\"displayName\":\"X\"} becomes
                        // {"displayName":"X"}, which JSONObject can parse.
                        meta = meta.replace(Regex("\\\\"), "")
                        // A meta that does not parse, or has no displayName, throws here. The
                        // exception is logged and accountNumber shows the bare account number.
                        val json = JSONObject(meta)
                        // Example: a displayName of "X" and an accountNumber of 123 give "X -
                        // 123".
                        accountNumber.text =
                            json.getString("displayName") + " - " + bank?.accountNumber
                    } catch (ex: Exception) {
                        ErrorLogger.log(ex)
                        accountNumber.text = bank?.accountNumber?.toString().orEmpty()
                    }

                    // Kotlin's nullable equals with ignoreCase set matches "verified" in any
                    // letter case. A null status gives false here and in the later checks, so it
                    // falls to the final else branch.
                    var isApproved = bank?.status.equals("VERIFIED", true)
                    btnStatus.run {
                        // A recycled holder may still carry the 0.5 alpha from a pending or
                        // rejected bind, so full opacity is restored before the branches run.
                        root.alpha = 1f
                        if (isApproved) {
                            // Each status builds its own badge: a 4dp corner radius, a solid fill,
                            // and a 1px stroke in a matching colour.
                            val drawable = GradientDrawable().apply {
                                cornerRadius = 4f.dpToPxApp().toFloat()
                                setColor(
                                    ContextCompat.getColor(
                                        btnStatus.context,
                                        R.color.greenD8
                                    )
                                )
                                setStroke(
                                    1,
                                    ContextCompat.getColor(
                                        btnStatus.context,
                                        R.color.greenBCEE
                                    )
                                )
                            }
                            background = drawable
                            text = root.context.getString(R.string.verified_text)
                            setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.green1FC
                                )
                            )

                        } else if (bank?.status.equals("PENDING_VERIFICATION", true)) {
                            // Pending and rejected rows are dimmed to half opacity. Other rows
                            // keep the full opacity set above.
                            root.alpha = 0.5f
                            text = root.context.getString(R.string.pending_text)
                            val drawable = GradientDrawable().apply {
                                cornerRadius = 4f.dpToPxApp().toFloat()
                                setColor(
                                    ContextCompat.getColor(
                                        btnStatus.context,
                                        R.color.OrangeFFF
                                    )
                                )
                                setStroke(
                                    1,
                                    ContextCompat.getColor(
                                        btnStatus.context,
                                        R.color.orangeFFED
                                    )
                                )
                            }
                            background = drawable
                            setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.yellowFF8
                                )
                            )
                        } else if (bank?.status.equals("REJECTED", true)) {
                            root.alpha = 0.5f
                            text = root.context.getString(R.string.rejected_text)
                            // This drawable is set first and then replaced by the GradientDrawable
                            // assigned a few lines later.
                            background = ContextCompat.getDrawable(root.context, R.drawable.round_redffe_corner_17_solid_body)
                            val drawable = GradientDrawable().apply {
                                cornerRadius = 4f.dpToPxApp().toFloat()
                                setColor(ContextCompat.getColor(btnStatus.context, R.color.redFFF6))
                                setStroke(1, ContextCompat.getColor(btnStatus.context, R.color.redFFCB))
                            }

                            background = drawable
                            setTextColor(ContextCompat.getColor(root.context, R.color.redFF))
                        } else {
                            // A status that matches none of the three values gets no text and no
                            // background, so no badge from an earlier bind stays on a recycled
                            // holder.
                            text = ""
                            background = null
                        }
                    }
                    // The badge is made visible for every non-null bank, including the case where
                    // the else branch left it empty.
                    btnStatus.showView()
                }
                // The listener is set even when bank is null, and passes that null on to
                // itemBankClickListener.
                root.setOnClickListener {
                    itemBankClickListener(bank)
                }
            }
                }
        }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Any view type not listed falls through to a bank row holder, matching the bank row
        // layout.
        return when (viewType) {
            0 -> HeaderViewHolder(
                ItemHeaderFinancialBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )

            // Unlike the other rows, this layout is inflated first and then wrapped with bind,
            // which yields the same binding type.
            viewTypeGoPay -> GoPayViewHolder(
                ItemGoPayViewBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_go_pay_view,
                        parent,
                        false,
                    ),
                ),
            )

            viewTypeWallet -> WalletRowViewHolder(
                ItemBankAndWalletListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )

            else -> WalletRowViewHolder(
                ItemBankAndWalletListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }

    inner class HeaderViewHolder(val binding: ItemHeaderFinancialBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class GoPayViewHolder(val itemBinding: ItemGoPayViewBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    inner class WalletRowViewHolder(val itemBinding: ItemBankAndWalletListBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
