/*
 * Holds a configuration response as a tree of mutable objects: a top-level record with string
 * result, message and version fields plus one DataBean, which groups flags, strings, numbers and
 * lists of further nested beans. No method here computes anything; each getter returns its field
 * as stored and each setter overwrites it, with no validation, defaulting or copying. A caller
 * fills the tree field by field and later reads it back by walking from getData() down through the
 * nested getters. Any link on that path may be null if it was never set, and no call order is
 * enforced.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/**
 * Top-level holder whose three string fields sit beside the data subtree. Nothing here checks
 * result or message before data is read, so deciding whether data is usable is left to the caller.
 */
public class ModelConfiguration {

    /**
     * Null until setData is called, so a chain such as getData().getLogin() throws
     * NullPointerException on an instance that was never filled.
     */
    private DataBean data;
    /**
     * Kept as a String rather than a boolean or number, so callers must compare it by content with
     * equals; == compares references and can fail for equal text.
     */
    private String result;
    private String message;
    private String version;

    /**
     * Returns the stored DataBean itself, not a copy, so a change made through the returned object
     * is seen by every other holder of this ModelConfiguration.
     */
    public DataBean getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Replaces the whole subtree at once. References obtained earlier from getData keep pointing
     * at the previous DataBean and do not see the new values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Static nested, so an instance can be created without an enclosing ModelConfiguration. Its
     * primitive boolean fields start as false and cannot hold null, so an unset flag reads exactly
     * like an explicit false.
     */
    public static class DataBean {

        /**
         * Holds the theme colour group under the field name as spelled here; the accessors
         * getTheme_cofig and setTheme_cofig use the same spelling, so a rename must change all
         * three together.
         */
        private ThemeCofigBean theme_cofig;
        private boolean add_wallet_money_enable;
        private RegisterBean register;
        private LoginBean login;
        private AdditionalInformationBean additional_information;
        private GeneralConfigBean general_config;
        private AppVersionDialogBean app_version_dialog;
        private NavigationDrawerBean navigation_drawer;
        private CustomerSupportBean customer_support;
        private TrackingBean tracking;
        private boolean advertise_banner_visibility;
        private ReceivingBean receiving;
        private AppMaintainanceBean app_maintainance;
        private RideConfigBean ride_config;
        private boolean stripe_connect_enable;
        /**
         * Typed List<?>, so elements come out as Object and the list accepts no additions except
         * null through this reference; callers must test element types before casting.
         */
        private List<?> advertise_banner;
        /**
         * The list reference is stored as given. A null list and an empty list are different
         * states here, and a loop over getLanguages() must check for null first.
         */
        private List<LanguagesBean> languages;
        private List<GeofenceAreasBean> geofence_areas;
        /**
         * Same wildcard typing as advertise_banner: the element type is not fixed by this class,
         * so nothing constrains what a caller places in the list before calling the setter.
         */
        private List<?> driver_commission_choices;
        private List<CountriesBean> countries;
        private List<SegmentGroupBean> segment_group;
        private List<AccountTypesBean> account_types;
        /**
         * Unlike the other fields of DataBean this name uses camel case, and its accessors follow
         * it as getPaymentOption and setPaymentOption.
         */
        private List<PaymentOptionBean> paymentOption;
        private boolean driver_arriving_reminder;
        private String business_logo;
        /**
         * Declared last yet read by the first accessor below; member order inside a Java class
         * body has no effect on field visibility, so reordering is harmless.
         */
        private boolean accept_mobile_number_without_zero;

        /**
         * Boolean properties use the is prefix for their getters, following the JavaBeans
         * convention for primitive boolean fields; the object-typed fields use get instead.
         */
        public boolean isAccept_mobile_number_without_zero() {
            return accept_mobile_number_without_zero;
        }

        public void setAccept_mobile_number_without_zero(boolean accept_mobile_number_without_zero) {
            this.accept_mobile_number_without_zero = accept_mobile_number_without_zero;
        }

        /**
         * Returns null until setTheme_cofig is called, since object fields start as null and no
         * constructor fills them.
         */
        public ThemeCofigBean getTheme_cofig() {
            return theme_cofig;
        }

        public boolean isAdd_wallet_money_enable() {
            return add_wallet_money_enable;
        }

        public RegisterBean getRegister() {
            return register;
        }

        public LoginBean getLogin() {
            return login;
        }

        public AdditionalInformationBean getAdditional_information() {
            return additional_information;
        }

        public GeneralConfigBean getGeneral_config() {
            return general_config;
        }

        public AppVersionDialogBean getApp_version_dialog() {
            return app_version_dialog;
        }

        public NavigationDrawerBean getNavigation_drawer() {
            return navigation_drawer;
        }

        public CustomerSupportBean getCustomer_support() {
            return customer_support;
        }

        public TrackingBean getTracking() {
            return tracking;
        }

        public boolean isAdvertise_banner_visibility() {
            return advertise_banner_visibility;
        }

        public ReceivingBean getReceiving() {
            return receiving;
        }

        public AppMaintainanceBean getApp_maintainance() {
            return app_maintainance;
        }

        public boolean isStripe_connect_enable() {
            return stripe_connect_enable;
        }

        /**
         * Returns the stored list itself, so adding to or clearing the returned list changes the
         * state held by this DataBean.
         */
        public List<?> getAdvertise_banner() {
            return advertise_banner;
        }

        public List<LanguagesBean> getLanguages() {
            return languages;
        }

