package com.cyravel.lite;

import android.graphics.drawable.Drawable;

/**
 * A supported app: its database row (package name, date and time opened) and, once it is found
 * installed, the icon and name that the home list shows.
 */
public class EntityInstallInfo {
    private String dateOpen;
    private String timeOpen;
    private String packageName;
    private Drawable icon;
    private String appName;

    public EntityInstallInfo(String dateOpen, String timeOpen, String packageName) {
        this.dateOpen = dateOpen;
        this.timeOpen = timeOpen;
        this.packageName = packageName;
    }

    public EntityInstallInfo(String dateOpen, String timeOpen, String packageName, Drawable icon, String appName) {
        this(dateOpen, timeOpen, packageName);
        this.icon = icon;
        this.appName = appName;
    }

    public String getDateOpen() {
        return dateOpen;
    }

    public String getTimeOpen() {
        return timeOpen;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }
}
