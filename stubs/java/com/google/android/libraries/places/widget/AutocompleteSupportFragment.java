/*
 * Stand-in for the Places SDK's AutocompleteSupportFragment (the place picker is a plain stand-in here): a search
 * field; tapping it picks the place handed to AutocompleteActivity.pick() (with the fields set by setPlaceFields),
 * shows its name and tells the listener.
 */
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private final List<String> fields = new ArrayList<>();
    private PlaceSelectionListener listener;
    private TextView input;
    private CharSequence hint = "Search";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        input = new TextView(inflater.getContext());
        input.setHint(hint);
        input.setPadding(24, 24, 24, 24);
        // Unlike the Places SDK, whose field opens the autocomplete screen when tapped, a tap here
        // takes the pending pick at once and shows no screen; with no pick pending it does nothing
        // and never calls onError.
        input.setOnClickListener(v -> {
            Place place = AutocompleteActivity.takePick();
            if (place == null) {
                return;
            }
            Place picked = Autocomplete.getPlaceFromIntent(Autocomplete.placeResult(place, fields));
            input.setText(picked.getName() != null ? picked.getName() : place.getName());
            if (listener != null) {
                listener.onPlaceSelected(picked);
            }
        });
        return input;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        fields.clear();
        for (Place.Field field : placeFields) {
            fields.add(field.name());
        }
        return this;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) {
            input.setHint(hint);
        }
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
