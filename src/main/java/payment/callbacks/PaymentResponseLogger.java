/*
 * Stateless callback that logs a one-argument result. For b_2 it logs the a_4 payload under
 * "Response:", for a it logs it under "Error:", and any other type logs nothing.
 */
package payment.callbacks;

import android.util.Log;

import com.google.gson.Gson;

import j.r.a.g.b;
import j.r.a.g.b.a;
import j.r.a.g.b.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentResponseLogger implements Function1 {
    /**
     * One shared instance is enough because the callback keeps no state.
     */
    public static final PaymentResponseLogger instance = new PaymentResponseLogger();

    @Override
    public final Object invoke(Object resultValue) {
        b result = (b) resultValue;
        if (result instanceof b_2) {
            Log.d("MyFatooraPaymentGateway", new StringBuilder("Response: ").append(new Gson().toJson(((b_2) result).a_4)).toString());
        } else if (result instanceof a) {
            Log.d("MyFatooraPaymentGateway", new StringBuilder("Error: ").append(new Gson().toJson(((a) result).a_4)).toString());
        }
        return Unit.INSTANCE;
    }
}