        /**
         * Each GeofenceAreasBean in this list carries its own coordinate list, so the full
         * structure is a list of lists that can be null at either level.
         */
        public List<GeofenceAreasBean> getGeofence_areas() {
            return geofence_areas;
        }

        public List<?> getDriver_commission_choices() {
            return driver_commission_choices;
        }

        public List<CountriesBean> getCountries() {
            return countries;
        }

        public List<SegmentGroupBean> getSegment_group() {
            return segment_group;
        }

        public List<AccountTypesBean> getAccount_types() {
            return account_types;
        }

        /**
         * Returns the same reference passed to setPaymentOption; later mutation of that
         * caller-owned list shows up here as well.
         */
        public List<PaymentOptionBean> getPaymentOption() {
            return paymentOption;
        }

        /**
         * Stores the reference without a null check, so passing null clears a previously set theme
         * group.
         */
        public void setTheme_cofig(ThemeCofigBean theme_cofig) {
            this.theme_cofig = theme_cofig;
        }

        public void setAdd_wallet_money_enable(boolean add_wallet_money_enable) {
            this.add_wallet_money_enable = add_wallet_money_enable;
        }

        public void setRegister(RegisterBean register) {
            this.register = register;
        }

        public void setLogin(LoginBean login) {
            this.login = login;
        }

        public void setAdditional_information(AdditionalInformationBean additional_information) {
            this.additional_information = additional_information;
        }

        public void setGeneral_config(GeneralConfigBean general_config) {
            this.general_config = general_config;
        }

        public void setApp_version_dialog(AppVersionDialogBean app_version_dialog) {
            this.app_version_dialog = app_version_dialog;
        }

        public void setNavigation_drawer(NavigationDrawerBean navigation_drawer) {
            this.navigation_drawer = navigation_drawer;
        }

        public void setCustomer_support(CustomerSupportBean customer_support) {
            this.customer_support = customer_support;
        }

        public void setTracking(TrackingBean tracking) {
            this.tracking = tracking;
        }

        public void setAdvertise_banner_visibility(boolean advertise_banner_visibility) {
            this.advertise_banner_visibility = advertise_banner_visibility;
        }

        public void setReceiving(ReceivingBean receiving) {
            this.receiving = receiving;
        }

        public void setApp_maintainance(AppMaintainanceBean app_maintainance) {
            this.app_maintainance = app_maintainance;
        }

        public void setStripe_connect_enable(boolean stripe_connect_enable) {
            this.stripe_connect_enable = stripe_connect_enable;
        }

        /**
         * Because the parameter is List<?>, a List<String>, List<Integer> or List<Object> all fit;
         * the type information of the argument is not kept in the field.
         */
        public void setAdvertise_banner(List<?> advertise_banner) {
            this.advertise_banner = advertise_banner;
        }

        public void setLanguages(List<LanguagesBean> languages) {
            this.languages = languages;
        }

        public void setGeofence_areas(List<GeofenceAreasBean> geofence_areas) {
            this.geofence_areas = geofence_areas;
        }

        public void setDriver_commission_choices(List<?> driver_commission_choices) {
            this.driver_commission_choices = driver_commission_choices;
        }

        /**
         * Keeps the caller's list object; if the caller later clears it, getCountries() returns
         * that same now-empty list.
         */
        public void setCountries(List<CountriesBean> countries) {
            this.countries = countries;
        }

        public void setSegment_group(List<SegmentGroupBean> segment_group) {
            this.segment_group = segment_group;
        }

        public void setAccount_types(List<AccountTypesBean> account_types) {
            this.account_types = account_types;
        }

        public void setPaymentOption(List<PaymentOptionBean> paymentOption) {
            this.paymentOption = paymentOption;
        }

        /**
         * Ride settings are reached only through this getter, which returns null until
         * setRide_config is called.
         */
        public RideConfigBean getRide_config() {
            return ride_config;
        }

        public void setRide_config(RideConfigBean ride_config) {
            this.ride_config = ride_config;
        }

        public boolean isDriver_arriving_reminder() {
            return driver_arriving_reminder;
        }

        public void setDriver_arriving_reminder(boolean driver_arriving_reminder) {
            this.driver_arriving_reminder = driver_arriving_reminder;
        }

        /**
         * A plain String with no check for null or empty; code that loads or displays it must
         * handle both cases.
         */
        public String getBusiness_logo() {
            return business_logo;
        }

        public void setBusiness_logo(String business_logo) {
            this.business_logo = business_logo;
        }

        /**
         * Static nested holder for five values typed as Object, so any value type can be stored.
         * Callers must test with instanceof before casting, because a wrong cast throws
         * ClassCastException at the point of use.
         */
        public static class ThemeCofigBean {

            private Object cancel_button_color_driver;
            private Object primary_color_driver;
            private Object call_button_color_driver;
            private Object chat_button_color_driver;
            private Object share_button_color_driver;

            /**
             * Returns whatever object was stored, possibly null; the getter performs no conversion
             * to a colour or string.
             */
            public Object getCancel_button_color_driver() {
                return cancel_button_color_driver;
            }

            public Object getPrimary_color_driver() {
                return primary_color_driver;
            }

            public Object getCall_button_color_driver() {
                return call_button_color_driver;
            }

            public Object getChat_button_color_driver() {
                return chat_button_color_driver;
            }

            public Object getShare_button_color_driver() {
                return share_button_color_driver;
            }

            /**
             * Accepts any Object, including a String, a Number or null, and stores it unchanged.
             */
            public void setCancel_button_color_driver(Object cancel_button_color_driver) {
                this.cancel_button_color_driver = cancel_button_color_driver;
            }

