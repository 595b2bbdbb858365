package com.pellator.domain.model.recurring

/**
 * The body of a recurring order calculation. No caller reads a field of it yet.
 */
class RecurringCalculateRequest
