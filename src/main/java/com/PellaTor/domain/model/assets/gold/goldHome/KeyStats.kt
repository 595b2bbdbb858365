package com.pellator.domain.model.assets.gold.goldHome

data class KeyStats(
    val key: String?,

    val value: String?,

    val color: String?,

    val description: String?,

    val fieldDescription: FieldDescItem?,

    val icon: String?,

    val iconColor: String?,

    val spread: List<KeyStats>?,

    var isExpanded: Boolean,

    /** Where tapping the stat leads (its explanation's link), if anywhere. */
    val destinationLink: String? = null
)