            public void setPrimary_color_driver(Object primary_color_driver) {
                this.primary_color_driver = primary_color_driver;
            }

            public void setCall_button_color_driver(Object call_button_color_driver) {
                this.call_button_color_driver = call_button_color_driver;
            }

            public void setChat_button_color_driver(Object chat_button_color_driver) {
                this.chat_button_color_driver = chat_button_color_driver;
            }

            public void setShare_button_color_driver(Object share_button_color_driver) {
                this.share_button_color_driver = share_button_color_driver;
            }
        }

        /**
         * Seven independent boolean flags, each false until set. Nothing here ties them together,
         * so for example driver_phone_otp can be true while phone is false.
         */
        public static class RegisterBean {

            private boolean phone;
            private boolean smoker;
            private boolean email;
            private boolean gender;
            private boolean driver_phone_otp;
            private boolean driver_email_otp;
            private boolean driver_commission_choice;

            /**
             * Reads the phone flag of registration; LoginBean has a field of the same name that is
             * stored separately and not linked to this one.
             */
            public boolean isPhone() {
                return phone;
            }

            public boolean isSmoker() {
                return smoker;
            }

            public boolean isEmail() {
                return email;
            }

            public boolean isGender() {
                return gender;
            }

            public boolean isDriver_phone_otp() {
                return driver_phone_otp;
            }

            public boolean isDriver_email_otp() {
                return driver_email_otp;
            }

            public boolean isDriver_commission_choice() {
                return driver_commission_choice;
            }

            public void setPhone(boolean phone) {
                this.phone = phone;
            }

            public void setSmoker(boolean smoker) {
                this.smoker = smoker;
            }

            public void setEmail(boolean email) {
                this.email = email;
            }

            public void setGender(boolean gender) {
                this.gender = gender;
            }

            public void setDriver_phone_otp(boolean driver_phone_otp) {
                this.driver_phone_otp = driver_phone_otp;
            }

            public void setDriver_email_otp(boolean driver_email_otp) {
                this.driver_email_otp = driver_email_otp;
            }

            public void setDriver_commission_choice(boolean driver_commission_choice) {
                this.driver_commission_choice = driver_commission_choice;
            }
        }

        /**
         * Three independent flags; no rule here stops all three from being false or all three
         * true, so any check on a valid combination belongs to the caller.
         */
        public static class LoginBean {

            private boolean phone;
            private boolean email;
            private boolean otp;

            public boolean isPhone() {
                return phone;
            }

            public boolean isEmail() {
                return email;
            }

            public boolean isOtp() {
                return otp;
            }

            public void setPhone(boolean phone) {
                this.phone = phone;
            }

            public void setEmail(boolean email) {
                this.email = email;
            }

            public void setOtp(boolean otp) {
                this.otp = otp;
            }
        }

        /**
         * Pairs a parameter name string with a display flag. The name may be null while display is
         * true, since the two setters are unrelated.
         */
        public static class AdditionalInformationBean {

            private String parameter_name;
            private boolean display;

            public String getParameter_name() {
                return parameter_name;
            }

            public boolean isDisplay() {
                return display;
            }

            public void setParameter_name(String parameter_name) {
                this.parameter_name = parameter_name;
            }

            public void setDisplay(boolean display) {
                this.display = display;
            }
        }

        /**
         * Mixes booleans, ints, strings, an Object, a nested bean and a list. Fields are declared
         * in scattered places between accessors, which Java permits because none has an
         * initializer that depends on another.
         */
        public static class GeneralConfigBean {

            private boolean add_multiple_vehicle;
            private boolean vehicle_model_text;
            private boolean vehicle_make_text;
            private boolean polyline;
            private boolean booking_eta;
            private String splash_screen;
            private String default_language;
            private boolean vehicle_owner;
            private boolean network_code_visibility;
            private boolean chat;
            private boolean driver_address;
            private boolean driver_limit;
            private boolean vehicle_model_expire;
            private boolean manual_dispatch;
            private boolean otp_from_firebase;
            private boolean emergency_contact;
            private boolean driver_rating_enable;
            private boolean restrict_country_wise_searching;
            private boolean demand_spot_enable;
            private boolean auto_accept_mode;
            private boolean bank_details_enable;

            /**
             * Reads a field declared further down; fields are in scope across the whole class
             * body, so the getter compiles and works regardless of position.
             */
            public boolean isSubscription_package() {
                return subscription_package;
            }

            public void setSubscription_package(boolean subscription_package) {
                this.subscription_package = subscription_package;
            }

            /**
             * Backing field for the accessors above; defaults to false until
             * setSubscription_package is called.
             */
            private boolean subscription_package;

            public boolean isDriver_rating_enable() {
                return driver_rating_enable;
            }

            public void setDriver_rating_enable(boolean driver_rating_enable) {
                this.driver_rating_enable = driver_rating_enable;
            }

            public boolean isEnable_super_driver() {
                return enable_super_driver;
            }

            public void setEnable_super_driver(boolean enable_super_driver) {
                this.enable_super_driver = enable_super_driver;
            }

            /**
             * Declared after its accessors, like several fields in this class; moving it changes
             * nothing in behaviour.
             */
            private boolean enable_super_driver;

            /**
             * Its getter isHome_address_enable appears much further down, among the block of plain
             * getters.
             */
            private boolean home_address_enable;


            public boolean isDriver_cashout_module() {
                return driver_cashout_module;
            }

            public void setDriver_cashout_module(boolean driver_cashout_module) {
                this.driver_cashout_module = driver_cashout_module;
            }

