/*
 * Groups HowITWorksModel entries under a title, and both properties default to null.
 */
package com.pellator.domain.model.assets.gold.eldaVel

data class Tutorial(
    var title: String? = null, var values: List<HowITWorksModel>? = null)
