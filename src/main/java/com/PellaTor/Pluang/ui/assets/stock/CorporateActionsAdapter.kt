/*
 * Declares CorporateActionsAdapter as a class with no members, supertypes or constructor
 * parameters.
 */
package com.pellator.Pluang.ui.assets.stock

class CorporateActionsAdapter
