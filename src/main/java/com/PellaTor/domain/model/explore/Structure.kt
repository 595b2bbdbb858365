/*
 * Mutable title, category and selection flag in a plain class, so equality is by identity, not
 * fields.
 */
package com.pellator.domain.model.explore

class Structure(var title: String?, var isSelected: Boolean, var category: String?)
