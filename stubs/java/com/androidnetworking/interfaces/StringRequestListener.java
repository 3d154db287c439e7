/*
 * Stand-in for Fast Android Networking's StringRequestListener (the library is not served): the answer of a
 * request as text, or its error.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
