/*
 * The app's name for Fast Android Networking's ANRequest (stand-in: com.androidnetworking.common.ANRequest):
 * f(listener) is getAsString(listener). Its builder e_2 is ANRequest.PostRequestBuilder: b(key, value) is
 * addHeaders, a(map) addBodyParameter(Map), field c the tag, field f the body parameters.
 */
package j.d.a;

import com.androidnetworking.common.ANRequest;

import java.util.HashMap;

import com.androidnetworking.interfaces.StringRequestListener;

public class c<T extends c> extends ANRequest<T> {

    public c(e_2<?> builder) {
        super(builder);
    }

    public void f(StringRequestListener listener) {
        getAsString(listener);
    }

    public static class e_2<T extends e_2> extends ANRequest.PostRequestBuilder<T> {
        public final HashMap<String, String> f = bodyParameters;

        public e_2(String url) {
            super(url);
        }

        public T b(String key, String value) {
            return addHeaders(key, value);
        }

        /** The request's tag (setTag). */
        public Object c;

        /** addBodyParameter(Map): every entry becomes a body parameter. */
        @SuppressWarnings("unchecked")
        public T a(java.util.Map<String, String> parameters) {
            bodyParameters.putAll(parameters);
            return (T) this;
        }
    }
}
