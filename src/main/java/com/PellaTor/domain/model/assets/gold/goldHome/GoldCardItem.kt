/*
 * Describes one gold card: its title, image, colour strings, button text and colour, a nullable
 * ClickAction and a nullable disbursementDate.
 */
package com.pellator.domain.model.assets.gold.goldHome

import com.pellator.domain.model.synoRio.ClickAction

data class GoldCardItem(
    val title: String?,
    val image: String?,
    val backgroundColor: String?,
    val titleColor: String?,
    val buttonText: String?,
    val buttonColor: String?,
    val clickAction: ClickAction?,
    val disbursementDate: Long?
)
