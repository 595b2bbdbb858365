/*
 * Immutable bundle of bank name, title, icon and description lines, all optional.
 */
package com.pellator.domain.model.assets.mutualFunds

class VATransferInstructions(val bankName:String? = null,
         val title:String? = null,
        val  icon:String? = null,
val  description:List<String>? = null)
