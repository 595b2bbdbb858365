/*
 * Pairs a nullable key with a nullable value, both plain strings.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class RecurringOrderDetail(val key: String?, val value: String?)
