/*
 * Carries a transfer answer's result and message strings; with no setters, both stay null unless
 * reflection fills them.
 */
package com.ixromex.multiserviceoperator.activity.wallet.walletTransfer;

/**
 * The answer to a wallet transfer.
 */
public class ModelTransferMoney {

    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
