/*
 * Request body naming a set of assets, so duplicate names collapse.
 */
package com.pellator.domain.model.synoRio.feed

data class SynoRioFeedNewsTickerRequest(val assets: Set<String>)
