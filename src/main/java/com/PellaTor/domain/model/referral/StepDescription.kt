/*
 * Wraps one nullable text value, normalText, and prints it in toString.
 */
package com.pellator.domain.model.referral

data class StepDescription(
        val normalText:String?
) {


    override fun toString(): String {
        return "StepDescription(normalText=$normalText)"
    }
}
