/*
 * Sends every request through one shared OkHttpClient, with the session's token and locale as
 * headers, and turns each answer into calls on an OnApiCallListeners. The public methods choose
 * the flag, URL and body, and the private post methods build and enqueue the request. OkHttp
 * answers on its own thread, so each result is posted to the main looper. There the call is
 * logged, and deliver sorts it into an error, a parse failure, result one or result zero.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts form parameters to the server (base URL + the endpoint's path) with the session's bearer token, and
 * reports the answer to an OnApiCallListeners on the main thread. The flag handed back is the endpoint's name.
 * Each call is logged (AnalyticsDbManager's api logs) as its answer comes.
 */
public class ApiManager {
    private static final String TAG = "ApiManager";
    /**
     * One client is shared by all instances, so OkHttp pools its connections and threads across
     * them.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final SessionManager sessionManager;
    private final AnalyticsDbManager analyticsDbManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiManager(Context context, SessionManager sessionManager) {
        this.sessionManager = sessionManager;
        this.analyticsDbManager = new AnalyticsDbManager(context);
    }

    public void postRequest(Pair<String, String> endPoint, OnApiCallListeners listener, Map<String, String> params) {
        // Pair.first is the flag and Pair.second is the path. The path is appended to the base URL
        // with no separator, so one of the two must supply the slash.
        post(endPoint.first, sessionManager.getBaseUrl() + endPoint.second, listener, params);
    }

    /** The same, with the flag that the answer is reported under (e.g. one list among several). */
    public void postRequest(Pair<String, String> endPoint, OnApiCallListeners listener, Map<String, String> params, String tag) {
        post(tag, sessionManager.getBaseUrl() + endPoint.second, listener, params);
    }

    /** The same, with the parameters sent as one JSON object (null: an empty object). */
    public void postRequestAsObject(Pair<String, String> endPoint, OnApiCallListeners listener, Map<String, String> params) {
        // new JSONObject(Map) copies the map's entries. The same text is both sent and logged.
        JSONObject object = params == null ? new JSONObject() : new JSONObject(params);
        post(endPoint.first, sessionManager.getBaseUrl() + endPoint.second, listener,
                RequestBody.create(object.toString(), MediaType.get("application/json; charset=utf-8")), object.toString());
    }

    /** Posts to a full URL handed over by the server (e.g. a gateway's redirect call); the flag is the URL. */
    public void postRequestString(String url, OnApiCallListeners listener, Map<String, String> params) {
        post(url, url, listener, params);
    }

    private void post(String flag, String url, OnApiCallListeners listener, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field. The logged copy is built from the
                // original map.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // For logging only, the parameters are also rendered as JSON, or as "{}" when there are
        // none.
        post(flag, url, listener, body.build(), params == null ? "{}" : new JSONObject(params).toString());
    }

    private void post(String flag, String url, OnApiCallListeners listener, RequestBody body, String posted) {
        Request request = new Request.Builder().url(url)
                .header("Authorization", "Bearer " + sessionManager.getAccessToken())
                .header("locale", sessionManager.getLocale())
                .post(body).build();
        // ON_START is reported synchronously on the caller's thread, before the request is queued.
        listener.onProgress(flag, ApiListenerKeys.ON_START);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, flag + ": " + e.getMessage());
                // On the main thread, the failure is logged with the exception message as its
                // response. Then ON_END and onError reach the listener, with code 0 because there
                // is no HTTP status.
                mainHandler.post(() -> {
                    analyticsDbManager.saveApiLog(flag, url, posted, "" + e.getMessage());
                    listener.onProgress(flag, ApiListenerKeys.ON_END);
                    listener.onError(flag, new ANError(0, "" + e.getMessage()));
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read and the response closed here on OkHttp's thread. A response
                // body can be read only once, and network reads are not allowed on the main
                // thread.
                String answer = response.body() == null ? "" : response.body().string();
                response.close();
                mainHandler.post(() -> {
                    analyticsDbManager.saveApiLog(flag, url, posted, answer);
                    deliver(flag, code, answer, listener);
                });
            }
        });
    }

    private void deliver(String flag, int code, String answer, OnApiCallListeners listener) {
        listener.onProgress(flag, ApiListenerKeys.ON_END);
        // Any status outside 200–299 is an error that carries the raw body. For example, a 404
        // gives onError with code 404.
        if (code < 200 || code >= 300) {
            listener.onError(flag, new ANError(code, answer));
            return;
        }
        JSONObject json;
        try {
            // A 2xx answer that is not JSON, such as an HTML page, ends in onApiParseException.
            json = new JSONObject(answer);
        } catch (JSONException e) {
            listener.onApiParseException(flag, "" + e.getMessage());
            return;
        }
        // optString also turns a numeric result 1 into "1", so both forms match. A missing result
        // reads as "" and goes to onResultZero with the message, which is "" if absent.
        if ("1".equals(json.optString("result"))) {
            listener.onResultOne(flag, answer);
        } else {
            listener.onResultZero(flag, json.optString("message"));
        }
    }
}
