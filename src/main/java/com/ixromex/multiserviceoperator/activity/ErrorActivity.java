/*
 * Crash screen: shows the session's app logo, reports the crash once, and offers two buttons, one
 * to view logs and one to restart. On a fresh creation the text from h.a.a.c.b for this activity's
 * intent is posted as a crash notification and also stored through the analytics database manager.
 * Both buttons get rounded colored backgrounds, and their click handling lives in the listener
 * classes.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.utils.StatusUtil;

import app.ui.callbacks.RestartAppClickListener;
import app.ui.callbacks.ShowLogsClickListener;
import com.bumptech.glide.Glide;

public class ErrorActivity extends BaseActivity {
    @BindView(R.id.showLogs)
    public Button showLogs;
    @BindView(R.id.restart_app)
    public Button restartApp;
    @BindView(R.id.logo)
    public ImageView logo;

    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        // Fills the @BindView fields below; it must come after setContentView, or the ids are not
        // in the hierarchy yet.
        ButterKnife.bind(this, getWindow().getDecorView());

        Glide.with((android.app.Activity) this).load(getSessionmanager().getAppLogo()).into(logo);

        // A saved state exists only when the activity is recreated, for example after rotation, so
        // this check keeps the crash from being notified and logged twice.
        if (savedInstanceState == null) {
            getNotificationPoster().postCrashNotificationNotification(h.a.a.c.b(ErrorActivity.this, getIntent()));
            getAnalyticsDbManager().saveCrashLog(new StringBuilder("").append(h.a.a.c.b(ErrorActivity.this, getIntent())).toString());
        }

        showLogs.setBackground(StatusUtil.getRoundCornerBackground("E74C3C"));
        restartApp.setBackground(StatusUtil.getRoundCornerBackground("3498DB"));

        showLogs.setOnClickListener(new ShowLogsClickListener(this));
        restartApp.setOnClickListener(new RestartAppClickListener(this));
    }
}
