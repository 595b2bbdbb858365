/*
 * Mutable holder for a button's name and response, both null until assigned.
 */
package com.pellator.domain.model.synoRio

class TeaserButtonDataModel {
    var response: String? = null
    var name: String? = null
}
