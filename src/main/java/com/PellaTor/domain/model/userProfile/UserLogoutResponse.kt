/*
 * Reports whether a logout succeeded, and success stays false unless it is set.
 */
package com.pellator.domain.model.userProfile

class UserLogoutResponse {
    var success = false
}
