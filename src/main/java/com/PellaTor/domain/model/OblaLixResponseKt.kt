@file:JvmName("OblaLixResponseKt")

package com.pellator.domain.model

/**
 * These are plain vals, not const, so Java callers read them through getters on
 * OblaLixResponseKt.
 */
val HEADER = "Header"

val BANNER = "banner"

val FAQ = "faq"

val HORIZONTAL_LIST = "horizontal_list"

val HEADLINES_LIST = "headlines_list"

val INSPIRE_LIST = "inspire_list"

val DESCRIPTION = "description"
