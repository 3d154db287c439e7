/*
 * Models the login answer, which is also kept as the driver's session record. DataBean holds the
 * access token, the DriverBean profile and the push settings. DriverBean carries identity,
 * country, contact and sign-up data, online flags, and nested beans for the work set, radius
 * limits, the home or work address and bank details. BankDetailsBean reuses the bank fields of
 * ModelSaveBankDetails and adds one field, so both answers share one shape for the account. All
 * members are read through getters only. An absent key leaves Strings and nested beans null and
 * booleans false.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * The login answer (also kept in the session as the driver's details).
 */
public class ModelLogin {
    /** segment_group_id of the handyman segment group; drivers of any other group drive. */
    public static final String HANDYMAN_GROUP = "2";

    /**
     * Null if the answer has no data. Every other value here is reached through it, so read it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The token from this answer. It stays as sent, and this class never changes it.
         */
        private String access_token;
        private DriverBean driver;
        private PushNotificationBean push_notification;

        public String getAccess_token() {
            return access_token;
        }

        public DriverBean getDriver() {
            return driver;
        }

        public PushNotificationBean getPush_notification() {
            return push_notification;
        }


        /**
         * The driver's profile. Ids such as id, country_id and country_area_id are strings, so
         * they compare as text, not as numbers.
         */
        public static class DriverBean {
            private String id;
            /**
             * Kept as a string, so any check of the step compares text. A missing key gives null.
             */
            private String signup_step;
            /**
             * Held as a String like HANDYMAN_GROUP, so the two compare by text equality. For
             * example, "2" matches, but a null or missing value never equals "2" and so counts as
             * the other group.
             */
            private String segment_group_id;
            private String country_code;
            private String country_id;
            private String country_area_id;
            private String profile_image;
            private String phone_number;
            private String first_name;
            private String last_name;
            private String email;
            private String nif_number;
            /**
             * Primitive booleans, so a missing key reads as false. A driver whose answer lacks
             * online_enable is therefore treated as not allowed online.
             */
            private boolean online_enable;
            private boolean online_config_status;
            private boolean home_address_enable;
            /**
             * Each nested bean is null when its key is absent, so check it before calling its
             * getters.
             */
            private WorkSetBean work_set;
            private DriverRadiusBean driver_radius;
            private DriverAddressBean driver_address;
            private BankDetailsBean bank_details;
            private String referral_code;
            /**
             * Also primitives that default to false when the key is absent.
             */
            private boolean auto_upgrade;
            private boolean manual_downgrade;

            public String getId() {
                return id;
            }

            public String getSignup_step() {
                return signup_step;
            }

            public String getSegment_group_id() {
                return segment_group_id;
            }

            public String getCountry_code() {
                return country_code;
            }

            public String getCountry_id() {
                return country_id;
            }

            public String getCountry_area_id() {
                return country_area_id;
            }

            public String getProfile_image() {
                return profile_image;
            }

            public String getPhone_number() {
                return phone_number;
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

            public String getNif_number() {
                return nif_number;
            }

            public boolean isOnline_enable() {
                return online_enable;
            }

            public boolean isOnline_config_status() {
                return online_config_status;
            }

            public boolean isHome_address_enable() {
                return home_address_enable;
            }

            public WorkSetBean getWork_set() {
                return work_set;
            }

            public DriverRadiusBean getDriver_radius() {
                return driver_radius;
            }

            public DriverAddressBean getDriver_address() {
                return driver_address;
            }

            public BankDetailsBean getBank_details() {
                return bank_details;
            }

            public String getReferral_code() {
                return referral_code;
            }

            public boolean isAuto_upgrade() {
                return auto_upgrade;
            }

            public boolean isManual_downgrade() {
                return manual_downgrade;
            }


            /**
             * The driver's current work set: vehicle and segment ids and names plus display
             * settings. All are strings, including the ids.
             */
            public static class WorkSetBean {
                private String image;
                private String country_area_id;
                private String vehicle_detail;
                /**
                 * Identifies the driver's own vehicle, while vehicle_type_id identifies its type.
                 * These are two separate ids.
                 */
                private String driver_vehicle_id;
                private String vehicle_type_id;
                private String segment_name;
                private String service_type;
                private String slider_type;
                private String segment_slug;

                public String getImage() {
                    return image;
                }

                public String getCountry_area_id() {
                    return country_area_id;
                }

                public String getVehicle_detail() {
                    return vehicle_detail;
                }

                public String getDriver_vehicle_id() {
                    return driver_vehicle_id;
                }

                public String getVehicle_type_id() {
                    return vehicle_type_id;
                }

                public String getSegment_name() {
                    return segment_name;
                }

                public String getService_type() {
                    return service_type;
                }

                public String getSlider_type() {
                    return slider_type;
                }

                public String getSegment_slug() {
                    return segment_slug;
                }
            }

            /**
             * The allowed radius range and its default as strings. Any range check must parse them
             * first. enable reads false if the key is missing.
             */
            public static class DriverRadiusBean {
                private boolean enable;
                private String min_radius;
                private String max_radius;
                private String default_radius;

                public boolean isEnable() {
                    return enable;
                }

                public String getMin_radius() {
                    return min_radius;
                }

                public String getMax_radius() {
                    return max_radius;
                }

                public String getDefault_radius() {
                    return default_radius;
                }
            }

            /**
             * The stored home or work address. The coordinates and radius are text, in the same
             * shape ModelSaveWorkArea returns from a save.
             */
            public static class DriverAddressBean {
                private String id;
                private String name;
                private String latitude;
                private String longitude;
                private String radius;
                private String location;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getLatitude() {
                    return latitude;
                }

                public String getLongitude() {
                    return longitude;
                }

                public String getRadius() {
                    return radius;
                }

                public String getLocation() {
                    return location;
                }
            }

            /**
             * Inherits bank_name, account_holder_name, account_number, account_type and
             * online_code with their getters from the ModelSaveBankDetails bean. Only
             * transaction_code_text is added, so a login bank record can be used wherever the
             * saved-details type is expected.
             */
            public static class BankDetailsBean extends ModelSaveBankDetails.DataBean.DriverBean.BankDetailsBean {
                private String transaction_code_text;

                public String getTransaction_code_text() {
                    return transaction_code_text;
                }
            }
        }

        /**
         * Holds only the fire_base flag, which reads false when the answer omits it.
         */
        public static class PushNotificationBean {
            private boolean fire_base;

            public boolean isFire_base() {
                return fire_base;
            }
        }
    }
}
