/*
 * Stand-in for Fast Android Networking's ANError (the library is not served): the error that a failed request
 * reports. The app reads it through the fields g (the HTTP code; 0 when no answer came) and h (the answer's body
 * or the failure's detail).
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    public int g;
    public String h;

    public ANError(int code, String detail) {
        super(detail);
        this.g = code;
        this.h = detail;
    }
}
