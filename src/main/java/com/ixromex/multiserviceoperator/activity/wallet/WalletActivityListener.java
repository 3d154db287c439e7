/*
 * Reports API call states to a WalletActivity by toggling its refresh spinner and showing its
 * error dialog. Success only stops the spinner and leaves parsing and display to other code.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

public class WalletActivityListener implements OnApiCallListeners {

  WalletActivity activity;

  /**
   * Keeps the activity so the callbacks can reach its public swipeRefreshLayout field and its
   * dialog method.
   */
  public WalletActivityListener(WalletActivity mActivity) {
    this.activity = mActivity;

  }

  @Override
  public void onProgress(String api, String message) {
    activity.swipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public void onResultZero(String api, String message) {
    activity.showErrorDialoge("" + api, "" + message);
    activity.swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onResultOne(String api, String message) {
    activity.swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onError(String api, com.androidnetworking.error.ANError errorModel) {
    activity.swipeRefreshLayout.setRefreshing(false);
    // The dialog shows the network error's message; no retry is offered here.
    activity.showErrorDialoge("" + api, "" + errorModel.getMessage());
  }

  @Override
  public void onApiParseException(String api, String errorMessage) {
    activity.swipeRefreshLayout.setRefreshing(false);
    activity.showErrorDialoge("" + api, "" + errorMessage);
  }
}
