/*
 * Holds the returned approval state, which stays false unless it is set.
 */
package com.pellator.domain.model.onBoarding.tnc

class ApproveTncResponse {
    var approved: Boolean = false
}
