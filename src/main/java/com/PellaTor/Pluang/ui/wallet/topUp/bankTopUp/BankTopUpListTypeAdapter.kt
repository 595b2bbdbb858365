/*
 * Shows a list of transfer banks and uses one row layout for the whole list, chosen from the
 * listType string. A case-insensitive match with PLAIN gives rows that hold only a nested
 * instructions list. Any other value, null included, gives rows with the virtual account title,
 * number, bank icon, copy button and the same nested list. Each row hands its item's
 * instructionsData and the same listType to a new BankTopUpMethodsAdapter. onCreateViewHolder and
 * onBindViewHolder each repeat the layout test, so both must agree or the holder casts fail.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemTopUpBankListTypeBinding
import com.PellaTor.databinding.ItemTopUpBankWithoutVaBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.scaleByDensity
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.wallet.topUp.virtualAccount.TransferBankItem

/**
 * A null list counts as empty, and a null listType takes the non-PLAIN branch because the nullable
 * equals returns false.
 */
class BankTopUpListTypeAdapter(
    private val listType: String?,
    private val list: List<TransferBankItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row of one adapter gets the same layout, decided only by
        // listType.
        return if (listType.equals(BankTopUpListType.PLAIN.name, ignoreCase = true)) {
            val itemView = ItemTopUpBankListTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MyViewHolder(itemView)
        } else {
            val itemView = ItemTopUpBankWithoutVaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BankWithoutVaViewHolder(itemView)
        }
    }

    /**
     * A null list yields zero rows, so onBindViewHolder is never reached.
     */
    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item at the holder's bindingAdapterPosition. The ?.let skips binding when the
        // list or the element is null.
        list?.get(holder.bindingAdapterPosition)?.let { model ->
            if (listType.equals(BankTopUpListType.PLAIN.name, ignoreCase = true)) {
                // This cast matches the holder type because onCreateViewHolder built a
                // MyViewHolder under the same PLAIN test.
                with(holder as MyViewHolder) {
                    with(binding) {
                        with(typeList) {
                            // Recycled holders may still show an earlier row's nested list, so the
                            // else branch has to hide it again.
                            if (!model.instructionsData.isNullOrEmpty()) {
                                showView(this)
                                // The scaleByDensity value for 8f is truncated to Int and used as
                                // left and right padding, with zero top and bottom.
                                val padding = scaleByDensity(context, 8f).toInt()
                                setPadding(
                                    padding,
                                    0,
                                    scaleByDensity(context, 8f).toInt(),
                                    0
                                )
                                // A new layout manager and adapter are built on every bind, so
                                // nested state such as expanded sections comes only from the
                                // Instructions objects.
                                layoutManager =
                                    LinearLayoutManager(
                                        root.context,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                adapter =
                                    BankTopUpMethodsAdapter(
                                        listType,
                                        model.instructionsData
                                    )
                            } else {
                                hideView(this)
                            }
                        }
                    }
                }
            } else {
                with(holder as BankWithoutVaViewHolder) {
                    with(binding) {
                        // Unlike the PLAIN layout, this row shows the account details above the
                        // nested instructions.
                        tvVirtualAccount.text = model.viaAccountTitle
                        tvVaValue.text = model.virtualAccountNumber
                        ImageHelper.loadImage(
                            ivBank.context,
                            model.detailPageIcon,
                            ivBank,
                            R.color.graycc
                        )
                        // Copies the virtual account number to the clipboard
                        btnCopy.setOnClickListener {
                            // The lambda captures the model from this bind, and rebinding replaces
                            // the listener. The clip is labelled with viaAccountTitle and carries
                            // the account number as its text.
                            val clipboard =
                                root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(
                                ClipData.newPlainText(
                                    model.viaAccountTitle,
                                    model.virtualAccountNumber
                                )
                            )
                        }
                        // Same nested-list handling as the PLAIN branch, but the padding is left
                        // unchanged.
                        with(rvTopUp) {
                            if (!model.instructionsData.isNullOrEmpty()) {
                                showView(this)
                                layoutManager =
                                    LinearLayoutManager(
                                        root.context,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                adapter =
                                    BankTopUpMethodsAdapter(
                                        listType,
                                        model.instructionsData
                                    )
                            } else {
                                hideView(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the PLAIN row binding so onBindViewHolder can reach typeList.
     */
    inner class MyViewHolder(val binding: ItemTopUpBankListTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the account-details row binding with its text, icon, copy button and nested list
     * views.
     */
    inner class BankWithoutVaViewHolder(val binding: ItemTopUpBankWithoutVaBinding) :
        RecyclerView.ViewHolder(binding.root)
}
