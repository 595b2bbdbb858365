/*
 * Holds dialog text where every field may be null and only title can be reassigned.
 */
package com.pellator.domain.model.oblaLix

data class PriorityUserDialog(
    var title: String?,
    val description: String?,
    val buttonText: String?
)
