/*
 * Lists stored crash log entries and opens a bottom dialog with the full log text for the one
 * picked. onCreate loads all rows from the analytics database manager and passes them through i_2
 * and an rx chain to setDataOnView. For an empty list, setDataOnView shows a snackbar. Otherwise
 * it emits each row into a HolderCrashlog that is given showApiDialog as its callback.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.HolderCrashlog;
import com.ixromex.multiserviceoperator.db.CrashLogTable;
import com.ixromex.multiserviceoperator.dialogs.CrashBottomDialog;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.List;

import x.j.d.i_2;

public class CrashLogsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.root_view)
    public LinearLayout rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_logs);
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        // Read on the thread running onCreate before the chain starts, so the schedulers below do
        // not move this database call.
        List<CrashLogTable> crashLogs = getAnalyticsDbManager().getCrashogs();
        new i_2<>(crashLogs)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(x.g.b.a.a())
                .subscribe(new rx.Observer<List<CrashLogTable>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<CrashLogTable> crashLogTableList) {
                        setDataOnView(crashLogTableList);
                    }
                });
    }

    private void setDataOnView(final List<CrashLogTable> crashLogTableList) {
        // Zero rows skip the placeholder entirely, and the user sees only the "No Crashes Found"
        // snackbar.
        if (crashLogTableList.size()> 0) {
            rx.Observable.create(new rx.internal.operators.OnSubscribeFromIterable<>(crashLogTableList))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(x.g.b.a.a())
                    .subscribe(new rx.Observer<CrashLogTable>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(CrashLogTable crashLogTable) {
                            // One holder per row, in list order, and the method reference lets the
                            // holder report its own row back.
                            placeholder.s0(new HolderCrashlog(crashLogTable, CrashLogsActivity.this::showApiDialog));
                        }
                    });
        } else {
            showSnackbarWithokButton("No Crashes Found . . .");
        }
    }

    public final void showApiDialog(CrashLogTable crashLogTable) {
        // Passes the crash text and a callback that does nothing, and shows the dialog under the
        // fragment tag "crash".
        CrashBottomDialog
                .newInstance(new StringBuilder("")
                        .append(crashLogTable.getCrashLog())
                        .toString(),
                        () -> { })
                .show(getSupportFragmentManager(), "crash");
    }

    /**
     * The View parameter fits the android:onClick attribute, and the method only finishes the
     * activity.
     */
    public void onBackButtonClick(View view){
        finish();
    }
}
