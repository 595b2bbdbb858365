/*
 * Wraps a reward-history item binding and adds no binding logic of its own.
 */
package com.pellator.Pluang.ui.referral

import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemMissionsRewardHistoryBinding

class MissionsRewardHistoryViewHolder(val binding: ItemMissionsRewardHistoryBinding): RecyclerView.ViewHolder(binding.root)
