/*
 * Holds one offer as plain read-only data. The nested beans mirror the offer's sections, and each
 * getter returns its field as stored, with no checks or conversions. No setter or constructor
 * assigns any field, so the values can only come from outside this class. If the source lacked a
 * key, the field keeps the Java default: null for objects, false for booleans and 0 for the timer.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * One order offer, as the push's segment_data hands it to the allotment screen: highlights,
 * pickup and drop points, the countdown in milliseconds and the later-booking date and time.
 */
public class ModelAllotment {
    private String id;
    /**
     * False both when the offer says it cannot be cancelled and when the flag is absent, so the
     * two cases can't be told apart here.
     */
    private boolean cancel_able;
    /**
     * A primitive long, so a missing value reads as 0 rather than null; a countdown started from
     * it would have no time left.
     */
    private long timer;
    private String timing;
    private String segment_type;
    private String later_booking_date;
    private String later_booking_time;
    private HighlightsBean highlights;
    private PickupDetailsBean pickup_details;
    private DropDetailsBean drop_details;

    public String getId() {
        return id;
    }

    public boolean isCancel_able() {
        return cancel_able;
    }

    public long getTimer() {
        return timer;
    }

    public String getTiming() {
        return timing;
    }

    public String getSegment_type() {
        return segment_type;
    }

    public String getLater_booking_date() {
        return later_booking_date;
    }

    public String getLater_booking_time() {
        return later_booking_time;
    }

    public HighlightsBean getHighlights() {
        return highlights;
    }

    public PickupDetailsBean getPickup_details() {
        return pickup_details;
    }

    public DropDetailsBean getDrop_details() {
        return drop_details;
    }

    public static class HighlightsBean {
        private String name;
        private String description;
        private String price;
        private String payment_mode;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getPayment_mode() {
            return payment_mode;
        }
    }

    /**
     * Pickup and drop share the same shape but are separate types, so code written for one cannot
     * take the other without copying the fields.
     */
    public static class PickupDetailsBean {
        private String header;
        private List<LocationsBean> locations;

        public String getHeader() {
            return header;
        }

        public List<LocationsBean> getLocations() {
            return locations;
        }
    }

    public static class DropDetailsBean {
        private String header;
        private List<LocationsBean> locations;

        public String getHeader() {
            return header;
        }

        public List<LocationsBean> getLocations() {
            return locations;
        }
    }

    public static class LocationsBean {
        private String address;
        /**
         * Coordinates stay text. A caller needing numbers must parse them, for example
         * Double.parseDouble("12.5"), and must itself handle null or malformed values.
         */
        private String lat;
        private String lng;

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
