/*
 * Holds the answer to a person lookup: result and message strings, plus one DataBean with the
 * person's id, names, email and phone. The class has no setters or constructors, so its values can
 * only arrive through reflection, as a JSON parser does. Fields that are never set stay null, or 0
 * for id.
 */
package com.ixromex.multiserviceoperator.activity.wallet.walletTransfer;

/**
 * The user or driver found by phone number, to whom wallet money can be sent.
 */
public class ModelNewUserDetails {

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

    /**
     * Nested record returned by getData; it is null when the answer has no data object.
     */
    public static class DataBean {
        private int id;
        private String first_name;
        private String last_name;
        private String email;
        private String userPhone;

        public int getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }
}
