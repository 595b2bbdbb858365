package com.pellator.domain.model.recurring

/**
 * The body of a recurring order amendment. No caller reads a field of it yet.
 */
class RecurringAmendRequest
