/*
 * Holds the display data for one asset: its id, name, formatted value, percentage change and the
 * colors and icons used to show them.
 */
package com.pellator.domain.model.explore

data class Asset(val assetId: String?,
                 val color: String?,
                 val percentageColor: String?,
                 val valueColor: String?,
                 var arrowImage: String?,
                 val arrowIcon: String?,
                 val name: String?,
                 val formattedValue: String?,
                 val percentageChange: String?)
