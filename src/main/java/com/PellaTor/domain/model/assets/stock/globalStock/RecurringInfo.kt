/*
 * Holds a title, description and icon as nullable strings that can be reassigned.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class RecurringInfo(var title: String?, var description: String?, var icon: String?)