            /**
             * A raw int with no range check: the setter stores any value, including negatives, and
             * it reads as 0 until set. Its meaning is not decoded in this class.
             */
            private int push_notification;
            private boolean driver_cashout_module;

            public boolean isWheel_chair_enable() {
                return wheel_chair_enable;
            }

            public void setWheel_chair_enable(boolean wheel_chair_enable) {
                this.wheel_chair_enable = wheel_chair_enable;
            }

            public boolean isVehicle_ac_enable() {
                return vehicle_ac_enable;
            }

            public void setVehicle_ac_enable(boolean vehicle_ac_enable) {
                this.vehicle_ac_enable = vehicle_ac_enable;
            }

            /**
             * The wheel chair and vehicle AC flags are separate fields with separate setters;
             * enabling one does not touch the other.
             */
            private boolean wheel_chair_enable;
            private boolean vehicle_ac_enable;


            /**
             * Defaults to false, so when it is never set the getter reports the same as an
             * explicit false.
             */
            private boolean show_logo_main;

            public int getPush_notification() {
                return push_notification;
            }

            public void setPush_notification(int push_notification) {
                this.push_notification = push_notification;
            }

            public boolean isShow_logo_main() {
                return show_logo_main;
            }

            public void setShow_logo_main(boolean show_logo_main) {
                this.show_logo_main = show_logo_main;
            }

            /**
             * Backing field for the service type selection accessors placed just below it.
             */
            private boolean service_type_selection;

            public boolean isService_type_selection() {
                return service_type_selection;
            }

            public void setService_type_selection(boolean service_type_selection) {
                this.service_type_selection = service_type_selection;
            }

            /**
             * Its accessors isBaby_seat_enable and setBaby_seat_enable come later, after the
             * referral and firebase accessors.
             */
            private boolean baby_seat_enable;

            public boolean isDemand_spot_enable() {
                return demand_spot_enable;
            }

            public void setDemand_spot_enable(boolean demand_spot_enable) {
                this.demand_spot_enable = demand_spot_enable;
            }

            /**
             * Independent of referral_code_mandatory_driver_signup below; nothing here prevents
             * mandatory being true while this enable flag is false.
             */
            private boolean referral_code_enable;

            public boolean isReferral_code_enable() {
                return referral_code_enable;
            }

            public void setReferral_code_enable(boolean referral_code_enable) {
                this.referral_code_enable = referral_code_enable;
            }

            public boolean isReferral_code_mandatory_driver_signup() {
                return referral_code_mandatory_driver_signup;
            }

            public void setReferral_code_mandatory_driver_signup(boolean referral_code_mandatory_driver_signup) {
                this.referral_code_mandatory_driver_signup = referral_code_mandatory_driver_signup;
            }

            private boolean referral_code_mandatory_driver_signup;

            public boolean isOtp_from_firebase() {
                return otp_from_firebase;
            }

            public void setOtp_from_firebase(boolean otp_from_firebase) {
                this.otp_from_firebase = otp_from_firebase;
            }

            public boolean isBaby_seat_enable() {
                return baby_seat_enable;
            }

            public void setBaby_seat_enable(boolean baby_seat_enable) {
                this.baby_seat_enable = baby_seat_enable;
            }

            public boolean isExisting_vehicle_enable() {
                return existing_vehicle_enable;
            }

            public void setExisting_vehicle_enable(boolean existing_vehicle_enable) {
                this.existing_vehicle_enable = existing_vehicle_enable;
            }

            /**
             * Backing field for the accessors above; reads false until set.
             */
            private boolean existing_vehicle_enable;

            public int getLat_long_storing_at() {
                return lat_long_storing_at;
            }

            public void setLat_long_storing_at(int lat_long_storing_at) {
                this.lat_long_storing_at = lat_long_storing_at;
            }

            /**
             * Another raw int with no range check or mapping here; it defaults to 0 and stores any
             * int the setter receives.
             */
            private int lat_long_storing_at;
            /**
             * Typed Object while splash_screen is a String, so the two splash fields need
             * different handling; this one must be type-checked before use.
             */
            private Object splash_screen_driver;
            /**
             * Null until setOnline_transaction_code is called, so
             * getOnline_transaction_code().getPlaceholder() throws NullPointerException on an
             * unfilled instance.
             */
            private OnlineTransactionCodeBean online_transaction_code;
            /**
             * A list of wallet package entries, stored by reference and null until set.
             */
            private List<DriverWalletPackageBean> driver_wallet_package;

            /**
             * Backing field for isDemo and setDemo, which are declared well below.
             */
            private boolean demo;

            public boolean isAdd_multiple_vehicle() {
                return add_multiple_vehicle;
            }

            public boolean isVehicle_model_text() {
                return vehicle_model_text;
            }

            public boolean isVehicle_make_text() {
                return vehicle_make_text;
            }

            public boolean isPolyline() {
                return polyline;
            }

            public boolean isBooking_eta() {
                return booking_eta;
            }

            public String getSplash_screen() {
                return splash_screen;
            }

            public Object getSplash_screen_driver() {
                return splash_screen_driver;
            }

            public String getDefault_language() {
                return default_language;
            }

            public boolean isVehicle_owner() {
                return vehicle_owner;
            }

            public boolean isNetwork_code_visibility() {
                return network_code_visibility;
            }

            public boolean isChat() {
                return chat;
            }

            public boolean isDriver_address() {
                return driver_address;
            }

            public boolean isDriver_limit() {
                return driver_limit;
            }

            public boolean isVehicle_model_expire() {
                return vehicle_model_expire;
            }

