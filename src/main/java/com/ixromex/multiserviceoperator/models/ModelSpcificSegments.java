/*
 * Holds the services of one segment together with their pricing: a result and a message around one
 * DataBean whose codes tell whether prices are fixed per service or hourly, and who sets them.
 * Each service entry carries its own price card id, its amount and a selected flag. Unlike the
 * rest of this model, that flag has a setter, so it can be toggled in memory. Required documents
 * reuse the DataBean type of ModelDocumentList.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * The services of one segment with their price cards, for choosing services and prices.
 */
public class ModelSpcificSegments {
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
        private List<ArrServicesBean> arr_services;
        /** "1" a fixed price per service, "2" an hourly charge. */
        private String price_type;
        /** "1" the prices are set by the platform, "2" by the driver. */
        private String price_owner_type;
        /**
         * The hourly amount and the minimum hours are both kept as text, so callers parse them
         * before any arithmetic.
         */
        private String hourly_amount;
        private String min_hours_to_be_charged;
        private String pricing_description;
        private String vehicle_number;
        /**
         * Typed with ModelDocumentList's DataBean, so code that handles that list's entries
         * accepts these unchanged.
         */
        private List<ModelDocumentList.DataBean> arr_documents;

        public List<ArrServicesBean> getArr_services() {
            return arr_services;
        }

        public String getPrice_type() {
            return price_type;
        }

        public String getPrice_owner_type() {
            return price_owner_type;
        }

        public String getHourly_amount() {
            return hourly_amount;
        }

        public String getMin_hours_to_be_charged() {
            return min_hours_to_be_charged;
        }

        public String getPricing_description() {
            return pricing_description;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public List<ModelDocumentList.DataBean> getArr_documents() {
            return arr_documents;
        }

        public static class ArrServicesBean {
            private String id;
            private String name;
            private String amount;
            private String segment_price_card_id;
            /**
             * This is the only field in the model with a setter. setSelected changes only this
             * in-memory object.
             */
            private boolean selected;
            /**
             * Each service repeats price_type and min_hours_to_be_charged. A service can therefore
             * carry values that differ from the segment-wide fields above.
             */
            private String price_type;
            private String min_hours_to_be_charged;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getSegment_price_card_id() {
                return segment_price_card_id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getPrice_type() {
                return price_type;
            }

            public String getMin_hours_to_be_charged() {
                return min_hours_to_be_charged;
            }
        }
    }
}
