package app.ui.callbacks;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * The no-internet sheet's retry, under the name some screens use.
 */
public interface RetryCallback extends NoInternetbottomDialog.OnNoInternetConnectionListener {
}
