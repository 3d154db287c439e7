/*
 * Handles the result for an invoice on the card list screen. A b_2 result is logged and leads to a
 * wallet credit for the activity's AMOUNT. A result of type a is only logged. In every case the
 * invoice id is logged and Kotlin's Unit is returned, as Function2 requires.
 */
package payment.callbacks;

import android.util.Log;

import com.ixromex.multiserviceoperator.activity.payment.CardListActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.google.gson.Gson;

import j.r.a.g.b;
import j.r.a.g.b.a;
import j.r.a.g.b.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardPaymentResponseCallback implements Function2 {
    public final CardListActivity callback;

    @Override
    public final Object invoke(Object invoiceIdValue, Object resultValue) {
        String invoiceId = (String) invoiceIdValue;
        b result = (b) resultValue;
        // Only a b_2 result posts the credit; its a_4 payload is serialized with Gson just for the
        // log line.
        if (result instanceof b_2) {
            Log.d("MyFatooraPaymentGateway", new StringBuilder("Response: ").append(new Gson().toJson(((b_2) result).a_4)).toString());
            java.util.HashMap hashMap = new java.util.HashMap();
            // AMOUNT is read when the callback runs, not when it is built, so a later change on
            // the activity is reflected.
            hashMap.put("amount", "" + this.callback.AMOUNT);
            hashMap.put("payment_method", "1");
            hashMap.put("receipt_number", invoiceId);
            hashMap.put("description", invoiceId);
            try {
                // The server reply goes to WalletCreditListener; a failure to send is only
                // printed.
                this.callback.getApiManager().postRequest(EndPoints.AddMoneyinWallet, new WalletCreditListener(this.callback), hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (result instanceof a) {
            Log.d("MyFatooraPaymentGateway", new StringBuilder("Error: ").append(new Gson().toJson(((a) result).a_4)).toString());
        }
        Log.d("MyFatooraPaymentGateway", "invoiceId:" + invoiceId);
        return Unit.INSTANCE;
    }

    public CardPaymentResponseCallback(CardListActivity callback) {
        this.callback = callback;
    }
}
