/*
 * Stand-in for the MyFatoorah SDK's MFDirectPaymentResponse (named j.r.a.d.d.d_2 in the app): field a is the card
 * info answer, whose field d is the saved card's token.
 */
package j.r.a.d.d;

public class d_2 {
    public final CardInfo a;

    public d_2(CardInfo cardInfo) {
        this.a = cardInfo;
    }

    public static class CardInfo {
        public final String d;

        public CardInfo(String token) {
            this.d = token;
        }
    }
}
