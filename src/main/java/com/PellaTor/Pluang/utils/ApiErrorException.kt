/*
 * Carries no message; ErrorLogger records it for API errors reported without a throwable.
 */
package com.pellator.Pluang.utils

class ApiErrorException : Exception()
