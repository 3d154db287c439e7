/*
 * Gathers one booking's full ride view in one DataBean: highlights, customer, payment method,
 * pickup and drop-off lists, the current destination with its markers, action buttons, a route
 * string and loaded packages. The nested static classes mirror the answer's nesting one for one.
 * All fields are private with getters only, so a screen reads just the parts it needs. Coordinates
 * are kept as strings throughout.
 */
package com.ixromex.multiserviceoperator.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ride info of one booking (BookingOrderInfo, AcceptReject, AriveAtPickUp, PickOrder, Reached):
 * highlights with the status, the customer, pickup and drop-off points, the current destination,
 * the action buttons and the route polyline.
 */
public class ModelTaxiRideInfo {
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
     * Every list field reads null when the answer leaves it out, so callers check before
     * iterating. For example, a ride with no packages can give null for packages rather than an
     * empty list.
     */
    public static class DataBean {
        private HighlightsBean highlights;
        private CustomerDetailsBean customer_details;
        private PaymentDetailsBean payment_details;
        /**
         * Drop-off and pickup points are lists, so one booking can hold several of each. Pickup
         * entries carry only coordinates, while drop-off entries add an address and receiver
         * details.
         */
        private List<DropOffDetailsBean> drop_off_details;
        private List<PickUpDetailsBean> pick_up_details;
        private CurrentDestinationDetailsBean current_destination_details;
        private List<ActionButtonsBean> action_buttons;
        /**
         * The route is kept as one string and is not decoded in this class. path_type is carried
         * beside it.
         */
        private String poly_line;
        private String path_type;
        /**
         * Photo references as plain strings, kept apart from the per-package images below.
         */
        private List<String> product_loaded_images;
        private List<PackagesBean> packages;

        public HighlightsBean getHighlights() {
            return highlights;
        }

        public CustomerDetailsBean getCustomer_details() {
            return customer_details;
        }

        public PaymentDetailsBean getPayment_details() {
            return payment_details;
        }

        public List<DropOffDetailsBean> getDrop_off_details() {
            return drop_off_details;
        }

        public List<PickUpDetailsBean> getPick_up_details() {
            return pick_up_details;
        }

        public CurrentDestinationDetailsBean getCurrent_destination_details() {
            return current_destination_details;
        }

        public List<ActionButtonsBean> getAction_buttons() {
            return action_buttons;
        }

        public String getPoly_line() {
            return poly_line;
        }

        public String getPath_type() {
            return path_type;
        }

        public List<String> getProduct_loaded_images() {
            return product_loaded_images;
        }

        public List<PackagesBean> getPackages() {
            return packages;
        }

        /**
         * Booking summary: its identity (id and number), its state, its segment keys and display
         * text, and the per-booking flags below.
         */
        public static class HighlightsBean {
            private String id;
            private String number;
            /**
             * A numeric status with status_text as its display form. Being a primitive, like
             * service_type, it reads 0 when it is never set.
             */
            private int status;
            private String status_text;
            private int service_type;
            private String segment_id;
            private String segment_slug;
            private String segment_name;
            private String segment_sub_group;
            /**
             * Text rather than a boolean, so callers compare its string value instead of testing a
             * flag.
             */
            private String toll_enable;
            private String widget_image;
            private String additional_notes;
            /**
             * These are primitive flags. Each reads false when the answer leaves it out, so a
             * missing flag cannot be told apart from an explicit false.
             */
            private boolean cancel_able;
            private boolean delivery_drop_otp;
            private boolean delivery_drop_qr;
            private boolean reached_at_multi_drop;
            private boolean ride_start_otp;

            public String getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public int getService_type() {
                return service_type;
            }

            public String getSegment_id() {
                return segment_id;
            }

            public String getSegment_slug() {
                return segment_slug;
            }

            public String getSegment_name() {
                return segment_name;
            }

            public String getSegment_sub_group() {
                return segment_sub_group;
            }

            public String getToll_enable() {
                return toll_enable;
            }

            public String getWidget_image() {
                return widget_image;
            }

            public String getAdditional_notes() {
                return additional_notes;
            }

            public boolean isCancel_able() {
                return cancel_able;
            }

            public boolean isDelivery_drop_otp() {
                return delivery_drop_otp;
            }

            public boolean isDelivery_drop_qr() {
                return delivery_drop_qr;
            }

            public boolean isReached_at_multi_drop() {
                return reached_at_multi_drop;
            }

            public boolean isRide_start_otp() {
                return ride_start_otp;
            }
        }

        /**
         * Customer shown for the booking. rating is text, so it needs parsing before any numeric
         * use.
         */
        public static class CustomerDetailsBean {
            private String first_name;
            private String last_name;
            private String phone_number;
            private String profile_image;
            private String rating;

            public String getFirst_name() {
                return first_name;
            }

            public String getLast_name() {
                return last_name;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getProfile_image() {
                return profile_image;
            }

            public String getRating() {
                return rating;
            }
        }

        /**
         * Carries only the payment method. This class holds no amounts.
         */
        public static class PaymentDetailsBean {
            private String payment_method;

            public String getPayment_method() {
                return payment_method;
            }
        }

        /**
         * Coordinates are strings here too. location holds the readable address.
         */
        public static class DropOffDetailsBean {
            private String lat;
            private String lng;
            private String location;
            /**
             * Receiver contact is nested per drop-off, so each stop of a multi-stop booking can
             * name a different receiver.
             */
            private ReceiverDetailsBean receiver_details;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getLocation() {
                return location;
            }

            public ReceiverDetailsBean getReceiver_details() {
                return receiver_details;
            }

            public static class ReceiverDetailsBean {
                private String receiver_name;
                private String receiver_phone;

                public String getReceiver_name() {
                    return receiver_name;
                }

                public String getReceiver_phone() {
                    return receiver_phone;
                }
            }
        }

        /**
         * Only coordinates, as strings. Double.parseDouble turns them into numbers and throws on
         * null or malformed text.
         */
        public static class PickUpDetailsBean {
            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        /**
         * Kept apart from the drop-off list: it holds one address text, an editable flag and its
         * own markers. Nothing here ties it to any particular drop-off entry.
         */
        public static class CurrentDestinationDetailsBean {
            private String address_text;
            private boolean editable;
            private List<MarkersBean> markers;

            public String getAddress_text() {
                return address_text;
            }

            public boolean isEditable() {
                return editable;
            }

            public List<MarkersBean> getMarkers() {
                return markers;
            }

            public static class MarkersBean {
                private String lat;
                /**
                 * The answer's key is long, a Java keyword, so the field is named longX and mapped
                 * back with SerializedName. The other coordinate beans here use lng.
                 */
                @SerializedName("long")
                private String longX;

                public String getLat() {
                    return lat;
                }

                public String getLongX() {
                    return longX;
                }
            }
        }

        /**
         * Each button is only an icon reference and an action string. No handler lives here, so
         * the meaning of each action is decided by whoever reads it.
         */
        public static class ActionButtonsBean {
            private String icon;
            private String action;

            public String getIcon() {
                return icon;
            }

            public String getAction() {
                return action;
            }
        }

        /**
         * A package holds its photos as plain strings plus its items. quantity stays text with a
         * separate weight_unit; for example "2" and "kg" display as 2 kg.
         */
        public static class PackagesBean {
            private List<String> images;
            private List<ItemsBean> items;

            public List<String> getImages() {
                return images;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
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
}
