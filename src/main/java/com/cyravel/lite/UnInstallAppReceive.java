package com.cyravel.lite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UnInstallAppReceive extends BroadcastReceiver {
    private DBHelper dbHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        dbHelper = new DBHelper(context);
        // The data is "package:<name>"; its scheme-specific part is the bare package name that the
        // rows hold, and the key for both the lookup and the delete. When no row matches, nothing
        // is deleted.
        String packageName = intent.getData().getSchemeSpecificPart();
        if (dbHelper.CheckPackage(packageName)) {
            dbHelper.DeletePackage(packageName);
        }

    }
}
