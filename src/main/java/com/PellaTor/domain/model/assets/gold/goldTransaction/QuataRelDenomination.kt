package com.pellator.domain.model.assets.gold.goldTransaction

/**
 * One gold denomination of a QuataRel (physical gold) request. No caller reads a field of it yet.
 */
class QuataRelDenomination
