/*
 * Shows the wallet balance and a paged list of recent transactions, and reloads them when the
 * filter, duration or custom dates change, on a refresh swipe, after an add-money or cash-out
 * result, and on a new intent. Each fresh load clears the placeholder list and calls
 * fetchWalletTransactions with the base wallet endpoint, which posts the current filter and
 * duration fields. The success handler parses the response into modelWalletTransactions, and
 * setDataOnView appends rows. Scrolling to the bottom requests the next-page URL from the last
 * response, and loadingNextPage stops scrolling from starting another page request while one is
 * pending.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.walletTransfer.WalletTransferActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.BottomCustomDateDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.wallet.AddMoneyBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.wallet.NewCashoutBottomDialog;
import com.ixromex.multiserviceoperator.holders.wallet.HolderTransaction;
import com.ixromex.multiserviceoperator.models.ModelWalletTransactions;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.HashMap;

public class WalletActivity extends BaseActivity {

  @BindView(R.id.placeholder)
  public PlaceHolderView placeholder;

  @BindView(R.id.swipe_refresh_layout)
  public SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.allet_amount_text)
  public TextView walletAmountText;
  @BindView(R.id.duration_text)
  public TextView durationText;


  @BindView(R.id.nested_scroll_view)
  public NestedScrollView nestedScrollView;

  @BindView(R.id.root_view)
  public LinearLayout rootView;
  @BindView(R.id.add_money_btn)
  public TextView addMoneyBtn;
  @BindView(R.id.add_money_Transfer_btn)
  public TextView add_money_Transfer_btn;
  @BindView(R.id.back)
  public ImageView back;

  /**
   * FROM and TO are sent only when DURATION is "custom", and only onCustomDateClick sets that
   * value.
   */
  public String TO = "";
  public String FROM = "";
  /**
   * Filter code posted with every request; onFilterClick maps list positions 0, 1 and 2 to "3",
   * "2" and "1", so "3" matches the first entry, all.
   */
  public String SELECTED_FILTER = "3";
  /**
   * Duration key posted with every request; onResume relabels durationText only while it is
   * "today".
   */
  public String DURATION = "today";


  /**
   * Last parsed response; the scroll listener reads its next-page URL, so no paging happens until
   * the first successful load.
   */
  public ModelWalletTransactions modelWalletTransactions = null;
  /**
   * Set when a next-page request starts and cleared in every result callback, so repeated scroll
   * events at the bottom cannot queue the same page twice.
   */
  private boolean loadingNextPage = false;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet);
    // Fills the @BindView fields from the decor view; this must run before any of those fields is
    // used below.
    ButterKnife.bind(this, getWindow().getDecorView());
    attachRootView(rootView);
    // The first load uses the base endpoint, and the placeholder is still empty, so nothing needs
    // clearing.
    fetchWalletTransactions(EndPoints.WalletTransaction);

    // For the "ar" locale the back arrow is rotated to point the other way.
    if (getSessionmanager().getLocale().equals("ar")){
      back.setRotation(180);
    }

    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Rows are cleared before a fresh load because setDataOnView only appends.
        placeholder.removeAllViews();

        fetchWalletTransactions(EndPoints.WalletTransaction);
      }
    });


