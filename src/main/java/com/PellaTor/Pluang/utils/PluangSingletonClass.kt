/*
 * Holds one mutable, process-wide current user, which stays null until something assigns it.
 */
package com.pellator.Pluang.utils

import com.pellator.domain.model.userProfile.User

object PluangSingletonClass {
    var currentUser: User? = null
}
