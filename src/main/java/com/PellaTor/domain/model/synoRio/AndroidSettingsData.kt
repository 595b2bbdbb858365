/*
 * Carries a mutable list of beta version strings. As a plain class, it compares by identity.
 */
package com.pellator.domain.model.synoRio

class AndroidSettingsData(var betaVersions: List<String>)
