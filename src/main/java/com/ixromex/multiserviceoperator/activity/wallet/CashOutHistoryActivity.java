/*
 * Lists cash-out history entries fetched from the CashOutHistory endpoint in a PlaceHolderView,
 * and pull-to-refresh re-runs the same request. onCreate binds the views and then fetches. The
 * request's listener callbacks drive the refresh spinner, clear the list when a request starts,
 * and append one holder for each returned entry. Errors go either to a dialog or to
 * handleApiErroCode, which receives a callback that repeats the fetch.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.holders.wallet.HolderCashoutHistoryItem;
import com.ixromex.multiserviceoperator.models.ModelCheckoutHistory;
import com.mindorks.placeholderview.PlaceHolderView;

import com.androidnetworking.error.ANError;

public class CashOutHistoryActivity extends BaseActivity {

    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.back)
    public ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out_history);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // window. attachRootView then receives the bound root.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(root);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            fetchAllCashOuts();
        });
        fetchAllCashOuts();

        // For the Arabic locale the back arrow is turned half a turn so that it points the other
        // way, matching a right-to-left layout.
        if (getSessionmanager().getLocale().equals("ar")){
            back.setRotation(180);
        }
    }


    public final void fetchAllCashOuts() {

        getApiManager().postRequest(EndPoints.CashOutHistory, new OnApiCallListeners() {
            @Override
            public void onApiParseException(String listenerKey, String exceptionMessage) {
                swipeRefreshLayout.setRefreshing(false);
                showErrorDialoge("" + listenerKey, "" + exceptionMessage);
            }

            @Override
            public void onError(String listenerKey, ANError errorResponse) {
                swipeRefreshLayout.setRefreshing(false);
                // The lambda re-runs the whole fetch, through this same kind of listener, if
                // handleApiErroCode invokes it.
                handleApiErroCode(errorResponse, () -> fetchAllCashOuts());
            }

            @Override
            public void onProgress(String listenerKey, String jsonInString) {
                // Concatenating with an empty string turns a null message into text, so equals
                // cannot throw. Clearing the list only when a request starts is what stops a
                // refresh from appending a second copy of the entries.
                if (("" + jsonInString).equals(ApiListenerKeys.ON_START)) {
                    placeholder.removeAllViews();
                    swipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onResultOne(String listenerKey, String jsonInString) {
                swipeRefreshLayout.setRefreshing(false);
                ModelCheckoutHistory modelCashOuts = MainApplication.getgson().fromJson("" + jsonInString, ModelCheckoutHistory.class);
                // Entries are added in the order the parsed list holds them, one holder each. An
                // empty list adds nothing and shows a snackbar instead.
                if(modelCashOuts.getData().size()>0) {
                    for (int i = 0; i < modelCashOuts.getData().size(); i++) {
                        placeholder.addView(new HolderCashoutHistoryItem(CashOutHistoryActivity.this, modelCashOuts.getData().get(i)));
                    }
                }else {
                    showSnackbarWithokButton(getString(R.string.no_cash_out_history));
                }
            }

            @Override
            public void onResultZero(String listenerKey, String resultMessage) {
                swipeRefreshLayout.setRefreshing(false);
                showErrorDialoge("" + listenerKey, "" + resultMessage);
            }
        }, null);
    }

    public void onBackButtonClick(View view) {
        finish();
    }
}
