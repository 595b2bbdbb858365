package com.pellator.domain.model.userBankAccount

/**
 * The body of an e-wallet support ticket. The repository sends none (a null body).
 */
class CreateEWalletTicketRequest