            public boolean isManual_dispatch() {
                return manual_dispatch;
            }

            public boolean isEmergency_contact() {
                return emergency_contact;
            }

            public boolean isRestrict_country_wise_searching() {
                return restrict_country_wise_searching;
            }

            public boolean isAuto_accept_mode() {
                return auto_accept_mode;
            }

            public boolean isBank_details_enable() {
                return bank_details_enable;
            }

            public boolean isHome_address_enable() {
                return home_address_enable;
            }

            /**
             * The getter is declared before its field; the setter appears later with the other
             * setters.
             */
            public boolean isDriver_cpf_number_enable() {
                return driver_cpf_number_enable;
            }

            private boolean driver_cpf_number_enable;

            /**
             * Returns the nested bean itself, so setting its placeholder through the returned
             * object changes this configuration.
             */
            public OnlineTransactionCodeBean getOnline_transaction_code() {
                return online_transaction_code;
            }

            public boolean isDemo() {
                return demo;
            }

            public void setAdd_multiple_vehicle(boolean add_multiple_vehicle) {
                this.add_multiple_vehicle = add_multiple_vehicle;
            }

            public void setVehicle_model_text(boolean vehicle_model_text) {
                this.vehicle_model_text = vehicle_model_text;
            }

            public void setVehicle_make_text(boolean vehicle_make_text) {
                this.vehicle_make_text = vehicle_make_text;
            }

            public void setPolyline(boolean polyline) {
                this.polyline = polyline;
            }

            public void setBooking_eta(boolean booking_eta) {
                this.booking_eta = booking_eta;
            }

            public void setSplash_screen(String splash_screen) {
                this.splash_screen = splash_screen;
            }

            public void setSplash_screen_driver(Object splash_screen_driver) {
                this.splash_screen_driver = splash_screen_driver;
            }

            public void setDefault_language(String default_language) {
                this.default_language = default_language;
            }

            public void setVehicle_owner(boolean vehicle_owner) {
                this.vehicle_owner = vehicle_owner;
            }

            public void setNetwork_code_visibility(boolean network_code_visibility) {
                this.network_code_visibility = network_code_visibility;
            }

            public void setChat(boolean chat) {
                this.chat = chat;
            }

            public void setDriver_address(boolean driver_address) {
                this.driver_address = driver_address;
            }

            public void setDriver_limit(boolean driver_limit) {
                this.driver_limit = driver_limit;
            }

            public void setVehicle_model_expire(boolean vehicle_model_expire) {
                this.vehicle_model_expire = vehicle_model_expire;
            }

            public void setManual_dispatch(boolean manual_dispatch) {
                this.manual_dispatch = manual_dispatch;
            }

            public void setEmergency_contact(boolean emergency_contact) {
                this.emergency_contact = emergency_contact;
            }

            public void setRestrict_country_wise_searching(boolean restrict_country_wise_searching) {
                this.restrict_country_wise_searching = restrict_country_wise_searching;
            }

            public void setAuto_accept_mode(boolean auto_accept_mode) {
                this.auto_accept_mode = auto_accept_mode;
            }

            public void setBank_details_enable(boolean bank_details_enable) {
                this.bank_details_enable = bank_details_enable;
            }

            public void setHome_address_enable(boolean home_address_enable) {
                this.home_address_enable = home_address_enable;
            }

            public void setDriver_cpf_number_enable(boolean driver_cpf_number_enable) {
                this.driver_cpf_number_enable = driver_cpf_number_enable;
            }

            public void setOnline_transaction_code(OnlineTransactionCodeBean online_transaction_code) {
                this.online_transaction_code = online_transaction_code;
            }

            public void setDemo(boolean demo) {
                this.demo = demo;
            }

            /**
             * Returns the stored list; each entry's amount is a String that has not been parsed.
             */
            public List<DriverWalletPackageBean> getDriver_wallet_package() {
                return driver_wallet_package;
            }

            public void setDriver_wallet_package(List<DriverWalletPackageBean> driver_wallet_package) {
                this.driver_wallet_package = driver_wallet_package;
            }

            /**
             * Static nested inside GeneralConfigBean. name is an Object while placeholder is a
             * String, so only the placeholder can be used as text without a type check.
             */
            public static class OnlineTransactionCodeBean {

                private Object name;
                private String placeholder;

                public Object getName() {
                    return name;
                }

                public String getPlaceholder() {
                    return placeholder;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public void setPlaceholder(String placeholder) {
                    this.placeholder = placeholder;
                }
            }

            /**
             * Holds one amount as a String, so numeric use requires parsing: new
             * BigDecimal("10.50") gives 10.50, while text such as "abc" throws
             * NumberFormatException.
             */
            public static class DriverWalletPackageBean {

                private String amount;

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }
            }
        }

        /**
         * Holds dialog flags and version strings. show_dialog and mandatory are independent, so
         * mandatory can be true while show_dialog is false.
         */
        public static class AppVersionDialogBean {

            private boolean show_dialog;
            private String dialog_message;
            private boolean mandatory;
            private String android_driver_version;
            private String ios_driver_appid;

            public boolean isShow_dialog() {
                return show_dialog;
            }

            public String getDialog_message() {
                return dialog_message;
            }

            public boolean isMandatory() {
                return mandatory;
            }

            /**
             * The version is a String; comparing versions with compareTo is lexicographic, so
             * "10".compareTo("9") is negative because the character '1' sorts before '9'. Numeric
             * comparison needs each part parsed first.
             */
            public String getAndroid_driver_version() {
                return android_driver_version;
            }

