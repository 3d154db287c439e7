/*
 * Lists stored notification log entries and opens a detail dialog for the one chosen. onCreate
 * sets the layout, binds the views, reads all entries from the analytics database manager and
 * passes the list through an rx chain to setDataOnView. For an empty list, setDataOnView shows a
 * snackbar. Otherwise it emits the entries one by one, wrapping each in a
 * HolderNotificationLogTable that receives showApiDialog as its callback. The views must be bound
 * before any of this runs, since the rx callbacks write to placeholder.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs.NotificationLogViererDialog;
import com.ixromex.multiserviceoperator.db.NotificationLogTable;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.List;

import x.j.d.i_2;

public class NotificationLogsActivity extends BaseActivity {

    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.root_view)
    public LinearLayout rootView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_logs);
        // Binding must follow setContentView because it looks the ids up under the decor view, and
        // attachRootView below needs the bound rootView.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);


        // The database read happens here, on the thread running onCreate, before the rx chain is
        // built, so the schedulers below do not move the read itself.
        List<NotificationLogTable> notificationLogs = getAnalyticsDbManager().getNotificationLogs();
        new i_2<>(notificationLogs)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(x.g.b.a.a())
                .subscribe(new rx.Observer<List<NotificationLogTable>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NotificationLogTable> notificationLogs) {
                        setDataOnView(notificationLogs);
                    }
                });

        try {
            sampleTest();
        }catch (Exception e){
            showErrorDialoge(new StringBuilder("")
                    .append(e.getMessage())
                    .toString());
        }

    }



    private void sampleTest(){
        Integer[] values = {1, 2, 3, 4, 5, 6};
        rx.Observable.create(new rx.internal.operators.OnSubscribeFromArray<>(values))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(x.g.b.a.a())
                .subscribe(new rx.Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }



    private void setDataOnView(final List<NotificationLogTable> notificationLogs) {
        // With zero entries nothing reaches the placeholder, and the snackbar is the only
        // feedback.
        if (notificationLogs.size()> 0) {
            rx.Observable.create(new rx.internal.operators.OnSubscribeFromIterable<>(notificationLogs))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(x.g.b.a.a())
                    .subscribe(new rx.Observer<NotificationLogTable>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(NotificationLogTable notificationLogTable) {
                            // Entries arrive in the list's iteration order, one call per entry,
                            // and the method reference lets the holder call back into this
                            // activity with its own entry.
                            placeholder.s0(new HolderNotificationLogTable(notificationLogTable, NotificationLogsActivity.this::showApiDialog));
                        }
                    });
        } else {
            showSnackbarWithokButton("No notification logs found . . .");
        }
    }
    /**
     * Opens the detail sheet for one entry under the fragment tag "log".
     */
    public final void showApiDialog(NotificationLogTable notificationLogTable) {
        NotificationLogViererDialog
                .getInstance(notificationLogTable)
                .show(getSupportFragmentManager(), "log");
    }

    /**
     * Takes a View so it fits the signature the android:onClick layout attribute requires, and
     * finishing the activity is its only effect.
     */
    public void onBackButtonClick(View view){
        finish();
    }
}
