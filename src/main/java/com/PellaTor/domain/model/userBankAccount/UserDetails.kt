package com.pellator.domain.model.userBankAccount

/**
 * The user part of an account name validation. No caller reads a field of it yet.
 */
class UserDetails
