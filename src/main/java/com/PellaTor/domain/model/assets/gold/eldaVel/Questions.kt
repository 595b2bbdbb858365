/*
 * Pairs a title with KeyValueModel entries; because isExpanded is nullable, null is possible
 * besides true and false.
 */
package com.pellator.domain.model.assets.gold.eldaVel

import com.pellator.domain.model.assets.KeyValueModel

data class Questions(
    var title: String? = null,
    var values: List<KeyValueModel>? = null,
    var isExpanded: Boolean? = null
)
