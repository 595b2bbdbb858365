package com.pellator.domain.model.synoRio

/**
 * One page of a teaser pager (and the limit-order info popup). No caller reads a field of it yet.
 */
class TeaserSwipePageDataModel
