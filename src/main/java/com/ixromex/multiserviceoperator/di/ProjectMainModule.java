/*
 * Dagger module that builds the managers from one activity's Context. Nothing here is scoped, so
 * each injected field gets a fresh instance.
 */
package com.ixromex.multiserviceoperator.di;

import android.app.Activity;
import android.content.Context;

import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.AnalyticsDbManager;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.GsonManager;
import com.ixromex.multiserviceoperator.managers.Mediamanager;
import com.ixromex.multiserviceoperator.managers.PermissionManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import dagger.Module;
import dagger.Provides;

/**
 * Makes the managers for one activity.
 */
@Module
public class ProjectMainModule {
    private final Activity activity;

    public ProjectMainModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityContext
    Context provideContext() {
        // Every manager below that takes a Context receives this activity, not the application.
        return activity;
    }

    @Provides
    SessionManager provideSessionManager(@ActivityContext Context context) {
        return new SessionManager(context);
    }

    @Provides
    ConfigurationManager provideConfigurationManager(@ActivityContext Context context, SessionManager sessionManager) {
        // The session manager is set on a field after construction. Because nothing is scoped, it
        // is a separate instance from the one injected elsewhere.
        ConfigurationManager configurationManager = new ConfigurationManager(context);
        configurationManager.sessionManager = sessionManager;
        return configurationManager;
    }

    @Provides
    ApiManager provideApiManager(@ActivityContext Context context, SessionManager sessionManager) {
        // Built with the session manager it uses for requests.
        return new ApiManager(context, sessionManager);
    }

    @Provides
    GsonManager provideGsonManager() {
        return new GsonManager();
    }

    @Provides
    ActivityStatesManager provideActivityStatesManager(@ActivityContext Context context) {
        return new ActivityStatesManager(context);
    }

    @Provides
    PermissionManager providePermissionManager() {
        return new PermissionManager();
    }

    @Provides
    AnalyticsDbManager provideAnalyticsDbManager(@ActivityContext Context context) {
        return new AnalyticsDbManager(context);
    }

    @Provides
    Mediamanager provideMediamanager(@ActivityContext Context context) {
        return new Mediamanager(context);
    }
}
