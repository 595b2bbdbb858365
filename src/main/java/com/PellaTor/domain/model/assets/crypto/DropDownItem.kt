/*
 * A key, value and detail triple for a dropdown entry, where every field may be null.
 */
package com.pellator.domain.model.assets.crypto

data class DropDownItem(val key: String?, val value: String?, val detail: String?)
