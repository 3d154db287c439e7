/*
 * Holds the six bank account values that SessionManager stores as JSON and reads back, or builds
 * from the login answer.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * The driver's bank account as last saved through UpdateBankDetails, kept in the session.
 */
public class BankDetails {
    public String bankName = "";
    public String accountHolderName = "";
    public String accountNumber = "";
    public String branchName = "";
    public String accountType = "";
    public String onineCode = "";

    /**
     * Each field takes the argument as given, so a null passed in replaces the "" default.
     */
    public BankDetails(String bankName, String accountHolderName, String accountNumber, String branchName, String accountType, String onineCode) {
        this.bankName = bankName;
        this.accountHolderName = accountHolderName;
        this.accountNumber = accountNumber;
        this.branchName = branchName;
        this.accountType = accountType;
        this.onineCode = onineCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getOnineCode() {
        return onineCode;
    }
}
