/*
 * Declares an empty singleton object in the pocket package, with no members.
 */
package com.pellator.domain.usecases.pocket

object PocketHelper {

}
