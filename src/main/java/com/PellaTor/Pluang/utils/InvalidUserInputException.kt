/*
 * Exception with a message, recorded by ErrorLogger for selected error code and request path
 * pairs.
 */
package com.pellator.Pluang.utils

class InvalidUserInputException(e: String): Exception(e) {
}
