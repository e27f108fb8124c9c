package com.galsania.multiWindowlauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsania.multiWindowlauncher.databases.AppsSQLiteHelper;
import com.galsania.multiWindowlauncher.services.ServicioMenuDesplegable;
import com.galsania.multiWindowlauncher.utils.AppGuardadas;
import com.galsania.multiWindowlauncher.utils.InfoApp;
import com.galsania.multiWindowlauncher.utils.RVAdapter;
import com.galsania.multiWindowlauncher.utils.RVAdapterEmergente;
import com.startapp.android.publish.adpps.ADpps;
import com.startapp.android.publish.adpps.event.Pub;

import java.util.ArrayList;
import java.util.List;

@Pub(banner = R.id.huecobanner, main=false)

public class SeleccionAplicaciones_Activity extends Activity {

    ImageView img_btn_launch, img_btn_add;
    RecyclerView rv, rv_emergente;
    LinearLayout ll_emergente;
    ArrayList<InfoApp> lista_apps;
    ArrayList<InfoApp> lista_apps_seleccionadas;
    List<ResolveInfo> appIntentList;

    RVAdapter adap;         // Adaptador usado para la lista de seleccionadas
    RVAdapterEmergente adap_emergente; // Adaptador usado para el menu emergente de selección de todas las aplicaciones

    boolean veoEmergente = false;   //Booleano para indicarme si el menu emergenete se ve o no
    /**
     * Set false only when the selection reaches exactly six (on restore or in addApp), and true
     * again when a delete leaves fewer than six. The add button checks it before opening the
     * popup.
     */
    boolean canAdd = true;        //Limita las aplicaciones seleccionadas a 6, si es cierto puedo seguir aceptando.
    /**
     * Read from preferences in onCreate and written false only by activarMenuDesplegable, so it
     * stays true until the first launch completes.
     */
    boolean primeraVez = true;  // Variable que indica si es la primera vez que se carga es True si es integro, y False cuando ya fue jecutada

