/*
 * Wraps one nullable, mutable Data payload in a data class.
 */
package com.pellator.domain.model

data class OblaLixResponse(var data: Data?)
