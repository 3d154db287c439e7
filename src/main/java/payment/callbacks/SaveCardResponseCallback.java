/*
 * Continues saving a card once the card session result arrives. A b_2 result gives a token, which
 * is posted with the card number, expiry and detected card type to EndPoints.SaveCard. A result of
 * type a hides the spinner and shows a short toast. The card details are captured at construction,
 * and the invoice id is logged in every case before Unit is returned.
 */
package payment.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.activity.payment.EnterCardDetailActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.google.gson.Gson;

import j.r.a.d.d.d_2;
import j.r.a.g.b;
import j.r.a.g.b.a;
import j.r.a.g.b.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveCardResponseCallback implements Function2 {
    public final EnterCardDetailActivity activity;
    /**
     * The card details are kept from construction so they can be sent when the result arrives
     * later.
     */
    public final String cardNumber;
    public final String expMonth;
    public final String expYear;

    @Override
    public final Object invoke(Object invoiceIdValue, Object resultValue) {
        String invoiceId = (String) invoiceIdValue;
        b result = (b) resultValue;
        if (result instanceof b_2) {
            // The response carries the card token, so its content is not logged.
            Log.d("MyFatooraPaymentGateway", "Response: received");
            this.activity.spinKit.setVisibility(View.GONE);
            java.util.HashMap hashMap = new java.util.HashMap();
            hashMap.put("payment_option", "FATOORAH");
            // The token is the Gson JSON form of the payload's a.d member, reached by casting a_4
            // to d_2; a failed cast throws ClassCastException here, outside the try below.
            hashMap.put("token", "" + new Gson().toJson(((d_2) ((b_2) result).a_4).a.d));
            hashMap.put("exp_year", "" + this.expYear);
            hashMap.put("exp_month", "" + this.expMonth);
            hashMap.put("cc_number", "" + this.cardNumber);
            hashMap.put("card_type", "" + this.activity.GetCreditCardType(this.cardNumber));
            try {
                // The spinner was hidden above and is shown again here, so it stays visible while
                // the save request is in flight.
                this.activity.spinKit.setVisibility(View.VISIBLE);
                this.activity.getApiManager().postRequest(EndPoints.SaveCard, new SaveCardApiListener(this.activity), hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (result instanceof a) {
            Log.e("MyFatooraPaymentGateway", "Save card session failed");
            this.activity.spinKit.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Card could not be saved", Toast.LENGTH_SHORT).show();
        }
        Log.d("MyFatooraPaymentGateway", "invoiceId:" + invoiceId);
        return Unit.INSTANCE;
    }

    /**
     * Parameters come in the order expYear, expMonth, cardNumber, which differs from the field
     * order, so callers must pass the expiry year first.
     */
    public SaveCardResponseCallback(EnterCardDetailActivity enterCardDetailActivity, String expYear, String expMonth, String cardNumber) {
        this.activity = enterCardDetailActivity;
        this.expYear = expYear;
        this.expMonth = expMonth;
        this.cardNumber = cardNumber;
    }
}
