/*
 * Holds a nullable title and description and implements java.io.Serializable.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

data class TaskBanner(
    val title: String?,
    val description: String?
) : Serializable
