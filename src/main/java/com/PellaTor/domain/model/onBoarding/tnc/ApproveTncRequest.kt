/*
 * Serializable terms-approval request; approved has no default and must be given.
 */
package com.pellator.domain.model.onBoarding.tnc

import java.io.Serializable

data class ApproveTncRequest (
    var approved: Boolean
) : Serializable
