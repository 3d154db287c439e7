/*
 * Implements the q1.r_2 callback by logging the text of each response, at info level for success
 * and at error level for failure.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import com.ixromex.multiserviceoperator.common.Log;

import j.u.q1;

import u.b.c;

public class PostNotificationCallback implements q1.r_2 {

    private final MainActivity activity;

    public PostNotificationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(c response) {
        Log.i("OneSignalExample", "postNotification Success: " + response.toString());
    }

    @Override
    public void onFailure(c response) {
        Log.e("OneSignalExample", "postNotification Failure: " + response.toString());

    }
}
