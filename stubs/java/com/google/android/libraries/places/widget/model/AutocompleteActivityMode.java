/*
 * Stand-in for the Places SDK's AutocompleteActivityMode (the place picker is a plain stand-in here).
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
