/*
 * Wraps a list of string ids that cannot be null, though the list can be reassigned.
 */
package com.pellator.domain.model.synoRio

class UserDataList(
    var ids: List<String>
)
