package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's language to the resources. Made with a context, it applies the language that the
 * session holds.
 */
public class LocaleManager {
    private final Context context;

    public LocaleManager(Context context) {
        this.context = context;
        updateResources(new SessionManager(context).getLocale());
    }

    public void updateResources(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
