package com.ixromex.multiserviceoperator.common;

import android.app.Application;

import j.n.d.k_2;
import j.n.d.l_2;

/**
 * The application: holds the one Gson that the whole app parses with.
 */
public class MainApplication extends Application {
    private static final k_2 gson = new l_2().a();

    public static k_2 getgson() {
        return gson;
    }
}
