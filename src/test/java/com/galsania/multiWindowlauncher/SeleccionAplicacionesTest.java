/*
 * Tests the app selection screen against eight fake launcher apps. The add button opens a popup
 * list (rv_emergente) where tapping an icon adds that app to the chosen list (rv), up to six apps,
 * and each chosen row has a delete button. Launch writes the chosen list, in order, to the
 * Aplicaciones table of DBAplicaciones, clears primeraVez and starts the menu service.
 * instalarApps and guardarApps are shared with the service test.
 */
package com.galsania.multiWindowlauncher;

import static com.galsania.multiWindowlauncher.SeleccionAparienciaTest.imagen;
import static com.galsania.multiWindowlauncher.SeleccionAparienciaTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsania.multiWindowlauncher.databases.AppsSQLiteHelper;
import com.galsania.multiWindowlauncher.services.ServicioMenuDesplegable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeleccionAplicacionesTest {

    SeleccionAplicaciones_Activity pantalla;

    /** Puts eight launcher apps, com.ejemplo.app0 … app7 labelled "App 0" …, in the host's package manager. */
    public static void instalarApps() {
        // Registered under a MAIN/LAUNCHER intent, so the screen's query for launcher apps returns
        // these entries.
        Intent principal = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        for (int n = 0; n < 8; n++) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = "com.ejemplo.app" + n;
            // The activity class name is what an app is later opened with, as the service test
            // checks with the .Principal suffix.
            app.activityInfo.name = "com.ejemplo.app" + n + ".Principal";
            app.activityInfo.applicationInfo = new ApplicationInfo();
            app.activityInfo.applicationInfo.packageName = app.activityInfo.packageName;
            // The activity has no label of its own, so loading its label falls back to this
            // application label, giving names such as "App 0".
            app.activityInfo.applicationInfo.nonLocalizedLabel = "App " + n;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(principal, app);
        }
    }

    /** Saves rows in DBAplicaciones as the app selection screen does. */
    public static void guardarApps(String... paquetes) {
        // Same database name and version as the app, so the rows land where the screen reads them.
        SQLiteDatabase db = new AppsSQLiteHelper(RuntimeEnvironment.getApplication(), "DBAplicaciones", null, 1).getWritableDatabase();
        for (String paquete : paquetes) {
            // codigo is not given here. The stored name "Guardada …" deliberately differs from the
            // package manager's label, so tests can tell which source a shown name came from.
            db.execSQL("INSERT INTO Aplicaciones (nombre, paquete) VALUES (?, ?)", new Object[]{"Guardada " + paquete, paquete});
        }
        db.close();
    }

    @Before
    public void instalar() {
        instalarApps();
    }

    private View celda(int id, int posicion) {
        // Runs pending main-thread work so the RecyclerView has laid out its rows. Without it,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = pantalla.findViewById(id);
        // Throws a NullPointerException if the position has no laid-out row.
        return rv.findViewHolderForAdapterPosition(posicion).itemView;
    }

    private void tocarApp(int posicion) {
        // The tap goes to the icon view iv_mini, not the whole cell.
        celda(R.id.rv_emergente, posicion).findViewById(R.id.iv_mini).performClick();
    }

    private boolean marcada(int posicion) {
        return celda(R.id.rv_emergente, posicion).findViewById(R.id.img_app_check).getVisibility() == View.VISIBLE;
    }

    private List<String> listaElegida() {
        RecyclerView rv = pantalla.findViewById(R.id.rv);
        List<String> lista = new ArrayList<>();
        for (int n = 0; n < rv.getAdapter().getItemCount(); n++) {
            View fila = celda(R.id.rv, n);
            // Every chosen row must show an icon, in addition to name and package.
            assertNotNull(((ImageView) fila.findViewById(R.id.img_icono)).getDrawable());
            lista.add(((TextView) fila.findViewById(R.id.txt_nombre_app)).getText() + "|"
                    + ((TextView) fila.findViewById(R.id.txt_paquete_app)).getText());
        }
        return lista;
    }

    private List<String> tablaGuardada() {
        SQLiteDatabase db = new AppsSQLiteHelper(pantalla, "DBAplicaciones", null, 1).getReadableDatabase();
        // Ordered by codigo, so the list reflects the order in which the rows were inserted.
        Cursor c = db.rawQuery("SELECT nombre, paquete FROM Aplicaciones ORDER BY codigo", null);
        List<String> filas = new ArrayList<>();
        while (c.moveToNext()) {
            filas.add(c.getString(0) + "|" + c.getString(1));
        }
        c.close();
        db.close();
        return filas;
    }

    @Test
    public void primeraVezEligeAppsLasGuardaEnOrdenYArrancaElServicio() {
        pantalla = Robolectric.setupActivity(SeleccionAplicaciones_Activity.class);
        pantalla.findViewById(R.id.img_btn_add).performClick();
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.ll_emergente).getVisibility());
        // The eight test apps, then this app's own launcher screen.
        assertEquals(9, ((RecyclerView) pantalla.findViewById(R.id.rv_emergente)).getAdapter().getItemCount());

        // Tapped out of package order to show that the chosen list keeps tap order: 2, 0, 5.
        tocarApp(2);
        tocarApp(0);
        tocarApp(5);
        assertTrue(marcada(0) && marcada(2) && marcada(5));
        assertEquals(List.of("App 2|com.ejemplo.app2", "App 0|com.ejemplo.app0", "App 5|com.ejemplo.app5"), listaElegida());

        // Deleting row 1 (App 0) also removes the check from app 0 in the popup.
        celda(R.id.rv, 1).findViewById(R.id.img_btn_delete).performClick();
        assertEquals(List.of("App 2|com.ejemplo.app2", "App 5|com.ejemplo.app5"), listaElegida());
        assertFalse(marcada(0));

        // The first Back closes the popup, not the screen, as the next test checks.
        pantalla.onBackPressed();
        pantalla.findViewById(R.id.img_btn_launch).performClick();
        // Only the two remaining apps are stored, in the order they appear in the list.
        assertEquals(List.of("App 2|com.ejemplo.app2", "App 5|com.ejemplo.app5"), tablaGuardada());
        // The default true would be read if nothing were stored, so false proves the screen wrote
        // it.
        assertFalse(prefs().getBoolean("primeraVez", true));
        assertEquals(ServicioMenuDesplegable.class.getName(), shadowOf(pantalla).getNextStartedService().getComponent().getClassName());
        assertTrue(pantalla.isFinishing());
    }

    @Test
    public void seisComoMaximoYAtrasCierraPrimeroElMenuEmergente() {
        pantalla = Robolectric.setupActivity(SeleccionAplicaciones_Activity.class);
        pantalla.findViewById(R.id.img_btn_add).performClick();
        for (int n = 0; n < 6; n++) {
            tocarApp(n);
        }
        // With six chosen, the add button switches to its unavailable image.
        assertEquals(R.mipmap.b_add_no_disponible, imagen(pantalla.findViewById(R.id.img_btn_add)));
        // A seventh tap is ignored: app 6 stays unchecked and the list still has six rows.
        tocarApp(6);
        assertFalse(marcada(6));
        assertEquals(6, ((RecyclerView) pantalla.findViewById(R.id.rv)).getAdapter().getItemCount());

        // Deleting any row frees a slot: the add image returns and the seventh app can now be
        // checked.
        celda(R.id.rv, 0).findViewById(R.id.img_btn_delete).performClick();
        assertEquals(R.mipmap.b_add, imagen(pantalla.findViewById(R.id.img_btn_add)));
        tocarApp(6);
        assertTrue(marcada(6));

        pantalla.onBackPressed();
        // Back first hides the popup (GONE) and keeps the screen open. Only a second Back leaves,
        // to the appearance screen on first run.
        assertEquals(View.GONE, pantalla.findViewById(R.id.ll_emergente).getVisibility());
        assertFalse(pantalla.isFinishing());
        pantalla.onBackPressed();
        assertEquals(SeleccionApariencia_Activity.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void despuesRecuperaLoGuardadoSinLasDesinstaladasYReiniciaElServicio() {
        prefs().edit().putBoolean("primeraVez", false).commit();
        // The middle package is not installed among the fake apps.
        guardarApps("com.ejemplo.app4", "com.ejemplo.desinstalada", "com.ejemplo.app1");
        pantalla = Robolectric.setupActivity(SeleccionAplicaciones_Activity.class);
        // Worked example: the uninstalled row is dropped, order 4 then 1 is kept, and names come
        // from the package manager ("App 4"), not the stored "Guardada …".
        assertEquals(List.of("App 4|com.ejemplo.app4", "App 1|com.ejemplo.app1"), listaElegida());
        pantalla.findViewById(R.id.img_btn_add).performClick();
        assertTrue(marcada(1) && marcada(4));
        assertFalse(marcada(0));

        pantalla.onBackPressed();
        pantalla.findViewById(R.id.img_btn_launch).performClick();
        // The table is rewritten with only the two installed apps, and their names are replaced by
        // the package manager's labels.
        assertEquals(List.of("App 4|com.ejemplo.app4", "App 1|com.ejemplo.app1"), tablaGuardada());
        // After the first run, launch restarts the service and returns to the configuration menu
        // instead of only finishing.
        assertEquals(ServicioMenuDesplegable.class.getName(), shadowOf(pantalla).getNextStoppedService().getComponent().getClassName());
        assertEquals(ServicioMenuDesplegable.class.getName(), shadowOf(pantalla).getNextStartedService().getComponent().getClassName());
        assertEquals(MenuConfiguracion_Activity.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
    }
}
