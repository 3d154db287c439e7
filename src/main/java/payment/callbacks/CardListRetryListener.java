package payment.callbacks;

import com.ixromex.multiserviceoperator.activity.payment.CardListActivity$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class CardListRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CardListActivity$4 callback;

    @Override
    public final void onRetry() {
        this.callback.this$0.fetchCard();
    }

    public CardListRetryListener(CardListActivity$4 callback) {
        this.callback = callback;
    }
}
