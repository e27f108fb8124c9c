/*
 * Tests the appearance screen. It marks the saved tema and posicion with the _check image of each
 * group, a click moves the mark, and next writes both values to PrefMultiWindow, with 1 for left
 * and 2 for right. On first run it goes on to app selection and Back returns to the instructions.
 * Afterwards it restarts the menu service, goes to the configuration menu, and Back returns there.
 * prefs and imagen are shared helpers.
 */
package com.galsania.multiWindowlauncher;

import static com.galsania.multiWindowlauncher.MainActivityTest.pulsar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.galsania.multiWindowlauncher.services.ServicioMenuDesplegable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeleccionAparienciaTest {

    public static SharedPreferences prefs() {
        // The same file and mode the app uses, so tests can seed and read its settings directly.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PrefMultiWindow", Context.MODE_PRIVATE);
    }

    /** The resource that an ImageView of a screen or of the side menu shows. */
    public static int imagen(View imagen) {
        // Compares the resource id the drawable was loaded from, not pixels, so each expected
        // image is named by its R.mipmap id.
        return shadowOf(((ImageView) imagen).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void primeraVezGuardaTemaYLadoYSigueALaSeleccionDeApps() {
        // Seeded before creation so onCreate shows tema 2 and the right side (posicion 2) checked.
        prefs().edit().putInt("tema", 2).putInt("posicion", 2).commit();
        SeleccionApariencia_Activity pantalla = Robolectric.setupActivity(SeleccionApariencia_Activity.class);
        assertEquals(R.mipmap.ico_tema1, imagen(pantalla.findViewById(R.id.img_btn_tema1)));
        assertEquals(R.mipmap.ico_tema2_check, imagen(pantalla.findViewById(R.id.img_btn_tema2)));
        assertEquals(R.mipmap.menu_left, imagen(pantalla.findViewById(R.id.img_btn_izquierda)));
        assertEquals(R.mipmap.menu_right_check, imagen(pantalla.findViewById(R.id.img_btn_derecha)));

        // Only one image per group carries the check. Choosing tema 3 unchecks tema 2, and
        // choosing left replaces the right mark.
        pantalla.findViewById(R.id.img_btn_tema3).performClick();
        pantalla.findViewById(R.id.img_btn_izquierda).performClick();
        assertEquals(R.mipmap.ico_tema2, imagen(pantalla.findViewById(R.id.img_btn_tema2)));
        assertEquals(R.mipmap.ico_tema3_check, imagen(pantalla.findViewById(R.id.img_btn_tema3)));
        assertEquals(R.mipmap.menu_left_check, imagen(pantalla.findViewById(R.id.img_btn_izquierda)));

        Intent siguiente = pulsar(pantalla, R.id.img_btn_next);
        // Worked example: tema 3 and the left side become tema=3 and posicion=1 when next is
        // pressed.
        assertEquals(3, prefs().getInt("tema", 0));
        assertEquals(1, prefs().getInt("posicion", 0));
        assertEquals(SeleccionAplicaciones_Activity.class.getName(), siguiente.getComponent().getClassName());

        // A new screen, because the first one was left by next. With primeraVez never set to
        // false, Back still goes to the instructions.
        pantalla = Robolectric.setupActivity(SeleccionApariencia_Activity.class);
        pantalla.onBackPressed();
        assertEquals(Instrucciones_Activity.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void despuesReiniciaElServicioYVuelveAlMenuDeConfiguracion() {
        prefs().edit().putBoolean("primeraVez", false).commit();
        SeleccionApariencia_Activity pantalla = Robolectric.setupActivity(SeleccionApariencia_Activity.class);
        pantalla.findViewById(R.id.img_btn_derecha).performClick();

        Intent siguiente = pulsar(pantalla, R.id.img_btn_next);
        // Choosing right is stored as posicion 2.
        assertEquals(2, prefs().getInt("posicion", 0));
        assertEquals(MenuConfiguracion_Activity.class.getName(), siguiente.getComponent().getClassName());
        // Stopped and started services sit in separate queues, so only that one stop and one start
        // happened is checked, not their order.
        assertEquals(ServicioMenuDesplegable.class.getName(), shadowOf(pantalla).getNextStoppedService().getComponent().getClassName());
        assertEquals(ServicioMenuDesplegable.class.getName(), shadowOf(pantalla).getNextStartedService().getComponent().getClassName());

        pantalla = Robolectric.setupActivity(SeleccionApariencia_Activity.class);
        pantalla.onBackPressed();
        assertEquals(MenuConfiguracion_Activity.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
    }
}
