/*
 * Holds an earnings answer as read-only nested data. DataBean gives the period bounds and totals.
 * holder_data gives summary rows, and trips_details groups TripsBean entries under per-day
 * TripsDataBean timestamps. Every amount and timestamp is a string, so nothing here computes or
 * checks totals; getters return fields as stored.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Earnings of a day or of a date range for one segment: the totals, the summary rows and the trips
 * grouped per day. Timestamps are in seconds.
 */
public class ModelEarnings {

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
         * These are seconds, not milliseconds. Building a java.util.Date means multiplying by
         * 1000, for example "1700000000" becomes 1700000000000L. Skipping that lands about twenty
         * days after the epoch.
         */
        private String from_timestamp;
        private String to_timestamp;
        /**
         * Totals are taken as given, not summed from the trips below, and they stay text.
         */
        private String total_earnings;
        private String received_cash;
        private String received_in_wallet;
        private List<HolderDataBean> holder_data;
        private TripsDetailsBean trips_details;

        public String getFrom_timestamp() {
            return from_timestamp;
        }

        public String getTo_timestamp() {
            return to_timestamp;
        }

        public String getTotal_earnings() {
            return total_earnings;
        }

        public String getReceived_cash() {
            return received_cash;
        }

        public String getReceived_in_wallet() {
            return received_in_wallet;
        }

        public List<HolderDataBean> getHolder_data() {
            return holder_data;
        }

        public TripsDetailsBean getTrips_details() {
            return trips_details;
        }

        public static class HolderDataBean {
            private String name;
            private String value;
            /**
             * Marks a summary row for emphasis; an absent flag reads as false.
             */
            private boolean bold;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public boolean isBold() {
                return bold;
            }
        }

        public static class TripsDetailsBean {
            private List<TripsDataBean> trips_data;

            public List<TripsDataBean> getTrips_data() {
                return trips_data;
            }

            public static class TripsDataBean {
                /**
                 * This timestamp labels the day group, while each trip inside it carries its own
                 * timestamp.
                 */
                private String timestamp;
                private List<TripsBean> trips;

                public String getTimestamp() {
                    return timestamp;
                }

                public List<TripsBean> getTrips() {
                    return trips;
                }

                public static class TripsBean {
                    private String order_id;
                    private String order_number;
                    private String timestamp;
                    /**
                     * The amount stays a string such as "12.50". Summing trips means parsing each
                     * amount and deciding how to treat null or bad values.
                     */
                    private String amount;
                    private String payment_method;

                    public String getOrder_id() {
                        return order_id;
                    }

                    public String getOrder_number() {
                        return order_number;
                    }

                    public String getTimestamp() {
                        return timestamp;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public String getPayment_method() {
                        return payment_method;
                    }
                }
            }
        }
    }
}
