/*
 * Mutable teaser screen settings: a background colour, three optional buttons and the swipe pages,
 * each null until assigned.
 */
package com.pellator.domain.model.synoRio

class TeaserScreenModel {
    var backgroundColor: String? = null
    var buttonInterested: TeaserButtonDataModel? = null
    var buttonNotInterested: TeaserButtonDataModel? = null
    var buttonHome: TeaserButtonDataModel? = null
    var teaserScreens: List<TeaserSwipePageDataModel>? = null
}
