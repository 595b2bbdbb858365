package com.pellator.domain.model.userBankAccount

/**
 * A support ticket opened for an e-wallet account. No caller reads a field of it yet.
 */
class UserCreatedTicketResponse
