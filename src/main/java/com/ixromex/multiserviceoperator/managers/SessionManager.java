package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.models.BankDetails;
import com.ixromex.multiserviceoperator.models.ModelLogin;
import com.ixromex.multiserviceoperator.models.WorkArea;
import com.ixromex.multiserviceoperator.models.WorkConfig;

/**
 * The driver's session and app settings, kept in shared preferences.
 */
public class SessionManager {
    private static final String PREFERENCES = "multiserviceoperator_session";
    private static final String DRIVER_DETAILS = "DRIVER_DETAILS";
    private static final String NA = "NA";

    private final Context context;
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private String get(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private boolean flag(String key) {
        return preferences.getBoolean(key, false);
    }

    private void flag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private int number(String key) {
        return preferences.getInt(key, 0);
    }

    private void number(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** The server's address; a setting (string resource base_url). */
    public String getBaseUrl() {
        return context.getString(R.string.base_url);
    }

    /** Stores a server answer under a key; DRIVER_DETAILS is the login answer. */
    public void setData(String json, String key) {
        put(key, json);
    }

    /** The login answer, or null before login. */
    public ModelLogin getDriverDetails() {
        String json = get(DRIVER_DETAILS, null);
        return json == null ? null : MainApplication.getgson().fromJson(json, ModelLogin.class);
    }

    public boolean isLogin() {
        return !get("ACCESS_TOKEN", NA).equals(NA);
    }

    /** Forgets the driver; the app's settings (locale, country, base data) stay. */
    public void clearSession() {
        String locale = getLocale();
        String countryCode = getCountrycode();
        preferences.edit().clear().apply();
        setLocale(locale);
        setCountryCode(countryCode);
    }

    public void setAccessToken(String token) {
        put("ACCESS_TOKEN", token);
    }

    public String getAccessToken() {
        return get("ACCESS_TOKEN", NA);
    }

    public void setDriverId(String id) {
        put("DRIVER_ID", id);
    }

    public void setDriverImage(String image) {
        put("DRIVER_IMAGE", image);
    }

    public String getLocale() {
        return get("LOCALE", "en");
    }

    public void setLocale(String locale) {
        put("LOCALE", locale);
    }

    public void setUpdatedStringVersion(String version) {
        put("STRING_VERSION", version);
    }

    /** The ISO name code of the driver's country; "NA" when none was chosen. */
    public String getCountrycode() {
        return get("COUNTRY_CODE", NA);
    }

    public void setCountryCode(String nameCode) {
        put("COUNTRY_CODE", nameCode);
    }

    /** The driver's country id; "" before login. */
    public String getCountryID() {
        ModelLogin login = getDriverDetails();
        return login == null || login.getData().getDriver().getCountry_id() == null ? "" : login.getData().getDriver().getCountry_id();
    }

    public void setCountryAreaid(String id) {
        put("COUNTRY_AREA_ID", id);
    }

    public String getCountryAreaId() {
        return get("COUNTRY_AREA_ID", "");
    }

    public void setConfigUptable(boolean updatable) {
        flag("CONFIG_UPDATABLE", updatable);
    }

    public boolean isOnline() {
        return flag("ONLINE");
    }

    public void setOnline(boolean online) {
        flag("ONLINE", online);
    }

    public boolean isDriverOnlineAble() {
        return flag("ONLINE_ABLE");
    }

    public void setDriveronlineAble(boolean able) {
        flag("ONLINE_ABLE", able);
    }

    public boolean isWorkConfigEnable() {
        return flag("WORK_CONFIG_ENABLE");
    }

    public void setWorkConfigEnable(boolean enable) {
        flag("WORK_CONFIG_ENABLE", enable);
    }

    public void saveWorkConfigHighlights(WorkConfig workConfig) {
        put("WORK_CONFIG", MainApplication.getgson().toJson(workConfig));
    }

    public WorkConfig getWorkConfig() {
        String json = get("WORK_CONFIG", null);
        return json == null ? null : MainApplication.getgson().fromJson(json, WorkConfig.class);
    }

    /** "HANDYMAN" when the driver works in the handyman segment group, otherwise "DRIVE". */
    public String getWorkMode() {
        ModelLogin login = getDriverDetails();
        return login != null && ModelLogin.HANDYMAN_GROUP.equals(login.getData().getDriver().getSegment_group_id()) ? "HANDYMAN" : "DRIVE";
    }

    public void setWorArea(WorkArea workArea) {
        put("WORK_AREA", MainApplication.getgson().toJson(workArea));
    }

    /** The driver's work area, or null when none is set. */
    public WorkArea getWorkArea() {
        String json = get("WORK_AREA", null);
        return json == null ? null : MainApplication.getgson().fromJson(json, WorkArea.class);
    }

    public void setBankDetails(String bankName, String accountHolderName, String accountNumber, String branchName, String accountType, String onlineCode) {
        put("BANK_DETAILS", MainApplication.getgson().toJson(new BankDetails(bankName, accountHolderName, accountNumber, branchName, accountType, onlineCode)));
    }

    /** The bank account last saved in this session, else as the login answer gave it. */
    public BankDetails getBankDetals() {
        String json = get("BANK_DETAILS", null);
        if (json != null) {
            return MainApplication.getgson().fromJson(json, BankDetails.class);
        }
        ModelLogin.DataBean.DriverBean.BankDetailsBean bank = getDriverDetails().getData().getDriver().getBank_details();
        return new BankDetails(bank.getBank_name(), bank.getAccount_holder_name(), bank.getAccount_number(), bank.getBank_name(), bank.getAccount_type(), bank.getOnline_code());
    }

    /** A ride option (SettingsActivity.AUTO_UPGRADE, MANUAL_DOWNGRADE) as switched in this session, else as at login. */
    public boolean isRideOption(String type, boolean atLogin) {
        return preferences.getBoolean("RIDE_OPTION_" + type, atLogin);
    }

    public void setRideOption(String type, boolean on) {
        flag("RIDE_OPTION_" + type, on);
    }

    public void setVehicleId(String id) {
        put("VEHICLE_ID", id);
    }

    public String getVehicleId() {
        return get("VEHICLE_ID", "");
    }

    public void setHomeAddressEnable(boolean enable) {
        flag("HOME_ADDRESS_ENABLE", enable);
    }

    public boolean isHomeAddressEnable() {
        return flag("HOME_ADDRESS_ENABLE");
    }

    /** 1 when the driver's home address is stored (it is kept as the work area), otherwise 0. */
    public int getHomeAddressActive() {
        return getWorkArea() != null ? 1 : 0;
    }

    public void setDriverRadiusDeails(boolean enable, String minRadius, String maxRadius, String defaultRadius) {
        flag("RADIUS_ENABLE", enable);
        put("RADIUS_MIN", minRadius);
        put("RADIUS_MAX", maxRadius);
        put("RADIUS_DEFAULT", defaultRadius);
    }

    public boolean isRadiusEnable() {
        return flag("RADIUS_ENABLE");
    }

    /** The radius limits and current radius (km) stored by setDriverRadiusDeails; "" when unset. */
    public String getRadiusMin() {
        return get("RADIUS_MIN", "");
    }

    public String getRadiusMax() {
        return get("RADIUS_MAX", "");
    }

    public String getRadiusDefault() {
        return get("RADIUS_DEFAULT", "");
    }

    public void setRideDetails(String details) {
        put("RIDE_DETAILS", details);
    }

    /** The ongoing ride, or "NA" when there is none. */
    public String getRideDetails() {
        return get("RIDE_DETAILS", NA);
    }

    public void setCancel(String type) {
        put("CANCEL", type);
    }

    public String getCancel() {
        return get("CANCEL", NA);
    }

    public int getChatCount() {
        return number("CHAT_COUNT");
    }

    public void setChatCount(int count) {
        number("CHAT_COUNT", count);
    }

    public int getNotificationCount() {
        return number("NOTIFICATION_COUNT");
    }

    public void setNotificationCount(int count) {
        number("NOTIFICATION_COUNT", count);
    }

    public int getBookingCount() {
        return number("BOOKING_COUNT");
    }

    public void setBookingCount(int count) {
        number("BOOKING_COUNT", count);
    }

    public void setBookingPolyline(String polyline) {
        put("BOOKING_POLYLINE", polyline);
    }

    public String getBookingPolyline() {
        return get("BOOKING_POLYLINE", "");
    }

    public String getCurrency() {
        return get("CURRENCY", "");
    }

    public void setcurrency(String currency) {
        put("CURRENCY", currency);
    }

    /** The address of the app's logo, shown on the crash screen. */
    public String getAppLogo() {
        return get("APP_LOGO", "");
    }

    /** The transaction id of the pending top-up whose status StatusActivity checks. */
    public String getid() {
        return get("TOP_UP_TRANSACTION_ID", "");
    }

    /** The amount of that pending top-up. */
    public String getA() {
        return get("TOP_UP_AMOUNT", "");
    }

    public void setTopUp(String transactionId, String amount) {
        put("TOP_UP_TRANSACTION_ID", transactionId);
        put("TOP_UP_AMOUNT", amount);
    }

    /** Whether this driver may top up the wallet even when the configuration does not offer it. */
    public boolean isAddMoneyAvailable() {
        return flag("ADD_MONEY_AVAILABLE");
    }

    public void setAddMoneyAvailable(boolean available) {
        flag("ADD_MONEY_AVAILABLE", available);
    }

    public void setFriebase(boolean firebase) {
        flag("FIREBASE", firebase);
    }

    public boolean isFriebase() {
        return flag("FIREBASE");
    }

    public void setMAnualEnable(boolean enable) {
        flag("MANUAL_ENABLE", enable);
    }

    /** "1" shows the settings of an approved driver, "2" those of one still signing up. */
    public void setSettingShow(String show) {
        put("SETTING_SHOW", show);
    }

    public String getSettingShow() {
        return get("SETTING_SHOW", "1");
    }
}
