/*
 * Stand-in for the Places SDK's Autocomplete (the place picker is a plain stand-in here): IntentBuilder makes the
 * intent that opens AutocompleteActivity; getPlaceFromIntent/getStatusFromIntent read its result.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_MODE = "places/mode";
    static final String EXTRA_FIELDS = "places/fields";
    static final String EXTRA_COUNTRY = "places/country";
    private static final String EXTRA_ID = "places/id";
    private static final String EXTRA_NAME = "places/name";
    private static final String EXTRA_ADDRESS = "places/address";
    private static final String EXTRA_LAT = "places/lat";
    private static final String EXTRA_LNG = "places/lng";
    private static final String EXTRA_STATUS_CODE = "places/status_code";
    private static final String EXTRA_STATUS_MESSAGE = "places/status_message";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        Place.Builder place = Place.builder()
                .setId(intent.getStringExtra(EXTRA_ID))
                .setName(intent.getStringExtra(EXTRA_NAME))
                .setAddress(intent.getStringExtra(EXTRA_ADDRESS));
        if (intent.hasExtra(EXTRA_LAT)) {
            place.setLatLng(new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0), intent.getDoubleExtra(EXTRA_LNG, 0)));
        }
        return place.build();
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, 8), intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    /** The result of a pick: the requested fields of the place. */
    static Intent placeResult(Place place, List<String> fields) {
        Intent result = new Intent();
        if (fields.contains(Place.Field.ID.name())) {
            result.putExtra(EXTRA_ID, place.getId());
        }
        if (fields.contains(Place.Field.NAME.name())) {
            result.putExtra(EXTRA_NAME, place.getName());
        }
        if (fields.contains(Place.Field.ADDRESS.name())) {
            result.putExtra(EXTRA_ADDRESS, place.getAddress());
        }
        if (fields.contains(Place.Field.LAT_LNG.name()) && place.getLatLng() != null) {
            result.putExtra(EXTRA_LAT, place.getLatLng().latitude);
            result.putExtra(EXTRA_LNG, place.getLatLng().longitude);
        }
        return result;
    }

    static Intent statusResult(Status status) {
        return new Intent()
                .putExtra(EXTRA_STATUS_CODE, status.getStatusCode())
                .putExtra(EXTRA_STATUS_MESSAGE, status.getStatusMessage());
    }

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String country;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, names)
                    .putExtra(EXTRA_COUNTRY, country);
        }
    }
}
