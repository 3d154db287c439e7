package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * One page of the wallet: the balance (the currency code leads it, e.g. "INR 120.00"), the
 * transactions of the page and the URL of the next page ("" on the last one).
 */
public class ModelWalletTransactions {

    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wallet_money;
        private String next_page_url;
        private List<RecentTransactionsBean> recent_transactions;

        public String getWallet_money() {
            return wallet_money;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        public List<RecentTransactionsBean> getRecent_transactions() {
            return recent_transactions;
        }

        public static class RecentTransactionsBean {
            /** "1" money received (credit), "2" money paid (debit), as the screen's filter codes. */
            private String transaction_type;
            private String amount;
            private String narration;
            private String date;
            private String receipt_number;

            public String getTransaction_type() {
                return transaction_type;
            }

            public String getAmount() {
                return amount;
            }

            public String getNarration() {
                return narration;
            }

            public String getDate() {
                return date;
            }

            public String getReceipt_number() {
                return receipt_number;
            }
        }
    }
}
