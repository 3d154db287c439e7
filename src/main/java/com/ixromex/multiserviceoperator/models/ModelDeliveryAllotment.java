/*
 * Holds a delivery offer as read-only data. Nested beans mirror its sections, and every getter
 * returns its field as stored, with no conversion. Compared with ModelAllotment: customer_details
 * is a list, locations carry only an address, there is no timer, and package items and free-text
 * notes are added. No field is assigned here, so absent keys read as null, or false for
 * cancel_able.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * One delivery offer, as the push's segment_data hands it to the delivery allotment screen: the
 * customer, highlights, pickup and drop addresses, the package items and the additional notes.
 */
public class ModelDeliveryAllotment {
    private String id;
    private boolean cancel_able;
    /**
     * A list even when there is a single customer. Code that shows one customer picks an element
     * and must first handle a null or empty list.
     */
    private List<CustomerDetailsBean> customer_details;
    private HighlightsBean highlights;
    private String later_booking_date;
    private String later_booking_time;
    private PickupDetailsBean pickup_details;
    private DropDetailsBean drop_details;
    private PackageDetailsBean package_details;
    /**
     * Notes are plain strings, one per entry, and the list is null when the offer had none.
     */
    private List<String> additional_notes;

    public String getId() {
        return id;
    }

    public boolean isCancel_able() {
        return cancel_able;
    }

    public List<CustomerDetailsBean> getCustomer_details() {
        return customer_details;
    }

    public HighlightsBean getHighlights() {
        return highlights;
    }

    public String getLater_booking_date() {
        return later_booking_date;
    }

    public String getLater_booking_time() {
        return later_booking_time;
    }

    public PickupDetailsBean getPickup_details() {
        return pickup_details;
    }

    public DropDetailsBean getDrop_details() {
        return drop_details;
    }

    public PackageDetailsBean getPackage_details() {
        return package_details;
    }

    public List<String> getAdditional_notes() {
        return additional_notes;
    }

    public static class CustomerDetailsBean {
        private String image;
        private String name;
        private String phone;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class HighlightsBean {
        /**
         * This highlights bean has number where the taxi offer has name, so the two HighlightsBean
         * types are not interchangeable.
         */
        private String number;
        private String description;
        private String price;
        private String payment_mode;

        public String getNumber() {
            return number;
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

    public static class PickupDetailsBean {
        private List<LocationsBean> locations;

        public List<LocationsBean> getLocations() {
            return locations;
        }
    }

    public static class DropDetailsBean {
        private List<LocationsBean> locations;

        public List<LocationsBean> getLocations() {
            return locations;
        }
    }

    public static class LocationsBean {
        /**
         * Only the address text is kept. There are no coordinates, so any map position has to be
         * obtained some other way.
         */
        private String address;

        public String getAddress() {
            return address;
        }
    }

    public static class PackageDetailsBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            /**
             * Quantity and weight unit are separate strings, for example "2" and "kg", so a label
             * like "2 kg" is built by joining them.
             */
            private String quantity;
            private String weight_unit;
            private String product_name;

            public String getQuantity() {
                return quantity;
            }

            public String getWeight_unit() {
                return weight_unit;
            }

            public String getProduct_name() {
                return product_name;
            }
        }
    }
}
