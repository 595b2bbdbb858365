/*
 * Shows one row per payment-method category. Each bind sets the category title, toggles the GoPay
 * section from the category's channels, fills a nested vertical list of those channels through
 * PaymentMethodAdapter (which receives onItemClick), and hides the divider only on the last row.
 * Taps on the GoPay section go to onItemClicked instead.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.PellaTor.databinding.ItemPaymentMethodBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.mutualFunds.BuyPaymentMethods

class BuyPaymentMethodAdapter(
    private val paymentMethodList: List<BuyPaymentMethods>,
    private val onItemClick: PaymentMethodAdapter.onItemClick,
    private val onItemClicked: OnItemClicked,
    private val context: Context
) : RecyclerView.Adapter<ViewHolder>() {
    interface OnItemClicked {
        fun onItemClicked()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder as MyViewHolder) {

            binding.titleTv.text = paymentMethodList[position].category
            if(paymentMethodList[position].paymentChannels!=null){
                // An empty channel list hides the GoPay section. With null
                // channels, the GoPay section's visibility stays as it was.
                if(paymentMethodList[position].paymentChannels?.firstOrNull()?.type.equals("GOPAY",true)){
                    // the last channel decides whether the GoPay section stays visible
                    paymentMethodList[position].paymentChannels?.forEach {
                        // For example, with channels [gopay with a null amount, then any other
                        // channel], the section ends up hidden. This is because each pass
                        // overwrites the visibility left by the previous one.
                        if(it.title.equals("gopay",true) && it.amount==null){
                            binding.gopayCons.showView()
                        }
                        else{
                            binding.gopayCons.hideView()
                        }
                    }
                }
                else{
                    binding.gopayCons.hideView()
                }
            }

            val linearLayoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            // A new layout manager and a new PaymentMethodAdapter are built on every bind. This
            // means a recycled row never keeps the previous category's channel list.
            binding.itemRv.apply {
                layoutManager = linearLayoutManager
                itemAnimator = DefaultItemAnimator()
                adapter = PaymentMethodAdapter(
                    this@BuyPaymentMethodAdapter.context,
                    paymentMethodList[position].paymentChannels,
                    onItemClick
                )
            }

            // The else branch is needed because a recycled holder may still have its divider
            // hidden from an earlier bind as the last row.
            if (position == paymentMethodList.size - 1) {
                binding.divider.root.hideView()
            } else {
                binding.divider.root.showView()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return paymentMethodList.size
    }


    inner class MyViewHolder(val binding: ItemPaymentMethodBinding) :
        ViewHolder(binding.root) {

        /**
         * The listener is set once per holder rather than per bind, and it passes no position. So
         * a GoPay tap on any row fires the same callback with no way to tell which category it
         * came from.
         */
        init {
            binding.gopayCons.setOnClickListener {
                onItemClicked.onItemClicked()
            }
        }
    }
}
