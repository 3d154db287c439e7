/*
 * Shows a searchable list of the API log rows stored in the analytics database, and opens a detail
 * dialog for the row the user taps. onCreate binds the views, loads every log and installs a text
 * watcher. Each text change queries the database with the typed text. Both the initial result and
 * each filtered result are handed to i_2, subscribed on Schedulers.io(), observed through
 * x.g.b.a.a(), and then passed to setDataOnView, which adds one HolderApiLogTable row per entry.
 * The shared counter filterGeneration lets every callback tell whether its result is still the
 * newest, so stale results are dropped instead of mixed into the list.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs.ApiLogViewerDialog;
import com.ixromex.multiserviceoperator.db.ApiLogTable;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.List;

import x.j.d.i_2;

public class ApiLogsActivity extends BaseActivity {


    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.search_edt)
    public EditText searchEdt;
    @BindView(R.id.filter_btn)
    public ImageView filterBtn;

    /**
     * Goes up by one on each text change, and 0 means no search has been typed yet. Callbacks
     * capture it and return early if it has changed since. For example, typing "a" and then "ab"
     * moves it to 1 and then 2, so a late onNext still holding 1 sees 2 and adds nothing.
     */
    private int filterGeneration;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_logs);
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                String filter = charSequence + "";
                // The counter is incremented before the query, so any callback already in flight
                // for an earlier keystroke sees a mismatch from this point on.
                final int generation = ++filterGeneration;

                // The database query runs here, on the thread that delivers text changes, before
                // the Rx chain is built; the schedulers apply only to what follows.
                List<ApiLogTable> filterlist = getAnalyticsDbManager().getApiLogs(filter);

                new i_2<>(filterlist)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(x.g.b.a.a())
                        .subscribe(new rx.Observer<List<ApiLogTable>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<ApiLogTable> apiLogTables) {

                                // A newer keystroke has already started its own query, so this
                                // result is discarded and the list is left alone.
                                if (generation != filterGeneration) {
                                    return;
                                }
                                try {
                                    // The list is cleared only for the current generation, and any
                                    // exception from removeAllViews is swallowed so that the rows
                                    // can still be added.
                                    placeholder.removeAllViews();
                                } catch (Exception e) {

                                }

                                setDataOnView(apiLogTables);

                            }
                        });

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        List<ApiLogTable> apilogs = getAnalyticsDbManager().getApiLogs();

        new i_2<>(apilogs)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(x.g.b.a.a())
                .subscribe(new rx.Observer<List<ApiLogTable>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ApiLogTable> apiLogTables) {

                        // Once any text change has happened, the unfiltered startup result is
                        // ignored, so it can't be appended on top of filtered rows.
                        if (filterGeneration != 0) {
                            return;
                        }
                        setDataOnView(apiLogTables);

                    }
                });
    }

    /**
     * Emits the entries one at a time through OnSubscribeFromIterable and adds a row for each, in
     * list order. It never clears the list, so callers clear it first. The generation is captured
     * once per call, so if the user types while rows are still arriving, the rest of the older
     * list stops being added.
     */
    private void setDataOnView(List<ApiLogTable> apiLogTables) {
        final int generation = filterGeneration;
        rx.Observable.create(new rx.internal.operators.OnSubscribeFromIterable<>(apiLogTables))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(x.g.b.a.a())
                .subscribe(new rx.Observer<ApiLogTable>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ApiLogTable apiLogTable) {
                        if (generation != filterGeneration) {
                            return;
                        }
                        // Each row's click callback receives that row's entry and opens the detail
                        // dialog for it.
                        placeholder.s0(new HolderApiLogTable(apiLogTable, log -> showApiDialog(log)));
                    }
                });
    }


    /**
     * Builds the dialog for one entry through getInstance and shows it under the fragment tag
     * "api".
     */
    public final void showApiDialog(ApiLogTable apiLogTable) {
        ApiLogViewerDialog apiLogViewerDialog = ApiLogViewerDialog.getInstance(apiLogTable);
        apiLogViewerDialog.show(getSupportFragmentManager(), "api");
    }

    /**
     * Takes the clicked View as its only parameter, the signature a layout onClick attribute
     * requires, and closes the screen.
     */
    public void onBackButtonClick(View view) {
        finish();
    }

}
