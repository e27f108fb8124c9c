/*
 * Tests the floating side-menu service. On create it adds one view to the window manager, 200
 * wide, placed at the start or end by posicion and coloured by tema. The view shows the saved
 * apps' icons in the first slots and app_vacia in the rest. A tap on a slot opens that app in a
 * new task, the arrow folds the menu to 30 wide and back, and destroying the service removes the
 * view. Each test seeds prefs and two saved apps before creating the service.
 */
package com.galsania.multiWindowlauncher.services;

import static com.galsania.multiWindowlauncher.SeleccionAparienciaTest.imagen;
import static com.galsania.multiWindowlauncher.SeleccionAparienciaTest.prefs;
import static com.galsania.multiWindowlauncher.SeleccionAplicacionesTest.guardarApps;
import static com.galsania.multiWindowlauncher.SeleccionAplicacionesTest.instalarApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.galsania.multiWindowlauncher.MenuConfiguracion_Activity;
import com.galsania.multiWindowlauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicioMenuDesplegableTest {

    @Before
    public void instalar() {
        instalarApps();
        // Saved in this order, so app3 fills slot 1, app6 fills slot 2, and slot 3 stays empty.
        guardarApps("com.ejemplo.app3", "com.ejemplo.app6");
    }

    private static List<View> ventanas() {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow of the window manager lists every view the service added as a window.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private static WindowManager.LayoutParams ventana() {
        // The menu is the only window, so index 0 is its layout params.
        return (WindowManager.LayoutParams) ventanas().get(0).getLayoutParams();
    }

    private static Intent tocar(View menu, int id) {
        menu.findViewById(id).performClick();
        // A service has no activity shadow, so the intent it starts is read from the application's
        // shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aLaIzquierdaMuestraLasAppsGuardadasYLasAbre() {
        prefs().edit().putInt("tema", 3).putInt("posicion", 1).commit();
        // Only onCreate runs, with no start command, yet the window is already there.
        Robolectric.buildService(ServicioMenuDesplegable.class).create();

        assertEquals(1, ventanas().size());
        View menu = ventanas().get(0);
        assertEquals(200, ventana().width);
        // posicion 1 places the window at the start edge, vertically centred.
        assertEquals(Gravity.START | Gravity.CENTER, ventana().gravity);
        // Only the left half of the layout is used. The right one is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_menu_der).getVisibility());
        assertEquals(Color.parseColor("#e582519d"), ((ColorDrawable) menu.findViewById(R.id.ll_fondo_iz).getBackground()).getColor());
        // The arrow image depends on both the tema and the side.
        assertEquals(R.mipmap.uneta3_2, imagen(menu.findViewById(R.id.img_btn_flecha_iz)));
        assertNotEquals(R.mipmap.app_vacia, imagen(menu.findViewById(R.id.img_btn_app1_iz)));
        assertNotEquals(R.mipmap.app_vacia, imagen(menu.findViewById(R.id.img_btn_app2_iz)));
        // Slot 3 has no saved app, so it shows the empty placeholder.
        assertEquals(R.mipmap.app_vacia, imagen(menu.findViewById(R.id.img_btn_app3_iz)));

        // Worked example: slot 2 opens the second saved package, app6, through the activity name
        // that instalarApps registered.
        Intent abierta = tocar(menu, R.id.img_btn_app2_iz);
        assertEquals("com.ejemplo.app6", abierta.getComponent().getPackageName());
        assertEquals("com.ejemplo.app6.Principal", abierta.getComponent().getClassName());
        // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK, which
        // Android otherwise rejects.
        assertTrue((abierta.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        abierta = tocar(menu, R.id.img_btn_conf_iz);
        assertEquals(MenuConfiguracion_Activity.class.getName(), abierta.getComponent().getClassName());
    }

    @Test
    public void aLaDerechaSePliegaSeDespliegaYSeQuitaAlDestruirse() {
        // posicion 2 uses the right-hand half and end gravity.
        prefs().edit().putInt("tema", 4).putInt("posicion", 2).commit();
        ServiceController<ServicioMenuDesplegable> servicio = Robolectric.buildService(ServicioMenuDesplegable.class).create();
        View menu = ventanas().get(0);
        assertEquals(View.GONE, menu.findViewById(R.id.ll_menu_iz).getVisibility());
        assertEquals(Gravity.END | Gravity.CENTER, ventana().gravity);
        assertEquals(Color.parseColor("#e5447fb1"), ((ColorDrawable) menu.findViewById(R.id.ll_fondo_der).getBackground()).getColor());

        menu.findViewById(R.id.img_btn_flecha_der).performClick();
        // Folding shrinks the window to 30 wide and hides the background panel. Tapping the arrow
        // again restores 200 with the same gravity.
        assertEquals(30, ventana().width);
        assertEquals(View.GONE, menu.findViewById(R.id.ll_fondo_der).getVisibility());
        menu.findViewById(R.id.img_btn_flecha_der).performClick();
        assertEquals(200, ventana().width);
        assertEquals(Gravity.END | Gravity.CENTER, ventana().gravity);

        // An empty slot starts nothing, so the queue yields null.
        assertNull(tocar(menu, R.id.img_btn_app3_der));

        servicio.destroy();
        // destroy removes the menu's view from the window manager.
        assertEquals(0, ventanas().size());
    }
}
