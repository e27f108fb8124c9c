/*
 * Tests the configuration menu. Its toggle shows the launch image and starts
 * ServicioMenuDesplegable when ActivityManager does not list that service as running. It shows the
 * stop image and stops the service when it is listed, and it keeps the activo preference in step.
 * Its three buttons each open their screen and finish the menu, and Back opens MainActivity.
 */
package com.galsania.multiWindowlauncher;

import static com.galsania.multiWindowlauncher.MainActivityTest.pulsar;
import static com.galsania.multiWindowlauncher.SeleccionAparienciaTest.imagen;
import static com.galsania.multiWindowlauncher.SeleccionAparienciaTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.galsania.multiWindowlauncher.services.ServicioMenuDesplegable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MenuConfiguracionTest {

    @Test
    public void conElServicioParadoElInterruptorLoArranca() {
        MenuConfiguracion_Activity menu = Robolectric.setupActivity(MenuConfiguracion_Activity.class);
        assertEquals(R.mipmap.b_launch_opciones, imagen(menu.findViewById(R.id.img_btn_stop)));
        // The default true would be returned if nothing were stored, so false proves the screen
        // wrote activo=false on opening.
        assertFalse(prefs().getBoolean("activo", true));

        menu.findViewById(R.id.img_btn_stop).performClick();
        // The click both starts the service and flips the image to stop, without reopening the
        // screen.
        assertEquals(ServicioMenuDesplegable.class.getName(), shadowOf(menu).getNextStartedService().getComponent().getClassName());
        assertEquals(R.mipmap.b_stop_opciones, imagen(menu.findViewById(R.id.img_btn_stop)));
        assertTrue(prefs().getBoolean("activo", false));
    }

    @Test
    public void conElServicioEnMarchaElInterruptorLoPara() {
        // Only the component is set on this entry, so the screen recognises the running service by
        // its class alone.
        ActivityManager.RunningServiceInfo enMarcha = new ActivityManager.RunningServiceInfo();
        enMarcha.service = new ComponentName(RuntimeEnvironment.getApplication(), ServicioMenuDesplegable.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Makes getRunningServices report this entry, which has to happen before the screen is
        // created and reads it.
        shadowOf(am).setServices(Collections.singletonList(enMarcha));

        MenuConfiguracion_Activity menu = Robolectric.setupActivity(MenuConfiguracion_Activity.class);
        assertEquals(R.mipmap.b_stop_opciones, imagen(menu.findViewById(R.id.img_btn_stop)));

        menu.findViewById(R.id.img_btn_stop).performClick();
        // Stopping goes through stopService, which the shadow records in a queue separate from
        // started services.
        assertEquals(ServicioMenuDesplegable.class.getName(), shadowOf(menu).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.mipmap.b_launch_opciones, imagen(menu.findViewById(R.id.img_btn_stop)));
        // The default true proves activo was written as false by the click.
        assertFalse(prefs().getBoolean("activo", true));
    }

    @Test
    public void losBotonesYAtrasAbrenSuPantalla() {
        // Parallel arrays: index n pairs a button with the screen it must open.
        int[] botones = {R.id.img_btn_appearance, R.id.img_btn_select_apps, R.id.img_btn_home};
        Class<?>[] destinos = {SeleccionApariencia_Activity.class, SeleccionAplicaciones_Activity.class, MainActivity.class};
        for (int n = 0; n < botones.length; n++) {
            // A new menu on each pass, because every click finishes the menu it was made on.
            MenuConfiguracion_Activity menu = Robolectric.setupActivity(MenuConfiguracion_Activity.class);
            assertEquals(destinos[n].getName(), pulsar(menu, botones[n]).getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }
        MenuConfiguracion_Activity menu = Robolectric.setupActivity(MenuConfiguracion_Activity.class);
        menu.onBackPressed();
        // Back opens MainActivity, as ADpps.onBackPressed is handed that class.
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
