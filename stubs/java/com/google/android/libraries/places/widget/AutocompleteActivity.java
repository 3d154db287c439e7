/*
 * Stand-in for the Places SDK's AutocompleteActivity (the place picker is a plain stand-in here). The place a
 * person would pick is the one handed to pick() (by a test or the start driver); it is returned with the fields the
 * caller asked for. With nothing to pick, the picker is closed unanswered (RESULT_CANCELED).
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private static Place next;

    /** The place the next opened picker returns. */
    public static synchronized void pick(Place place) {
        next = place;
    }

    static synchronized Place takePick() {
        Place place = next;
        next = null;
        return place;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Place place = takePick();
        if (place == null) {
            setResult(RESULT_CANCELED);
        } else {
            List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
            setResult(RESULT_OK, Autocomplete.placeResult(place, fields == null ? new ArrayList<>() : fields));
        }
        finish();
    }
}