            public String getIos_driver_appid() {
                return ios_driver_appid;
            }

            public void setShow_dialog(boolean show_dialog) {
                this.show_dialog = show_dialog;
            }

            public void setDialog_message(String dialog_message) {
                this.dialog_message = dialog_message;
            }

            public void setMandatory(boolean mandatory) {
                this.mandatory = mandatory;
            }

            public void setAndroid_driver_version(String android_driver_version) {
                this.android_driver_version = android_driver_version;
            }

            public void setIos_driver_appid(String ios_driver_appid) {
                this.ios_driver_appid = ios_driver_appid;
            }
        }

        /**
         * Five independent visibility flags, each false until set, so a never-filled bean reports
         * every entry as off.
         */
        public static class NavigationDrawerBean {

            private boolean customer_support;
            private boolean language;
            private boolean wallet;
            private boolean cms_page;
            private boolean report_issue;

            public boolean isCustomer_support() {
                return customer_support;
            }

            public boolean isLanguage() {
                return language;
            }

            public boolean isWallet() {
                return wallet;
            }

            public boolean isCms_page() {
                return cms_page;
            }

            public boolean isReport_issue() {
                return report_issue;
            }

            public void setCustomer_support(boolean customer_support) {
                this.customer_support = customer_support;
            }

            public void setLanguage(boolean language) {
                this.language = language;
            }

            public void setWallet(boolean wallet) {
                this.wallet = wallet;
            }

            public void setCms_page(boolean cms_page) {
                this.cms_page = cms_page;
            }

            public void setReport_issue(boolean report_issue) {
                this.report_issue = report_issue;
            }
        }

        /**
         * Phone and mail are stored as given, with no format or null check; callers building a
         * dial or mail action must validate them first.
         */
        public static class CustomerSupportBean {

            private String phone;
            private String mail;

            public String getPhone() {
                return phone;
            }

            public String getMail() {
                return mail;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setMail(String mail) {
                this.mail = mail;
            }
        }

        /**
         * A single flag, false unless setScroll(true) is called.
         */
        public static class TrackingBean {

            private boolean scroll;

            public boolean isScroll() {
                return scroll;
            }

            public void setScroll(boolean scroll) {
                this.scroll = scroll;
            }
        }

        /**
         * Two unrelated flags; enabling estimate_fare does not require or change drop_point.
         */
        public static class ReceivingBean {

            private boolean drop_point;
            private boolean estimate_fare;

            public boolean isDrop_point() {
                return drop_point;
            }

            public boolean isEstimate_fare() {
                return estimate_fare;
            }

            public void setDrop_point(boolean drop_point) {
                this.drop_point = drop_point;
            }

            public void setEstimate_fare(boolean estimate_fare) {
                this.estimate_fare = estimate_fare;
            }
        }

        /**
         * The flag and the message are set separately, so show_message can be null even when
         * show_dialog is true.
         */
        public static class AppMaintainanceBean {

            private boolean show_dialog;
            private String show_message;

            public boolean isShow_dialog() {
                return show_dialog;
            }

            public String getShow_message() {
                return show_message;
            }

            public void setShow_dialog(boolean show_dialog) {
                this.show_dialog = show_dialog;
            }

            public void setShow_message(String show_message) {
                this.show_message = show_message;
            }
        }

        /**
         * One language entry; id is an int that reads 0 when unset, and the timestamps stay as
         * unparsed strings.
         */
        public static class LanguagesBean {

            private String created_at;
            private String name;
            private int id;
            /**
             * Stored as a String exactly as given; nothing here validates it or builds a Locale
             * object from it.
             */
            private String locale;
            private String updated_at;

