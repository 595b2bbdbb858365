/*
 * Mutable holder for one bank row in the searchable bank list.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

public class ConvertedDataBank {
    public String bankName;
    public String bankCode;
    public String bankId;
    public String logoUrl;
}
