/*
 * Holds a nullable list of Content items, with no default value.
 */
package com.pellator.domain.model

data class Data(
    var content: List<Content>?
)