            public String getCreated_at() {
                return created_at;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public String getLocale() {
                return locale;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLocale(String locale) {
                this.locale = locale;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }

        /**
         * base_area_id is a list of Strings while id is an int, so matching an area by id against
         * that list needs a conversion, for example Integer.parseInt("12") to get 12.
         */
        public static class GeofenceAreasBean {

            private String area_name;
            private boolean queue_system;
            private List<String> base_area_id;
            private int id;
            /**
             * A List keeps insertion order, so the coordinate order here is exactly the order in
             * which the caller built the list.
             */
            private List<CoordinatesBean> coordinates;

            public String getArea_name() {
                return area_name;
            }

            public boolean isQueue_system() {
                return queue_system;
            }

            public List<String> getBase_area_id() {
                return base_area_id;
            }

            public int getId() {
                return id;
            }

            public List<CoordinatesBean> getCoordinates() {
                return coordinates;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public void setQueue_system(boolean queue_system) {
                this.queue_system = queue_system;
            }

            public void setBase_area_id(List<String> base_area_id) {
                this.base_area_id = base_area_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCoordinates(List<CoordinatesBean> coordinates) {
                this.coordinates = coordinates;
            }

            /**
             * Latitude and longitude are Strings. Double.parseDouble("12.5") gives 12.5, while a
             * null value throws NullPointerException and non-numeric text throws
             * NumberFormatException.
             */
            public static class CoordinatesBean {

                private String latitude;
                private String longitude;

                public String getLatitude() {
                    return latitude;
                }

                public String getLongitude() {
                    return longitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }
            }
        }

        /**
         * Both phone length bounds are ints that default to 0 when unset, and nothing here checks
         * that minNumPhone is no greater than maxNumPhone.
         */
        public static class CountriesBean {

            private int maxNumPhone;
            /**
             * A raw int with no mapping in this class; any int is accepted and stored.
             */
            private int distance_unit;
            private String name;
            private String country_code;
            private int id;
            private int minNumPhone;
            /**
             * The list of areas belonging to this country, null until set; each entry also records
             * a country_id of its own.
             */
            private List<CountryAreaBean> country_area;

            public int getMaxNumPhone() {
                return maxNumPhone;
            }

            public int getDistance_unit() {
                return distance_unit;
            }

            public String getName() {
                return name;
            }

            public String getCountry_code() {
                return country_code;
            }

            public int getId() {
                return id;
            }

            public int getMinNumPhone() {
                return minNumPhone;
            }

            public List<CountryAreaBean> getCountry_area() {
                return country_area;
            }

            public void setMaxNumPhone(int maxNumPhone) {
                this.maxNumPhone = maxNumPhone;
            }

            public void setDistance_unit(int distance_unit) {
                this.distance_unit = distance_unit;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMinNumPhone(int minNumPhone) {
                this.minNumPhone = minNumPhone;
            }

            public void setCountry_area(List<CountryAreaBean> country_area) {
                this.country_area = country_area;
            }

            /**
             * Several values that read like switches, such as status, is_geofence and
             * auto_upgradetion, are ints rather than booleans, so any int is accepted and tests
             * must compare numbers.
             */
            public static class CountryAreaBean {

                private String created_at;
                private int status;
                private int auto_upgradetion;
                private int id;
                private String timezone;
                private int driver_earning_duration;
                private int merchant_id;
                /**
                 * Typed Object, so the value may be a number, a string or null; callers must check
                 * the type before using it as a price.
                 */
                private Object manual_toll_price;
                private int pool_postion;
                /**
                 * Set independently of the enclosing CountriesBean, so nothing here ensures it
                 * equals that country's id.
                 */
                private int country_id;
                private int is_geofence;
                /**
                 * An amount held as a String; convert with BigDecimal or Double before any
                 * arithmetic or comparison.
                 */
                private String minimum_wallet_amount;
                /**
                 * Unlike the other fields this name starts with a capital letter, and its
                 * accessors are getAreaName and setAreaName.
                 */
                private String AreaName;
                private String updated_at;

                public String getCreated_at() {
                    return created_at;
                }

                public int getStatus() {
                    return status;
                }

                public int getAuto_upgradetion() {
                    return auto_upgradetion;
                }

                public int getId() {
                    return id;
                }

                public String getTimezone() {
                    return timezone;
                }

                public int getDriver_earning_duration() {
                    return driver_earning_duration;
                }

                public int getMerchant_id() {
                    return merchant_id;
                }

                public Object getManual_toll_price() {
                    return manual_toll_price;
                }

                public int getPool_postion() {
                    return pool_postion;
                }

                public int getCountry_id() {
                    return country_id;
                }

                public int getIs_geofence() {
                    return is_geofence;
                }

                public String getMinimum_wallet_amount() {
                    return minimum_wallet_amount;
                }

                public String getAreaName() {
                    return AreaName;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setAuto_upgradetion(int auto_upgradetion) {
                    this.auto_upgradetion = auto_upgradetion;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setTimezone(String timezone) {
                    this.timezone = timezone;
                }

                public void setDriver_earning_duration(int driver_earning_duration) {
                    this.driver_earning_duration = driver_earning_duration;
                }

                public void setMerchant_id(int merchant_id) {
                    this.merchant_id = merchant_id;
                }

                public void setManual_toll_price(Object manual_toll_price) {
                    this.manual_toll_price = manual_toll_price;
                }

                public void setPool_postion(int pool_postion) {
                    this.pool_postion = pool_postion;
                }

                public void setCountry_id(int country_id) {
                    this.country_id = country_id;
                }

                public void setIs_geofence(int is_geofence) {
                    this.is_geofence = is_geofence;
                }

                public void setMinimum_wallet_amount(String minimum_wallet_amount) {
                    this.minimum_wallet_amount = minimum_wallet_amount;
                }

                public void setAreaName(String AreaName) {
                    this.AreaName = AreaName;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }
            }
        }

        /**
         * Top of a three-level tree: a group holds segments and each segment holds service types,
         * all as lists that may be null at any level.
         */
        public static class SegmentGroupBean {

            private String group_name;
            private int id;
            private List<SegmentBean> segment;

            public String getGroup_name() {
                return group_name;
            }

            public int getId() {
                return id;
            }

            public List<SegmentBean> getSegment() {
                return segment;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSegment(List<SegmentBean> segment) {
                this.segment = segment;
            }

            /**
             * Static nested inside SegmentGroupBean; its id and segment_name are stored separately
             * from the group's id.
             */
            public static class SegmentBean {

                private String icon;
                private int id;
                private String segment_name;
                private List<ServiceTypeBean> service_type;

                public String getIcon() {
                    return icon;
                }

                public int getId() {
                    return id;
                }

                public String getSegment_name() {
                    return segment_name;
                }

                public List<ServiceTypeBean> getService_type() {
                    return service_type;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setSegment_name(String segment_name) {
                    this.segment_name = segment_name;
                }

                public void setService_type(List<ServiceTypeBean> service_type) {
                    this.service_type = service_type;
                }

                /**
                 * Carries its own segment_id, which is set independently of the SegmentBean whose
                 * list contains it, so nothing here keeps the two consistent.
                 */
                public static class ServiceTypeBean {

                    private int id;
                    private int segment_id;
                    private String serviceName;

                    public int getId() {
                        return id;
                    }

                    public int getSegment_id() {
                        return segment_id;
                    }

                    public String getServiceName() {
                        return serviceName;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setSegment_id(int segment_id) {
                        this.segment_id = segment_id;
                    }

                    public void setServiceName(String serviceName) {
                        this.serviceName = serviceName;
                    }
                }
            }
        }

        /**
         * An id and a title pair; the id reads 0 when unset.
         */
        public static class AccountTypesBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Holds params as a raw String and params_arr as a ParamsBean, in separate fields; setting
         * one does not parse into or update the other.
         */
        public static class PaymentOptionBean {

            private int id;
            private String name;
            private String slug;
            private String params;
            /**
             * Typed with ParamsBean, which is nested directly in DataBean rather than inside
             * PaymentOptionBean.
             */
            private ParamsBean params_arr;
            private String created_at;
            private String updated_at;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSlug() {
                return slug;
            }

            public String getParams() {
                return params;
            }

            public ParamsBean getParams_arr() {
                return params_arr;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSlug(String slug) {
                this.slug = slug;
            }

            public void setParams(String params) {
                this.params = params;
            }

            public void setParams_arr(ParamsBean params_arr) {
                this.params_arr = params_arr;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }

        /**
         * Its fields are public, so they can be read or written directly as well as through the
         * accessors; both routes touch the same field with no extra logic.
         */
        public static class ParamsBean {

            /**
             * An int that reads 0 when unset, so an unfilled bean cannot be told apart from one
             * explicitly set to 0.
             */
            public int payment_method_id;
            public String api_secret_key;
            public String api_public_key;
            public String payment_redirect_url;
            public String payment_redirect_url_driver;
            public String payment_success_url;
            public String payment_fail_url;
            /**
             * The URL fields are plain Strings; nothing here checks their format or builds URL
             * objects.
             */
            public String payment_url;

            public int getPayment_method_id() {
                return payment_method_id;
            }

            public String getApi_secret_key() {
                return api_secret_key;
            }

            public String getApi_public_key() {
                return api_public_key;
            }

            public String getPayment_redirect_url() {
                return payment_redirect_url;
            }

            public String getPayment_redirect_url_driver() {
                return payment_redirect_url_driver;
            }

            public String getPayment_success_url() {
                return payment_success_url;
            }

            public String getPayment_fail_url() {
                return payment_fail_url;
            }

            public String getPayment_url() {
                return payment_url;
            }

            public void setPayment_method_id(int payment_method_id) {
                this.payment_method_id = payment_method_id;
            }

            public void setApi_secret_key(String api_secret_key) {
                this.api_secret_key = api_secret_key;
            }

            public void setApi_public_key(String api_public_key) {
                this.api_public_key = api_public_key;
            }

            public void setPayment_redirect_url(String payment_redirect_url) {
                this.payment_redirect_url = payment_redirect_url;
            }

            public void setPayment_redirect_url_driver(String payment_redirect_url_driver) {
                this.payment_redirect_url_driver = payment_redirect_url_driver;
            }

            public void setPayment_success_url(String payment_success_url) {
                this.payment_success_url = payment_success_url;
            }

            public void setPayment_fail_url(String payment_fail_url) {
                this.payment_fail_url = payment_fail_url;
            }

            public void setPayment_url(String payment_url) {
                this.payment_url = payment_url;
            }
        }

        /**
         * Mixes flags with two interval values typed differently: location_update_timeband is a
         * String and tracking_screen_refresh_timeband is an Object, so each needs its own
         * conversion before use.
         */
        public static class RideConfigBean {
            private boolean outstation;
            private boolean drop_outside_area;
            private String location_update_timeband;
            private boolean manual_downgrade;
            private boolean auto_upgrade;
            private boolean outstation_notification_popup;
            /**
             * Typed Object, so it may hold a number, a string or null; test the type before
             * converting it to a duration.
             */
            private Object tracking_screen_refresh_timeband;
            private boolean slide_button;

            public boolean isOutstation() {
                return outstation;
            }

            public void setOutstation(boolean outstation) {
                this.outstation = outstation;
            }

            public boolean isDrop_outside_area() {
                return drop_outside_area;
            }

            public void setDrop_outside_area(boolean drop_outside_area) {
                this.drop_outside_area = drop_outside_area;
            }

            public String getLocation_update_timeband() {
                return location_update_timeband;
            }

            /**
             * Stores the String unchanged; turning it into a number is left to the caller.
             */
            public void setLocation_update_timeband(String location_update_timeband) {
                this.location_update_timeband = location_update_timeband;
            }

            public boolean isManual_downgrade() {
                return manual_downgrade;
            }

            public void setManual_downgrade(boolean manual_downgrade) {
                this.manual_downgrade = manual_downgrade;
            }

            public boolean isAuto_upgrade() {
                return auto_upgrade;
            }

            public void setAuto_upgrade(boolean auto_upgrade) {
                this.auto_upgrade = auto_upgrade;
            }

            public boolean isOutstation_notification_popup() {
                return outstation_notification_popup;
            }

            public void setOutstation_notification_popup(boolean outstation_notification_popup) {
                this.outstation_notification_popup = outstation_notification_popup;
            }

            public Object getTracking_screen_refresh_timeband() {
                return tracking_screen_refresh_timeband;
            }

            public void setTracking_screen_refresh_timeband(Object tracking_screen_refresh_timeband) {
                this.tracking_screen_refresh_timeband = tracking_screen_refresh_timeband;
            }

            /**
             * Like the other boolean flags here, it reads false until setSlide_button is called.
             */
            public boolean isSlide_button() {
                return slide_button;
            }

            public void setSlide_button(boolean slide_button) {
                this.slide_button = slide_button;
            }
        }
    }
}