    static PackageManager myPackageManager; // Variable para utulizarla en los Adaptadores Usados
    Intent i; // Variable de navegacion
    SharedPreferences prefs;// variable de persistensia de preferencias
    AppsSQLiteHelper usdbh; // variable de creacion de base de datos
    SQLiteDatabase db; // Variable de manipulacion de la  base de datos

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.seleccion_aplicaciones);
        ADpps.build(this);

        img_btn_launch = (ImageView) findViewById(R.id.img_btn_launch);
        img_btn_add = (ImageView) findViewById(R.id.img_btn_add);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv_emergente = (RecyclerView) findViewById(R.id.rv_emergente);
        ll_emergente = (LinearLayout) findViewById(R.id.ll_emergente);

        prefs = getSharedPreferences("PrefMultiWindow", Context.MODE_PRIVATE);
        primeraVez = prefs.getBoolean("primeraVez", true);

        // VERIFICO SI HAY DATOS GUARDADOS EN LA BASE DE DATOS
        usdbh = new AppsSQLiteHelper(this, "DBAplicaciones",null, 1);
        // The first call creates the Aplicaciones table through the helper's onCreate.
        db = usdbh.getWritableDatabase();

        ll_emergente.setVisibility(View.GONE); // Orculto el menu emergente

        myPackageManager = getPackageManager(); // variable para los adaptadores

        //(context,CantidadColumnas,horizontal_vertical,invertida)
        GridLayoutManager llm = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        lista_apps_seleccionadas = new ArrayList<>();
        adap = new RVAdapter(SeleccionAplicaciones_Activity.this, lista_apps_seleccionadas, myPackageManager);
        rv.setAdapter(adap);

        // Agrego todas las aplicaciones al menu emergente de seleccion
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Only activities that show in a launcher. A package with several such activities yields
        // several entries.
        appIntentList = getPackageManager().queryIntentActivities(mainIntent, 0); // Variable con todas las aplicaciones del dispositivo, las encierro en un ArrayList

        lista_apps = new ArrayList<>();
        for (int i = 0; i < appIntentList.size(); i++) {
            lista_apps.add(new InfoApp(appIntentList.get(i)));
        }
        // Obtengo las apps del sistema
        adap_emergente = new RVAdapterEmergente(SeleccionAplicaciones_Activity.this, lista_apps, myPackageManager);
        rv_emergente.setAdapter(adap_emergente);
        // The popup grid uses four columns. The selected list above uses one.
        GridLayoutManager llm_emergente = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rv_emergente.setLayoutManager(llm_emergente);

        // Boton para añadir la aplicacion a la lista de selccionadas
        img_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!veoEmergente && canAdd){
                    ll_emergente.setVisibility(View.VISIBLE);
                    veoEmergente = true;
                }
            }
        });

        // Boton para ejecutar el metodo
        img_btn_launch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!veoEmergente) { // Si no esta abierto el menu emergente de seleccion de aplicaciones
                    // The table is emptied and refilled so it always mirrors the current selection
                    // in list order. An empty selection leaves the table empty.
                    db.execSQL("DELETE FROM Aplicaciones"); // Elimino todas las aplicaciones guardadas

                    // Guardar las aplicaciones seleccionadas
                    for (int i = 0; i < lista_apps_seleccionadas.size(); i++) {
                        // This is the label of the application, not of the particular launcher
                        // activity.
                        String nombre_app = lista_apps_seleccionadas.get(i).getApp().activityInfo.applicationInfo.loadLabel(myPackageManager).toString();// OBTENGO EL NOMBRE PARA MOSTRAR EN LA VISTA
                        String paquete = lista_apps_seleccionadas.get(i).getApp().activityInfo.packageName; // OBTENGO E NOMBRE DEL PAQUETE PARA EJECUTARLO
                        db.execSQL("INSERT INTO Aplicaciones (nombre, paquete) VALUES (?, ?)", new Object[]{nombre_app, paquete}); // Insertotar en la base de datos
                    }
                    // On first run this records the flag and starts the service. Later runs stop
                    // and restart the service, then open the settings screen.
                    if (primeraVez){
                        // Activar el servicio
                        activarMenuDesplegable(); // Llamo al metodo que inicia el servicio
                        // Passing 0, 0 suppresses the closing animation.
                        overridePendingTransition(0, 0);
                        finish();// cierro la actividad
                    }
                    else {
                        abrirMenuConfiguracion(); // Entro al menu de configuracion despues de haber almacenado los datos
                    }
                }
            }
        });
        // Runs last because restoring touches both adapters and the add button, which must already
        // exist.
        if(!primeraVez){
            cargarAplicacionesGuardadas();
        }

    }

    /**
     * Rebuilds the selection from the saved rows in row order. Each saved package matches the
     * first launcher entry with that package name, and packages no longer listed are dropped. The
     * selected list holds the same InfoApp objects as lista_apps, which actualizarListaEmergente
     * relies on.
     */
    private void cargarAplicacionesGuardadas(){

        // CARGAR NUEVAMENTE LAS APLICACIONES GUARDADAS
        ArrayList<AppGuardadas> lista_app_guardadas = new ArrayList<>();
        try{
            Cursor c = db.rawQuery("SELECT codigo, nombre, paquete FROM Aplicaciones", null);
            while (c.moveToNext()) {
                // Column 2 (paquete) is passed before column 1 (nombre).
                lista_app_guardadas.add(new AppGuardadas(c.getInt(0), c.getString(2), c.getString(1)));
            }
            c.close();

            for (int i = 0;  i < lista_app_guardadas.size(); i++){
                boolean asignado = false;
                int pos = 0;
                while (!asignado && pos < lista_apps.size()) {
                    if (lista_apps.get(pos).getApp().activityInfo.packageName.equals(lista_app_guardadas.get(i).getPaquete())) {
                        lista_apps.get(pos).setIsCheck(true);
                        asignado = true;
                    } else {
                        pos++;
                    }
                }
                if (asignado) {
                    lista_apps_seleccionadas.add(lista_apps.get(pos));
                }
            }
        }
        catch (SQLiteException e){
            Log.e("ERROR", "ERROR DE BASE DE DATOS");
        }

        Log.e("AVISO", "REGISTROS GUARDADOS --> " + lista_app_guardadas.size());

        for (int i = 0; i < lista_app_guardadas.size(); i++) {
            Log.e("AVISO", lista_app_guardadas.get(i).toString());
        }
        // Same rule as addApp: six restored apps disable further adding.
        if (lista_apps_seleccionadas.size() == 6){
            img_btn_add.setImageResource(R.mipmap.b_add_no_disponible);
            canAdd = false;
        }

        actualizarSeleccionados();
        actualizarListaEmergente();
    }

    private void activarMenuDesplegable() {
        //SUBO LA PREFERENCIA DE QUE LA APLICACION YA CONFIGURO lOS DATOS
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("primeraVez", false);
        editor.commit();

        startService(new Intent(SeleccionAplicaciones_Activity.this, ServicioMenuDesplegable.class));
    }

    private void abrirMenuConfiguracion(){
        // Reinicio el servicio
        stopService(new Intent(SeleccionAplicaciones_Activity.this, ServicioMenuDesplegable.class));
        startService(new Intent(SeleccionAplicaciones_Activity.this, ServicioMenuDesplegable.class));
        i = new Intent(SeleccionAplicaciones_Activity.this, MenuConfiguracion_Activity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }

    public int getNumAppSelec(){
        return lista_apps_seleccionadas.size();
    }

    public void addApp(InfoApp app){
        // Añado la aplicacion a la lista de seleccionados
        lista_apps_seleccionadas.add(app);
        Log.e("LISTA", "ADD --- COUNT --> " + lista_apps_seleccionadas.size());
        // Reaching exactly six greys out the add button. This method itself appends regardless of
        // count.
        if (lista_apps_seleccionadas.size() == 6){
            img_btn_add.setImageResource(R.mipmap.b_add_no_disponible);
            canAdd = false;
        }
        actualizarSeleccionados(); // Actualizo el adaptador de seleccionados
    }
    public void deleteApp(InfoApp app){
        // Borro la aplicacion de la lista de seleccionados
        lista_apps_seleccionadas.remove(app);
        Log.e("LISTA", "DELETE --- COUNT --> " + lista_apps_seleccionadas.size());
        if (lista_apps_seleccionadas.size() < 6){
            img_btn_add.setImageResource(R.mipmap.b_add);
            canAdd = true;
        }
        actualizarSeleccionados(); // Actualizo el adaptador de seleccionados
    }
    /**
     * Unlike deleteApp, this also rebuilds the popup so the removed app loses its check mark.
     */
    public void deleteAppList(InfoApp app){
        // Borro la aplicacion de la lista de seleccionados
        lista_apps_seleccionadas.remove(app);
        Log.e("LISTA", "DELETE --- COUNT --> " + lista_apps_seleccionadas.size());
        if (lista_apps_seleccionadas.size() < 6){
            img_btn_add.setImageResource(R.mipmap.b_add);
            canAdd = true;
        }
        actualizarSeleccionados(); // Actualizo el adaptador de seleccionados
        actualizarListaEmergente(); // Actualizo el adaptador de emergente
    }
    /**
     * A new adapter and layout manager are set on every change instead of notifying the existing
     * adapter.
     */
    private void actualizarSeleccionados() {
        adap = new RVAdapter(SeleccionAplicaciones_Activity.this, lista_apps_seleccionadas, myPackageManager);
        rv.setAdapter(adap);
        GridLayoutManager llm = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
    }

    /**
     * Clears the check flag on every popup entry whose ResolveInfo is not, by reference, in the
     * selection. It never sets a flag to true.
     */
    private void actualizarListaEmergente(){

        // RECONSTRUIR LA LISTA DE CHECK FALSE CUANDO BORRES ALGO
        for (int i = 0; i < lista_apps.size(); i++) {
            boolean noEsta = true;
            for (int j = 0; j < lista_apps_seleccionadas.size(); j++) {
                if (lista_apps.get(i).getApp() == lista_apps_seleccionadas.get(j).getApp()) {
                    noEsta = false;
                }
            }
            if (noEsta) {
                lista_apps.get(i).setIsCheck(false);
            }
        }
        adap_emergente = new RVAdapterEmergente(SeleccionAplicaciones_Activity.this, lista_apps, myPackageManager);
        rv_emergente.setAdapter(adap_emergente);
        GridLayoutManager llm_emergente = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rv_emergente.setLayoutManager(llm_emergente);
    }

    @Override
    public void onBackPressed() {

        // Back first closes the popup. Only when the popup is hidden does it leave, to the
        // appearance screen on first run and otherwise to settings.
        if (veoEmergente){
            ll_emergente.setVisibility(View.GONE);
            veoEmergente = false;
        }
        else if (primeraVez){
            ADpps.onBackPressed(SeleccionAplicaciones_Activity.this, SeleccionApariencia_Activity.class, null);
        }
        else {
            ADpps.onBackPressed(SeleccionAplicaciones_Activity.this, MenuConfiguracion_Activity.class, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        usdbh.close(); // Cierro la base de datos abierta en onCreate
    }
}
