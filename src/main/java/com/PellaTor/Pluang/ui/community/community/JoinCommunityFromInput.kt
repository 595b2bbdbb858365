/*
 * Asks the view model to join using the code saved by the last check, and does nothing if no code
 * was saved.
 */
package com.pellator.Pluang.ui.community.community

import com.pellator.domain.model.influnencer.CommunityCode

suspend fun ActiveCommunitycodeFragment.joinCommunityFromInput() {
    if (!communityCode.isNullOrEmpty()) {
        communityCodeViewModel.joinCommunity(CommunityCode(communityCode = communityCode!!))
    }
}
