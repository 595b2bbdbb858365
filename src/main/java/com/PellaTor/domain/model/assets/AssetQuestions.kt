/*
 * A title paired with a nullable list of KeyValueModel entries, both mutable.
 */
package com.pellator.domain.model.assets

class AssetQuestions {
    var title: String? = null

    var values: List<KeyValueModel>? = null
}
