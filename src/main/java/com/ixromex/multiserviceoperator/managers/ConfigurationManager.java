/*
 * Keeps the server-supplied app configuration as JSON text in a local SQLite table and answers
 * feature, country, payment, segment, language and registration questions from it.
 * updateConfiguration replaces the stored row, and getConfiguration reads every row back as
 * MCnfiguration holders. The query methods then take only the first row, parse its JSON into
 * ModelConfiguration with Gson and read one field or list. Nothing parsed is kept between calls,
 * so each call to a configuration getter does a full table read and a fresh parse. When the table
 * is empty the configuration getters return fixed defaults such as false, null, "", "US" or 20,
 * and onUpgrade empties the table whenever DATABASE_VERSION changes.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.di.ActivityContext;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.ixromex.multiserviceoperator.utils.DelimeterUtils;
import com.google.android.gms.maps.model.LatLng;
import com.hbb20.CountryCodePicker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As a SQLiteOpenHelper it creates the table through onCreate the first time the database file is
 * opened, and rebuilds it through onUpgrade when the stored schema version differs from
 * DATABASE_VERSION; opening happens lazily inside getWritableDatabase, not at construction.
 */
public class ConfigurationManager extends SQLiteOpenHelper {

    /**
     * Read only by getCcpLocale; the constructor never assigns it, so a caller must set it before
     * that method runs or the call throws NullPointerException.
     */
    public SessionManager sessionManager;

    private static final String TAG = "ConfigurationManager";

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 4;

    // Database Name
    private static final String DATABASE_NAME = "configurationdatabase";

    // Configuration table name
    private static final String TABLE_CONFOGURATION = "CONFIGURATIONTABLE";

    // Configuration table column names
    private static final String KEY_ID = "id";
    /**
     * ContentValues in addConfigurationRow use these names, and KEY_ID drives the delete; onCreate
     * writes the same names as literals, and getConfiguration reads the columns by position (id,
     * configuration, version), so that column order must stay fixed.
     */
    private static final String KEY_CONFIGURATION = "configuration";
    private static final String KEY_VERSION = "version";

    /**
     * Shared by most getters to turn the stored JSON text into ModelConfiguration; getGeofences
     * parses with the application-wide Gson instead.
     */
    private Gson gson;

    /**
     * No database is opened or created here; that waits for the first getWritableDatabase call
     * made by one of the readers or writers below.
     */
    public ConfigurationManager(@ActivityContext Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        gson = new GsonBuilder().create();
    }

    /**
     * Builds one polygon per configured geofence area, keyed by the area's id, name and queue flag
     * joined with GEOFENCE_DELIMETER; returns null both when nothing is stored and when the
     * configuration lists no areas, so callers must treat null as "no geofences".
     */
    public HashMap<String, List<LatLng>> getGeofences() {
        List<MCnfiguration> mConfiguration = getConfiguration();

        if (mConfiguration.size() == 0) {
            return null;
        } else {

            // Only the first stored row is parsed; because updateConfiguration deletes the first
            // row before inserting a new one, normal use leaves a single row.
            ModelConfiguration modelConfiguration = MainApplication.getgson().fromJson("" + mConfiguration.get(0).configuration,
                    ModelConfiguration.class);

            if (modelConfiguration.getData().getGeofence_areas().size() == 0) {
                return null;
            }

            HashMap<String, List<LatLng>> hashMap = new HashMap<>();

            for (int i = 0; i < modelConfiguration.getData().getGeofence_areas().size(); i++) {
                List<LatLng> latLngs = new ArrayList<>();

                for (int j = 0; j < modelConfiguration.getData().getGeofence_areas().get(i).getCoordinates().size(); j++) {
                    // Each coordinate is turned into text and parsed, so any latitude or longitude
                    // whose text form is not a valid double makes Double.parseDouble throw
                    // NumberFormatException and the whole call fails rather than skipping that
                    // point.
                    LatLng latLng = new LatLng(Double.parseDouble("" + modelConfiguration.getData().getGeofence_areas().get(i).getCoordinates().get(j).getLatitude()),
                            Double.parseDouble("" + modelConfiguration.getData().getGeofence_areas().get(i).getCoordinates().get(j).getLongitude()));
                    latLngs.add(latLng);
                }

                // For an area with id 7, name Airport and queue flag true, the key is "7", the
                // delimiter, "Airport", the delimiter, then "true"; callers split on the delimiter
                // to get the three parts back, so a name containing the delimiter would shift the
                // parts.
                String key = "" +
                        modelConfiguration.getData().getGeofence_areas().get(i).getId() +
                        DelimeterUtils.GEOFENCE_DELIMETER +
                        modelConfiguration.getData().getGeofence_areas().get(i).getArea_name() +
                        DelimeterUtils.GEOFENCE_DELIMETER +
                        modelConfiguration.getData().getGeofence_areas().get(i).isQueue_system();

                // Two areas that yield the same key overwrite each other here, and HashMap keeps
                // no order, so the returned areas do not follow the configuration's order.
                hashMap.put(key, latLngs);
            }

            return hashMap;
        }
    }

