/*
 * Pairs an app's ResolveInfo with a list position and a checked flag, so the selection adapters
 * can show and toggle whether the user picked that app.
 */
package com.galsania.multiWindowlauncher.utils;

import android.content.pm.ResolveInfo;
import android.widget.ImageView;

public class InfoApp {
    private ResolveInfo app;
    private ImageView imgCheck;
    private int posicion;
    private boolean isCheck;

    /**
     * Leaves posicion at its default of 0 and the app unchecked.
     */
    public InfoApp(ResolveInfo app) {
        this.app = app;
        isCheck = false;
    }
    /**
     * Sets every field at once.
     */
    public InfoApp(ResolveInfo app, int posicion, boolean isCheck) {
        this.app = app;
        this.posicion = posicion;
        this.isCheck = isCheck;
    }

    public int getPosicion() {
        return posicion;
    }

    public void setPosicion(int posicion) {
        this.posicion = posicion;
    }

    public ResolveInfo getApp() {
        return app;
    }

    public void setApp(ResolveInfo app) {
        this.app = app;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }
}
