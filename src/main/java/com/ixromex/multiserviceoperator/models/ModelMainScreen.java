/*
 * Models the main-screen answer: a result, a message and a DataBean. The DataBean holds whether
 * the driver may go online and a list of sign-up configuration steps. Each step has a type code, a
 * name, a description, button text, a flag for showing the button and a numeric status, where 4
 * marks it done. An absent key leaves the flag false, the list null and step_status 0, which
 * counts as not done.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Answer of MainScreen: whether the driver may go online, and the sign-up steps still to do.
 */
public class ModelMainScreen {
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
         * A primitive boolean, so a missing key means the driver may not go online.
         */
        private boolean online_enable;
        /**
         * Null, not empty, when the key is absent. Check it before iterating over the steps.
         */
        private List<ConfigurationBean> configuration;

        public boolean isOnline_enable() {
            return online_enable;
        }

        public List<ConfigurationBean> getConfiguration() {
            return configuration;
        }

        public static class ConfigurationBean {
            /**
             * MANAGE_SEGMENT_SERVICES, MANAGE_VEHICLE_DOCUMENT, MANAGE_PERSONAL_DOCUMENT, MANAGE_VEHICLE
             * or MANAGE_AVAILABILITY_SLOT.
             */
            private String step_type;
            /**
             * Free display text. Branch on step_type instead, which holds the fixed codes.
             */
            private String step_name;
            private String step_description;
            private String button_text;
            /**
             * Reads false when the key is absent, so the button then counts as hidden.
             */
            private boolean button_display;
            /** 4 = done. */
            private int step_status;

            public String getStep_type() {
                return step_type;
            }

            public String getStep_name() {
                return step_name;
            }

            public String getStep_description() {
                return step_description;
            }

            public String getButton_text() {
                return button_text;
            }

            public boolean isButton_display() {
                return button_display;
            }

            public int getStep_status() {
                return step_status;
            }
        }
    }
}
