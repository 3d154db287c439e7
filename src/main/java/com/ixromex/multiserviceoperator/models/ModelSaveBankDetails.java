/*
 * Models the answer to saving bank details: a result and message, then DataBean, then DriverBean,
 * then BankDetailsBean with five account strings. ModelLogin's own BankDetailsBean extends this
 * innermost bean, so a change here also changes the bank record read at login. Any link along the
 * data, driver and bank_details chain can be null when its key is absent.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Answer of UpdateBankDetails: the driver with the bank account as now stored.
 */
public class ModelSaveBankDetails {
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
        /**
         * Carries only bank_details, not the full profile from ModelLogin.
         */
        private DriverBean driver;

        public DriverBean getDriver() {
            return driver;
        }

        public static class DriverBean {
            private BankDetailsBean bank_details;

            public BankDetailsBean getBank_details() {
                return bank_details;
            }

            /**
             * The base bean ModelLogin's BankDetailsBean extends. Adding or renaming a field here
             * also changes the login record.
             */
            public static class BankDetailsBean {
                private String bank_name;
                private String account_holder_name;
                /**
                 * The number is a string, so leading zeros are kept.
                 */
                private String account_number;
                private String account_type;
                /**
                 * A string. Its meaning comes from the server.
                 */
                private String online_code;

                public String getBank_name() {
                    return bank_name;
                }

                public String getAccount_holder_name() {
                    return account_holder_name;
                }

                public String getAccount_number() {
                    return account_number;
                }

                public String getAccount_type() {
                    return account_type;
                }

                public String getOnline_code() {
                    return online_code;
                }
            }
        }
    }
}
