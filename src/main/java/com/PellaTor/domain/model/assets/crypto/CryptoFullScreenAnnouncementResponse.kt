/*
 * Holds the text, links and button settings of a full-screen announcement, and implements
 * java.io.Serializable.
 */
package com.pellator.domain.model.assets.crypto

import java.io.Serializable

/**
 * Every field, and each actionStepsDesc element, may be null.
 */
data class CryptoFullScreenAnnouncementResponse(
    val icon: String?,
    val title: String?,
    val description: String?,
    val url: String?,
    val actionStepsTitle: String?,
    val actionStepsDesc: List<String?>?,
    val buttonText: String?,
    val buttonUrl: String?,
    val buttonAction: String?,
) : Serializable
