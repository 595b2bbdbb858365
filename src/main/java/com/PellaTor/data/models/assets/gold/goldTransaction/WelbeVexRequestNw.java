/*
 * Copies the amount, unit price and PIN from a domain WelbeVexRequest into a request body. It has
 * no getters, so only field-reading serialisation can see the values.
 */
package com.pellator.data.models.assets.gold.goldTransaction;

import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest;

public class WelbeVexRequestNw {

    private double amount;

    private long unitPrice;

    private String pin;

    public WelbeVexRequestNw(WelbeVexRequest welbeVexRequest) {
        this.amount = welbeVexRequest.getAmount();
        this.pin = welbeVexRequest.getPin();
        this.unitPrice = welbeVexRequest.getUnitPrice();
    }
}
