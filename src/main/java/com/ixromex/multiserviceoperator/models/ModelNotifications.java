/*
 * Models the list of promotional notifications. It is a plain data list of rows with a title,
 * message, image and creation time, with no result or message fields. The list is null when the
 * answer carries no data.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of PromotionalNotifications: the promotions sent to this driver.
 */
public class ModelNotifications {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String message;
        private String image;
        /**
         * Kept as text, so any sorting by time must parse it first.
         */
        private String created_at;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getImage() {
            return image;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