    /**
     * Holder for one table row as read by getConfiguration; being an inner, non-static class, it
     * can only be created through a ConfigurationManager instance.
     */
    public class MCnfiguration {
        public MCnfiguration(int id, String configuration, String version) {
            this.id = id;
            this.configuration = configuration;
            this.version = version;
        }

        public int id;
        public String configuration;
        public String version;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The table and column names are written as literals and must match TABLE_CONFOGURATION
        // and the KEY_ constants; declaring id as INTEGER PRIMARY KEY lets SQLite assign it when
        // an insert leaves it out.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE CONFIGURATIONTABLE" + "(" +
                "id" + " INTEGER PRIMARY KEY," +
                "configuration" + " TEXT," +
                "version" + " TEXT" +
                ")";

        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    /**
     * id is left unset so SQLite assigns the next row id; the connection is closed right after the
     * insert, so the next reader reopens it through getWritableDatabase.
     */
    private void addConfigurationRow(String configurationObject, String version) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CONFIGURATION, configurationObject);
        values.put(KEY_VERSION, version);
        db.insert(TABLE_CONFOGURATION, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Returns how many rows were removed, which is 0 when no row has that id; updateConfiguration
     * relies on that 0 to decide not to insert.
     */
    private int deleteLogsbyId(int id) {

        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // Define 'where' part of query.
        String selection = KEY_ID + " = ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(id)};
        // Issue SQL statement.
        int deleletCount = db.delete(TABLE_CONFOGURATION, selection, selectionArgs);
        db.close();// Closing database connection
        return deleletCount;
    }

    /**
     * Reads every row in table order into MCnfiguration holders and returns an empty list, never
     * null, when the table is empty; all configuration getters call this first and test its size.
     */
    public List<MCnfiguration> getConfiguration() {
        List<MCnfiguration> contactList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONFOGURATION;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by index in the order onCreate declares them; appending ""
                // turns a null configuration or version into the text "null", and id parses
                // cleanly because it is an integer primary key.
                MCnfiguration mCnfiguration = new MCnfiguration(Integer.parseInt(cursor.getString(0)), cursor.getString(1) + "", cursor.getString(2) + "");
                contactList.add(mCnfiguration);
            } while (cursor.moveToNext());
        }
        // Only the cursor is released here; the database handle stays open for the next call.
        cursor.close();
        return contactList;
    }


    /**
     * Returns "0000" while nothing is stored, for example right after onUpgrade emptied the table,
     * and otherwise the version text saved with the first row.
     */
    public String getCongigurationversion() {
        List<MCnfiguration> mConfiguration = getConfiguration();

        if (mConfiguration.size() == 0) {
            return "0000";
        } else {

            return mConfiguration.get(0).version;
        }
    }

    /**
     * With a stored row, the first one is deleted by id and the new row inserted only if that
     * delete removed something, so a delete that removes nothing keeps the old configuration and
     * only logs; with an empty table the row is inserted directly. getConfiguration runs twice on
     * the first path, once for the size and once for the id.
     */
    public void updateConfiguration(String configuraionObject, String version) {

        if (getConfiguration().size() > 0) {
            if (deleteLogsbyId(getConfiguration().get(0).id) != 0) {
                addConfigurationRow(configuraionObject, version);
            } else {
                Log.e(TAG, "Unable to delete Configuration of previous version");
            }
        } else {
            addConfigurationRow(configuraionObject, version);
        }

    }

    /**
     * Turns the session's language code into a CountryCodePicker language by exact string tests in
     * order; for "ar" the second test matches and ARABIC is returned, and "in" maps to INDONESIA.
     * getLocale is called again for each test, up to eleven times.
     */
    public CountryCodePicker.Language getCcpLocale() {
        CountryCodePicker.Language locale = CountryCodePicker.Language.ENGLISH;
        // The comparisons are case-sensitive. Any code that matches none of them falls back to
        // ENGLISH.
        if (sessionManager.getLocale().equals("en")) {
            locale = CountryCodePicker.Language.ENGLISH;
        } else if (sessionManager.getLocale().equals("ar")) {
            locale = CountryCodePicker.Language.ARABIC;
        } else if (sessionManager.getLocale().equals("es")) {
            locale = CountryCodePicker.Language.SPANISH;
        } else if (sessionManager.getLocale().equals("pt")) {
            locale = CountryCodePicker.Language.PORTUGUESE;
        } else if (sessionManager.getLocale().equals("fr")) {
            locale = CountryCodePicker.Language.FRENCH;
        } else if (sessionManager.getLocale().equals("hi")) {
            locale = CountryCodePicker.Language.HINDI;
        } else if (sessionManager.getLocale().equals("vi")) {
            locale = CountryCodePicker.Language.VIETNAMESE;
        } else if (sessionManager.getLocale().equals("bn")) {
            locale = CountryCodePicker.Language.BENGALI;
        } else if (sessionManager.getLocale().equals("in")) {
            locale = CountryCodePicker.Language.INDONESIA;
        } else if (sessionManager.getLocale().equals("pa")) {
            locale = CountryCodePicker.Language.PUNJABI;
        } else if (sessionManager.getLocale().equals("ru")) {
            locale = CountryCodePicker.Language.RUSSIAN;
        }

        return locale;
    }

    public void deleteConfiguration() {

    }

    /**
     * Scans every configured country and keeps the id of the last one whose code equals
     * countryCode, so with duplicate codes the later entry wins; returns "NA" when nothing is
     * stored or no code matches.
     */
    public String getCountryIdFromCountryCode(String countryCode) {
        android.util.Log.e(TAG, "getCountryIdFromCountryCode: " + countryCode);
        String countryId = "NA";
        List<MCnfiguration> mCnfiguration = getConfiguration();

        if (mCnfiguration.size() != 0) {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);
            for (int i = 0; i < responseMcqpitPojo.getData().getCountries().size(); i++) {

                // The configured code is turned into text before comparing, so a null code there
                // compares as "null"; countryCode itself must be non-null because equals is called
                // on it.
                if (countryCode.equals("" + responseMcqpitPojo.getData().getCountries().get(i).getCountry_code())) {
                    countryId = "" + responseMcqpitPojo.getData().getCountries().get(i).getId();
                }
            }
        }

        return countryId;
    }



    /**
     * False when nothing is stored; otherwise the restrict_country_wise_searching flag from the
     * general config, which callers use to decide whether place search is limited by country.
     */
    public boolean isPlacePickerRestricted() {
        boolean restrictCountry = false;
        List<MCnfiguration> mCnfiguration = getConfiguration();

        if (mCnfiguration.size() != 0) {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration,
                    ModelConfiguration.class);
            restrictCountry =
                    responseMcqpitPojo
                            .getData()
                            .getGeneral_config()
                            .isRestrict_country_wise_searching();
        }

        return restrictCountry;
    }

    /**
     * Starts at 20 and replaces it with the phone length of the last country whose code matches;
     * with no row or no match, 20 is what callers get as the maximum length.
     */
    public int getPhoneLength(String countryCode) {

        int maxLength = 20;
        List<MCnfiguration> mCnfiguration = getConfiguration();

        if (mCnfiguration.size() != 0) {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);
            for (int i = 0; i < responseMcqpitPojo.getData().getCountries().size(); i++) {

                if (countryCode.equals("" + responseMcqpitPojo.getData().getCountries().get(i).getCountry_code())) {
                    maxLength = responseMcqpitPojo.getData().getCountries().get(i).getMaxNumPhone();
                }
            }
        }

        return maxLength;
    }


    /**
     * Finds the position of the last country whose code matches and returns that country's area
     * list; null when nothing is stored or no code matches, so callers must check before
     * iterating.
     */
    public List<ModelConfiguration.DataBean.CountriesBean.CountryAreaBean> getAreaAccordingToCountryCode(String countryCode) {
        Log.e(TAG, "Fetching List. . . ");

        int position = -1;
        List<MCnfiguration> mCnfiguration = getConfiguration();

        if (mCnfiguration.size() == 0) {
            Log.e(TAG, "Found no configuration");
            return null;
        } else {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);

            Log.e(TAG, "Inside Else condition:" + responseMcqpitPojo.getData().getCountries().size());
            for (int i = 0; i < responseMcqpitPojo.getData().getCountries().size(); i++) {

                Log.w(TAG, "" + responseMcqpitPojo.getData().getCountries().get(i).getCountry_code());

                // Here equals runs on the configured code, so a null countryCode is fine (it
                // becomes "null" and matches nothing) but every configured country needs a
                // non-null code.
                if (responseMcqpitPojo.getData().getCountries().get(i).getCountry_code().equals("" + countryCode)) {
                    position = i;
                }

            }
            Log.e(TAG, "position : " + position);
            if (position == -1) {
                return null;
            } else {
                return responseMcqpitPojo.getData().getCountries().get(position).getCountry_area();
            }
        }
    }

    /**
     * Falls back to "US" when nothing is stored and to "IN" when the stored configuration lists no
     * countries; otherwise the code of the first listed country.
     */
    public String getDefaultCountry() {
        List<MCnfiguration> mCnfiguration = getConfiguration();

        if (mCnfiguration.size() == 0) {
            return "US";

        } else {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);

            if (responseMcqpitPojo.getData().getCountries().size() > 0) {
                return "" + responseMcqpitPojo.getData().getCountries().get(0).getCountry_code();
            } else {
                return "IN";
            }
        }
    }

    /**
     * Appends each country code followed by a comma, so codes IN and US give "IN,US," with a
     * trailing comma; returns "" when nothing is stored or the country list is empty.
     */
    public String getCountriesAsString() {
        String countriesAsString = "";
        List<MCnfiguration> mCnfiguration = getConfiguration();

        if (mCnfiguration.size() == 0) {
            return "";
        } else {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);
            for (int i = 0; i < responseMcqpitPojo.getData().getCountries().size(); i++) {
                countriesAsString = countriesAsString + responseMcqpitPojo.getData().getCountries().get(i).getCountry_code() + ",";
            }
            return countriesAsString;
        }
    }

    /**
     * Empty text when nothing is stored; otherwise the support mail address from the
     * customer_support block.
     */
    public String getCustomerSupportMail() {

        List<MCnfiguration> mCnfiguration = getConfiguration();

        if (mCnfiguration.size() == 0) {
            return "";
        } else {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);
            return responseMcqpitPojo.getData().getCustomer_support().getMail();
        }
    }

    /**
     * Same scan as getCountryIdFromCountryCode, but the default is "" instead of "NA" and equals
     * runs on the configured code, so countryCodeName may be null.
     */
    public String getCountriesId(String countryCodeName) {
        String countryId = "";

        List<MCnfiguration> mCnfiguration = getConfiguration();

        if (mCnfiguration.size() == 0) {
            return "";
        } else {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);
            for (int i = 0; i < responseMcqpitPojo.getData().getCountries().size(); i++) {
                if (responseMcqpitPojo.getData().getCountries().get(i).getCountry_code().equals(countryCodeName)) {
                    countryId = "" + responseMcqpitPojo.getData().getCountries().get(i).getId();
                }
            }
            return countryId;
        }
    }


    /**
     * Returns the id of the first configured payment option, taken as the default one; 20 is
     * returned when nothing is stored.
     */
    public int paymentid() {
        List<MCnfiguration> mCnfiguration = getConfiguration();

        if (mCnfiguration.size() != 0) {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);
            return responseMcqpitPojo.getData().getPaymentOption().get(0).getId();
        }
        return 20;
    }


    /**
     * Null when nothing is stored, so callers must check before iterating the payment options.
     */
    public List<ModelConfiguration.DataBean.PaymentOptionBean> getpaymentoption() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() != 0) {
            ModelConfiguration responseMcqpitPojo = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);
            return responseMcqpitPojo.getData().getPaymentOption();
        }
        return null;
    }

    /**
     * Null when nothing is stored; otherwise every segment group in configuration order.
     */
    public List<ModelConfiguration.DataBean.SegmentGroupBean> getSegments() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return null;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getSegment_group();
        }
    }

    /**
     * Scans every group and keeps the position of the last one whose id matches, so with duplicate
     * ids the later group is returned.
     */
    public ModelConfiguration.DataBean.SegmentGroupBean getSegmentsBySegmentGroupid(int id) {
        // 1818 marks "no matching segment group found"
        int positionSegment = 1818;
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return null;
        } else {
            ModelConfiguration modelConfiguration = gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class);

            for (int i = 0; i < modelConfiguration.getData().getSegment_group().size(); i++) {
                if (id == modelConfiguration.getData().getSegment_group().get(i).getId()) {
                    positionSegment = i;
                }
            }

            if (positionSegment == 1818) {
                return null;
            } else {
                return modelConfiguration.getData().getSegment_group().get(positionSegment);
            }
        }
    }

    /**
     * The flag getters from here on share one pattern: false while the table is empty, otherwise
     * one boolean read from a freshly parsed configuration, so each call costs a table read plus a
     * full JSON parse.
     */
    public boolean isDemoMode() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isDemo();
        }
    }

    public boolean isDriverReminderEnable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            // Unlike most flags, this one sits directly on the data block rather than inside
            // general_config.
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().isDriver_arriving_reminder();
        }
    }

    public boolean isWheelChairEnable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isWheel_chair_enable();
        }
    }

    public boolean isAcceptZero() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            // Read from the data block; reports whether a mobile number entered without its
            // leading zero is accepted.
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().isAccept_mobile_number_without_zero();
        }
    }

    /**
     * The explicit branches return exactly the value of the flag, so the result is the same as
     * returning it directly.
     */
    public boolean isBankDetailEnable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else if (gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isBank_details_enable()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isEmailLoginAvailable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            // Login flags come from the login block; isPhoneLoginAvailable reads the phone flag of
            // the same block.
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getLogin().isEmail();
        }
    }

    public boolean isPhoneVerifyRequireonSignup() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            // Register flags come from the register block; this and isEmailVerifyRequireonSignup
            // read the driver phone and email OTP flags.
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getRegister().isDriver_phone_otp();
        }
    }

    public boolean isEmailVerifyRequireonSignup() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getRegister().isDriver_email_otp();
        }
    }

    /**
     * Returns "en" only when nothing is stored; otherwise the default_language text exactly as the
     * configuration gives it.
     */
    public String getDefaultLocale() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return "en";
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().getDefault_language();
        }
    }

    public boolean isOtpFromFireBase() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isOtp_from_firebase();
        }
    }

    public boolean isReferCodeMandatoryAtSignup() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isReferral_code_mandatory_driver_signup();
        }
    }

    /**
     * Null when nothing is stored; otherwise the configured language list in its stored order.
     */
    public List<ModelConfiguration.DataBean.LanguagesBean> getLanguageLocales() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return null;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getLanguages();
        }
    }


    /**
     * 0 when nothing is stored; otherwise the lat_long_storing_at number from the general config,
     * passed through unchanged.
     */
    public int getLatLongStoringAt() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return 0;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().getLat_long_storing_at();
        }
    }

    /**
     * Null when nothing is stored; otherwise the whole app version dialog block, whose
     * android_driver_version field getAppAndroidVersion also returns on its own.
     */
    public ModelConfiguration.DataBean.AppVersionDialogBean getAppVersion() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return null;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getApp_version_dialog();
        }
    }

    /**
     * Null, not an empty string, when nothing is stored, so callers comparing versions must check
     * for null first.
     */
    public String getAppAndroidVersion() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return null;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getApp_version_dialog().getAndroid_driver_version();
        }
    }

    public boolean isPhoneLoginAvailable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getLogin().isPhone();
        }
    }

    public boolean isReferenceAvaialble() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isReferral_code_enable();
        }
    }

    public boolean isaddMoney() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            // Read from the data block rather than general_config, as with the driver reminder
            // flag.
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().isAdd_wallet_money_enable();
        }
    }

    public boolean isAutoUpgrade() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            // Both ride upgrade flags here and in isManualDowngrade come from the ride_config
            // block.
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getRide_config().isAuto_upgrade();
        }
    }

    public boolean isManualDowngrade() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getRide_config().isManual_downgrade();
        }
    }

    /**
     * Null when nothing is stored; otherwise the wallet package list inside general_config.
     */
    public List<ModelConfiguration.DataBean.GeneralConfigBean.DriverWalletPackageBean> getDriverWalletPackages() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return null;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().getDriver_wallet_package();
        }
    }

    public boolean isacNonAcEnable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isVehicle_ac_enable();
        }
    }

    public boolean isVehicleMake() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isVehicle_make_text();
        }
    }

    public boolean isVehicleModel() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isVehicle_model_text();
        }
    }

    public boolean isVehicleModelExpireEnable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isVehicle_model_expire();
        }
    }

    public boolean isAppIsUndemaintainance() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            // Reports maintenance through the show_dialog flag of the app_maintainance block.
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getApp_maintainance().isShow_dialog();
        }
    }

    public List<ModelConfiguration.DataBean.AccountTypesBean> getbankAccountTypes() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return null;
        } else {
            // Null when nothing is stored; otherwise the bank account types listed in the data
            // block.
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getAccount_types();
        }
    }

    public boolean isMaualDispatch() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isManual_dispatch();
        }
    }

    public boolean isGender() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            // Gender and smoker flags come from the register block, like the phone and email
            // availability flags below.
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getRegister().isGender();
        }
    }

    public boolean isSmoker() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getRegister().isSmoker();
        }
    }

    /**
     * Unlike the other flags, this one and idEmailAvailableAtRegister default to true when nothing
     * is stored, so both fields count as available until a configuration says otherwise.
     */
    public boolean idPhoneAvailableAtRegister() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return true;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getRegister().isPhone();
        }
    }

    public boolean idEmailAvailableAtRegister() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return true;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getRegister().isEmail();
        }
    }

    public boolean isBabySeatEnable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isBaby_seat_enable();
        }
    }


    public boolean isChatEnable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isChat();
        }
    }

    public boolean isAddMoreVehicleEnable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isAdd_multiple_vehicle();
        }
    }

    public boolean isAddVehicleFromCodeEnable() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return false;
        } else {
            return gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getGeneral_config().isExisting_vehicle_enable();
        }
    }

    /**
     * Returns 0 when ride_config asks for a slide button and 1 otherwise, including when nothing
     * is stored.
     */
    public int getRideButonType() {
        List<MCnfiguration> mCnfiguration = getConfiguration();
        if (mCnfiguration.size() == 0) {
            return 1;
        } else {
            if (gson.fromJson(mCnfiguration.get(0).configuration, ModelConfiguration.class).getData().getRide_config().isSlide_button()) {
                return 0;
            } else {
                return 1;
            }
        }
    }


    /**
     * Any version change drops the table together with its stored configuration before recreating
     * it, so afterwards getCongigurationversion returns "0000" and the getters return their
     * defaults until updateConfiguration stores a row again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONFOGURATION);

        // Create tables again
        onCreate(db);
    }
}
