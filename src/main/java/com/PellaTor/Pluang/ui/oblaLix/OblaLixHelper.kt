package com.pellator.Pluang.ui.oblaLix

/**
 * Declares no members, so an instance carries no state or behaviour.
 */
class OblaLixHelper
