package com.pellator.domain.model.recurring

/**
 * The body of a new recurring order. No caller reads a field of it yet.
 */
class RecurringCreateRequest
