package payment.callbacks;

import android.util.Log;

import com.ixromex.multiserviceoperator.activity.payment.EnterCardDetailActivity;
import com.google.gson.Gson;

import j.r.a.g.b;
import j.r.a.g.b.a;
import j.r.a.g.b.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnterCardResponseLogger implements Function1 {
    public static final EnterCardResponseLogger instance = new EnterCardResponseLogger();

    @Override
    public final Object invoke(Object obj) {
        b obj2 = (b) obj;
        int i = EnterCardDetailActivity.ZERO;
        if (obj2 instanceof b_2) {
            Log.d("MyFatooraPaymentGateway", new StringBuilder("Response: ").append(new Gson().toJson(((b_2) obj2).a_4)).toString());
        } else if (obj2 instanceof a) {
            Log.d("MyFatooraPaymentGateway", new StringBuilder("Error: ").append(new Gson().toJson(((a) obj2).a_4)).toString());
        }
        return Unit.INSTANCE;
    }
}
