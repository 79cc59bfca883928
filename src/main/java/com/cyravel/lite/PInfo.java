/*
 * Plain holder for one installed package's label, package name, version name, version code and
 * icon, filled through setters. Only the label, package name and icon can be read back.
 */
package com.cyravel.lite;

import android.graphics.drawable.Drawable;

/**
 * One installed package as MainActivity reads it from the package manager.
 */
public class PInfo {
    private String appname;
    private String pname;
    private String versionName;
    private int versionCode;
    private Drawable icon;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getAppname() {
        return appname;
    }

    public String getPname() {
        return pname;
    }

    public Drawable getIcon() {
        return icon;
    }
}
