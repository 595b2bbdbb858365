/*
 * Saves the typed code on the fragment, then asks the view model to check an uppercased copy of
 * it.
 */
package com.pellator.Pluang.ui.community.community

import com.PellaTor.databinding.FragmentActiveCommunityCodeBinding

suspend fun ActiveCommunitycodeFragment.checkInfluencerCodeFromInput(binding: FragmentActiveCommunityCodeBinding) {
    communityCode = binding.etCommunityCode.text.toString()
    communityCodeViewModel.checkInfluencerCode(binding.etCommunityCode.text.toString().uppercase())
}
