/*
 * Plain holder for the ViewCard answer, with a result, a message and a list of saved cards. It has
 * no setters or constructor, so its fields are filled only when the answer is deserialized.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of ViewCard: the driver's saved cards for one payment option.
 */
public class ModelViewCards {
    private String result;
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One saved card. All six fields, including the expiry month and year, are kept as strings
     * exactly as the answer gives them, so any arithmetic or comparison needs parsing first.
     */
    public static class DataBean {
        private String card_id;
        private String card_number;
        private String card_type;
        private String exp_month;
        private String exp_year;
        private String token;

        public String getCard_id() {
            return card_id;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getExp_month() {
            return exp_month;
        }

        public String getExp_year() {
            return exp_year;
        }

        public String getToken() {
            return token;
        }
    }
}
