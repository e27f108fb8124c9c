/*
 * Robolectric tests of the start screen's navigation. On first run, start leads to the
 * instructions and from there to the appearance screen, and each screen finishes itself. Once
 * primeraVez is false in PrefMultiWindow, start leads to the configuration menu and Back closes
 * the app. pulsar is shared with the other test classes.
 */
package com.galsania.multiWindowlauncher;

import static com.galsania.multiWindowlauncher.SeleccionAparienciaTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Clicks a view of the screen and returns the screen that it started. */
    static Intent pulsar(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Takes the oldest started intent not yet consumed from the shadow's queue, or null if
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void primeraVezElInicioLlevaALasInstruccionesYDeAhiALaApariencia() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The manifest's Application class was instantiated, so its setup ran before the first
        // screen.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Aplicacion);

        Intent siguiente = pulsar(main, R.id.img_btn_start);
        assertEquals(Instrucciones_Activity.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Built from the captured intent, so the instructions screen starts exactly as the click
        // asked.
        Instrucciones_Activity instrucciones = Robolectric.buildActivity(Instrucciones_Activity.class, siguiente).setup().get();
        siguiente = pulsar(instrucciones, R.id.img_btn_next);
        assertEquals(SeleccionApariencia_Activity.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(instrucciones.isFinishing());
    }

    @Test
    public void despuesElInicioLlevaAlMenuDeConfiguracionYAtrasCierra() {
        // commit writes synchronously before onCreate reads the flag. Robolectric resets
        // preferences between tests, so the first test sees a first run.
        prefs().edit().putBoolean("primeraVez", false).commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        Intent siguiente = pulsar(main, R.id.img_btn_start);
        assertEquals(MenuConfiguracion_Activity.class.getName(), siguiente.getComponent().getClassName());

        // A fresh screen, so the Back check does not depend on what the start click did to the
        // first one.
        main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        // Unlike the other screens, whose Back opens another screen, here Back only finishes.
        assertTrue(main.isFinishing());
    }
}
