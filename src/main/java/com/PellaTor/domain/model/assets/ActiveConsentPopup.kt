/*
 * Nullable, reassignable title and description with data-class equality and copy support.
 */
package com.pellator.domain.model.assets

data class ActiveConsentPopup(var title:String?,var description:String?)
