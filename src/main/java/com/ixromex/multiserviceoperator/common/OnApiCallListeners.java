package com.ixromex.multiserviceoperator.common;

import com.androidnetworking.error.ANError;

/**
 * What ApiManager reports for one request. The flag is the endpoint's name (EndPoints.Login.first, say).
 */
public interface OnApiCallListeners {
    /** state is ApiListenerKeys.ON_START before the request and ApiListenerKeys.ON_END after it. */
    void onProgress(String flag, String state);

    /** The server answered result "1"; json is the whole answer. */
    void onResultOne(String flag, String json);

    /** The server answered another result; message is its message. */
    void onResultZero(String flag, String message);

    /** The answer could not be read. */
    void onApiParseException(String flag, String message);

    /** The request failed: no connection (code 0) or an HTTP error. */
    void onError(String flag, ANError error);
}
