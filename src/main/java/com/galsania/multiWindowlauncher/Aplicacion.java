/*
 * Application subclass that, when the process starts, turns off all Logger output by setting its
 * level to NONE and then initializes ADpps with this Application.
 */
package com.galsania.multiWindowlauncher;

import android.app.Application;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.startapp.android.publish.adpps.ADpps;
import com.startapp.android.publish.adpps.event.Register;

/**
 * The Register annotation names Claves as the class that supplies this application's fixed
 * configuration values.
 */
@Register(clazz = Claves.class)
public class Aplicacion extends Application
	
{
	@Override
    public void onCreate() {
        super.onCreate();
        Logger.init().logLevel(LogLevel.NONE);
        ADpps.init(this);
     }
}
