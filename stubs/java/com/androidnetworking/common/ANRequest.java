/*
 * Stand-in for Fast Android Networking's ANRequest (the library is not served): a form POST built with
 * PostRequestBuilder (headers and body parameters), sent with OkHttp (served). getAsString delivers the answer's
 * body, or an ANError (code 0 when no answer came, else the HTTP code with the body), on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends every request as a form-encoded POST through OkHttp and delivers the result or error on
 * the main thread. Fast Android Networking supports other methods and body types besides form
 * POSTs; this stub has no others.
 */
public class ANRequest<T extends ANRequest> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PostRequestBuilder<?> builder;

    public ANRequest(PostRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public void getAsString(StringRequestListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : builder.bodyParameters.entrySet()) {
            body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request.Builder request = new Request.Builder().url(builder.url).post(body.build());
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(0, String.valueOf(e.getMessage()))));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String text;
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody == null ? "" : responseBody.string();
                }
                if (response.isSuccessful()) {
                    MAIN.post(() -> listener.onResponse(text));
                } else {
                    MAIN.post(() -> listener.onError(new ANError(code, text)));
                }
            }
        });
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        protected final HashMap<String, String> bodyParameters = new HashMap<>();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return (T) this;
        }
    }
}
