/*
 * Holds nullable content for a full-screen detail view, with a list of key-value questions; it
 * implements Serializable, so Java serialization succeeds only if that list and its KeyValueModel
 * entries are serializable too.
 */
package com.pellator.domain.model.wallet.transactionHistory

import com.pellator.domain.model.assets.KeyValueModel
import java.io.Serializable

data class FullScreenDetails(
    val icon: String?,
    val title: String?,
    val description: String?,
    val url: String?,
    val buttonText: String?,
    val questions: List<KeyValueModel>?
) : Serializable
