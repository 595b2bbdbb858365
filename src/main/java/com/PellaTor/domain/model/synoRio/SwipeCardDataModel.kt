/*
 * Holds an optional list of swipe card screens and optional colour strings for the title,
 * background and description; any of these can be null.
 */
package com.pellator.domain.model.synoRio

data class SwipeCardDataModel(
    val swipeCardScreens: List<SwipeCardScreensDataModel>?,
    val swipeCardTitleColor: String?,
    val swipeCardBackgroundColor: String?,
    val swipeCardDescriptionColor: String?
) {

    /**
     * Prints all four properties in declaration order, in the same format a data class produces by
     * default.
     */
    override fun toString() =
        "SwipeCardDataModel(swipeCardScreens=$swipeCardScreens, " +
                "swipeCardTitleColor=$swipeCardTitleColor, " +
                "swipeCardBackgroundColor=$swipeCardBackgroundColor, " +
                "swipeCardDescriptionColor=$swipeCardDescriptionColor)"
}
