/*
 * Stand-in for the MyFatoorah SDK's MFCardInfo (named j.r.a.d.d.c in the app): either a saved card's token, or the
 * card's number, expiry, security code and holder with the bypass-3DS and save-token flags.
 */
package j.r.a.d.d;

public class c {
    public final String token;
    public final String number;
    public final String expiryMonth;
    public final String expiryYear;
    public final String securityCode;
    public final String cardHolderName;
    public final boolean bypass3DS;
    public final boolean saveToken;

    public c(String token) {
        this(token, null, null, null, null, null, false, false);
    }

    public c(String number, String expiryMonth, String expiryYear, String securityCode, String cardHolderName,
             boolean bypass3DS, boolean saveToken) {
        this(null, number, expiryMonth, expiryYear, securityCode, cardHolderName, bypass3DS, saveToken);
    }

    private c(String token, String number, String expiryMonth, String expiryYear, String securityCode,
              String cardHolderName, boolean bypass3DS, boolean saveToken) {
        this.token = token;
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.securityCode = securityCode;
        this.cardHolderName = cardHolderName;
        this.bypass3DS = bypass3DS;
        this.saveToken = saveToken;
    }
}
