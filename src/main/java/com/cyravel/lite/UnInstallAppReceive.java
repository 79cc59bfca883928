package com.cyravel.lite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UnInstallAppReceive extends BroadcastReceiver {
    private DBHelper dbHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        dbHelper = new DBHelper(context);
        // The intent's data string is the key for both the lookup and the delete. When no row
        // matches, nothing is deleted.
        if (dbHelper.CheckPackage(intent.getDataString())) {
            dbHelper.DeletePackage(intent.getDataString());
        }

    }
}
