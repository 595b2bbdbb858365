package com.pellator.domain.model.recurring

/**
 * The result of changing a recurring order. No caller reads a field of it yet.
 */
class OrderChangeResponse