// Android M Or Over
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Load the next page once the list is scrolled to its bottom
      nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
          // Gap between the last child's bottom and the viewport's bottom; for example, child
          // bottom 2000, height 800 and scrollY 1200 give 0, meaning the list is at its end.
          int dif = (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom() - (nestedScrollView.getHeight() + nestedScrollView
              .getScrollY()));
          if(dif==0){
            // An empty next-page URL means there are no more pages.
            if (!loadingNextPage && modelWalletTransactions != null && modelWalletTransactions.getData().getNext_page_url().length()!=0){
              loadingNextPage = true;
              // The next-page URL, with the session base URL removed, becomes the path paired with
              // the first element of the base endpoint; the placeholder is not cleared, so the new
              // rows follow the current ones.
              fetchWalletTransactions((new Pair<String, String>(EndPoints.WalletTransaction.first+"",
                  (""+modelWalletTransactions.getData().getNext_page_url()).replace(""+getSessionmanager().getBaseUrl(),""))));
            }
          }
        }
      });
    }
    findViewById(R.id.add_money_Transfer_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(WalletActivity.this,WalletTransferActivity.class));
      }
    });
    // The button shows if the configuration allows adding money; otherwise it shows only if the
    // session reports add money as available.
    if (!getConfigurationManager().isaddMoney()){
      addMoneyBtn.setVisibility(View.GONE);
      if (!getSessionmanager().isAddMoneyAvailable()){
        addMoneyBtn.setVisibility(View.GONE);
      }else{
        addMoneyBtn.setVisibility(View.VISIBLE);
      }
    }else{
      addMoneyBtn.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Posts the current filter and duration, plus from and to for "custom", to the given endpoint;
   * callers pass the base endpoint for a fresh list or a next-page path when paging.
   */
  public final void fetchWalletTransactions(Pair<String,String>endpoint) {
    HashMap<String, String> map = new HashMap<>();
    map.put("filter", SELECTED_FILTER + "");
    map.put("duration", "" + DURATION);
    if (DURATION.equals("custom")) {
      map.put("from", "" + FROM);
      map.put("to", "" + TO);
    }
    getApiManager().postRequest(endpoint, new OnApiCallListeners() {
      @Override
      public void onProgress(String api, String message) {
        swipeRefreshLayout.setRefreshing(true);
      }

      @Override
      public void onResultZero(String api, String message) {
        showErrorDialoge("" + api, "" + message);
        swipeRefreshLayout.setRefreshing(false);
        loadingNextPage = false;
      }

      @Override
      public void onResultOne(String api, String message) {
        swipeRefreshLayout.setRefreshing(false);
        // The parsed response replaces the previous one, so the next scroll uses this page's
        // next-page URL.
        modelWalletTransactions = MainApplication.getgson().fromJson("" + message, ModelWalletTransactions.class);
        loadingNextPage = false;
        // Display errors, such as a wallet amount shorter than three characters, are caught here
        // and shown in a dialog, so the activity keeps running.
        try {
          setDataOnView(modelWalletTransactions);
        } catch (Exception ex) {
          showErrorDialoge("setDataOnView", ""+ ex.getMessage());
        }
      }

      @Override
      public void onError(String api, com.androidnetworking.error.ANError errorModel) {
        swipeRefreshLayout.setRefreshing(false);
        loadingNextPage = false;
        // The retry passed to the error handler repeats the same endpoint, so a failed next-page
        // request retries that page.
        handleApiErroCode(errorModel, () -> fetchWalletTransactions(endpoint));
      }

      @Override
      public void onApiParseException(String api, String errorMessage) {
        swipeRefreshLayout.setRefreshing(false);
        loadingNextPage = false;
        showErrorDialoge("" + api, "" + errorMessage);
      }
    }, map);
  }

  /**
   * Sets the balance text, stores its first three characters as the session currency, then appends
   * one HolderTransaction row per recent transaction, in response order.
   */
  private void setDataOnView(ModelWalletTransactions response) {

    walletAmountText.setText(""+response.getData().getWallet_money());
    String money = response.getData().getWallet_money().substring(0,3);
    Log.e("money",money);
    getSessionmanager().setcurrency(money);
    for (int i = 0; i < response.getData().getRecent_transactions().size(); i++) {
      placeholder.addView(new HolderTransaction(response.getData().getRecent_transactions().get(i), WalletActivity.this));
    }
  }

  public void onBackButtonClick(View v) {
    finish();
  }

  /**
   * The dialog callback clears the list and reloads it, so the balance and rows include the added
   * money.
   */
  public void onAddMoneyToWalletClick(View v) {
      AddMoneyBottomDialog.getintstance(() -> {
          placeholder.removeAllViews();
          fetchWalletTransactions(EndPoints.WalletTransaction);
      }).show(getSupportFragmentManager(), "add-money");
  }

  public void onFilterClick(View v) {
    BottomListDialog dialog = BottomListDialog.newInstance(new String[]{getString(R.string.all) + "", getString(R.string.paid) + "", getString(R.string.received) + ""}, getString(R.string.filter_transaction) + "", new BottomListDialog.OnBottonDialogListener() {
      @Override
      public void OnCancel() {

      }

      @Override
      public void onItemSelect(int position) {
        // List order is all, paid, received.
        if (position == 0) {
          SELECTED_FILTER = "3";
        }
        if (position == 1) {
          SELECTED_FILTER = "2";
        }
        if (position == 2) {
          SELECTED_FILTER = "1";
        }
        placeholder.removeAllViews();
        fetchWalletTransactions(EndPoints.WalletTransaction);
      }
    });

    dialog.show(getSupportFragmentManager(), "filter");
  }

  public void onDurationClick(final View v) {
    final String[] types = {
        getString(R.string.custom_date) + ""
        , getString(R.string.today) + ""
        , getString(R.string.yesterday) + ""
        , getString(R.string.one_week) + ""
        , getString(R.string.one_month) + ""
        , getString(R.string.three_month) + ""
        , getString(R.string.sxi_month) + ""
        , getString(R.string.one_year) + ""};
    BottomListDialog dialog = BottomListDialog.newInstance(types, getString(R.string.select_duration) + "", new BottomListDialog.OnBottonDialogListener() {
      @Override
      public void OnCancel() {

      }

      @Override
      public void onItemSelect(int position) {
        durationText.setText("" + types[position]);
        // Position 0 stores "custom_dates" and opens the date picker. The fetch below runs at once
        // without from and to, since only "custom" adds them, and picking dates later fetches
        // again with "custom".
        if (position == 0) {
          DURATION = "custom_dates";
          onCustomDateClick(v);

        }
        if (position == 1) {
          DURATION = "today";
        }
        if (position == 2) {
          DURATION = "yesterday";
        }
        if (position == 3) {
          DURATION = "one_week";
        }
        if (position == 4) {
          DURATION = "one_month";
        }
        if (position == 5) {
          DURATION = "three_month";
        }
        if (position == 6) {
          DURATION = "six_month";
        }
        if (position == 7) {
          DURATION = "one_year";
        }
        placeholder.removeAllViews();
        fetchWalletTransactions(EndPoints.WalletTransaction);
      }
    });

    dialog.show(getSupportFragmentManager(), "filter");
  }

  public void onCustomDateClick(View v) {
    // Picked dates set DURATION to "custom", so fetchWalletTransactions adds from and to.
    BottomCustomDateDialog.newInstance((from, to) -> {
        DURATION = "custom";
        FROM = from;
        TO = to;
        placeholder.removeAllViews();
        fetchWalletTransactions(EndPoints.WalletTransaction);
    }).show(getSupportFragmentManager(), "toll");
  }

  public void onCashOuthistoryClick(View v) {
    startActivity(new Intent(WalletActivity.this, CashOutHistoryActivity.class));
  }

  public void onNewCashOutRequestClick(View v) {
    // A response code of 1 clears the list and reloads it; other codes only show the message.
    NewCashoutBottomDialog.getInstance((response_code, message) -> {
        showSnackbar(message);
        if (response_code==1){
          placeholder.removeAllViews();
          fetchWalletTransactions(EndPoints.WalletTransaction);
        }
    }).show(getSupportFragmentManager(),"add-money");
  }

  @Override
  public void onNewIntent(Intent intent) {
    // Clears the list and reloads it before handing the intent to the superclass.
    placeholder.removeAllViews();
    fetchWalletTransactions(EndPoints.WalletTransaction);
    super.onNewIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restores the localized "today" label after resuming while the default duration is still in
    // effect.
    if (DURATION.equals("today")) {
      durationText.setText("" + getString(R.string.today));
    }
  }
}
