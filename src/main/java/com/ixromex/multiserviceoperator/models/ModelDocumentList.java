/*
 * Lists documents as read-only DataBean rows under a result and message. Each row holds a name,
 * number, expiry date, status text, image and a vehicle id. Getters return fields unchanged.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of DocumentList: the documents a driver must hold for one purpose (personal, or one vehicle),
 * each with its number, expiry and review state.
 */
public class ModelDocumentList {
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

    public static class DataBean {
        private String id;
        private String document_name;
        private String document_number;
        private String expire_date;
        private String status_text;
        private String document_image;
        /**
         * A primitive boolean, so an absent flag reads as false and looks the same as an optional
         * expiry date.
         */
        private boolean expire_date_required;
        /**
         * A string id, so comparing it with a vehicle id is string equality: "7" and "07" do not
         * match.
         */
        private String driver_vehicle_id;

        public String getId() {
            return id;
        }

        public String getDocument_name() {
            return document_name;
        }

        public String getDocument_number() {
            return document_number;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getDocument_image() {
            return document_image;
        }

        public boolean isExpire_date_required() {
            return expire_date_required;
        }

        public String getDriver_vehicle_id() {
            return driver_vehicle_id;
        }
    }
}
