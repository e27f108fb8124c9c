/*
 * Runs a floating side menu as a started service: on creation it lists every launcher activity,
 * marks those whose package appears in the Aplicaciones table, and adds a window over other apps
 * through WindowManager. The saved preferences tema and posicion choose the color set and the
 * side; for posicion 1 or 2 only the matching panel stays visible. lista_apps_seleccionadas is
 * built once in onCreate and is then read both by the icon slots and by abrirApp1 to abrirApp6, so
 * slot N always launches the Nth matched favorite. The arrow buttons switch the window between 200
 * and 30 pixels wide with updateViewLayout, which needs wm set and the view added first. onDestroy
 * closes the database helper and removes the window.
 */
package com.galsania.multiWindowlauncher.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsania.multiWindowlauncher.MenuConfiguracion_Activity;
import com.galsania.multiWindowlauncher.R;
import com.galsania.multiWindowlauncher.databases.AppsSQLiteHelper;
import com.galsania.multiWindowlauncher.utils.AppGuardadas;
import com.galsania.multiWindowlauncher.utils.InfoApp;

import java.util.ArrayList;
import java.util.List;

public class ServicioMenuDesplegable extends Service
{
    public ServicioMenuDesplegable() {}

    /**
     * Root of the inflated menu_desplegable layout; it is the view added to the window manager,
     * resized by both arrow toggles and removed in onDestroy.
     */
    View vista;
    PackageManager myPackageManager;
    /**
     * Raw result of the launcher query; each entry is wrapped into lista_apps in the same order.
     */
    List<ResolveInfo> appIntentList;
    /**
     * Every launcher activity found at creation, with isCheck set on the entries matched to a
     * saved favorite.
     */
    ArrayList<InfoApp> lista_apps;
    /**
     * Favorites in the order the database rows were read, keeping only those whose package is
     * still installed; index N feeds icon slot N+1 and abrirApp(N+1).
     */
    ArrayList<InfoApp> lista_apps_seleccionadas;
    /**
     * The database is opened once in onCreate and the helper is closed in onDestroy.
     */
    AppsSQLiteHelper usdbh;
    SQLiteDatabase db;

    // CONSTANTE ESTADOS DE LA APP - NO IMPLEMENTADA
    public static final int ACTIVE = 0;
    public static final int INACTIVE = 0;
    public static int STATE;

    /**
     * True while that side's panel is collapsed to its 30-pixel strip; both start false because
     * the window is first added 200 pixels wide.
     */
    boolean menuIzOculto = false;
    boolean menuDerOculto = false;

    SharedPreferences prefs;
    /**
     * Read once from PrefMultiWindow in onCreate; tema 1 to 4 picks the colors and posicion 1
     * means left, 2 right. A later change to the preferences only takes effect when the service is
     * created again.
     */
    int tema,posicion;

    LinearLayout ll_menu_iz,ll_fondo_iz;
    ImageView fl_barra_iz,img_btn_flecha_iz,img_btn_app1_iz,img_btn_app2_iz,img_btn_app3_iz,img_btn_app4_iz,img_btn_app5_iz,img_btn_app6_iz,
                                            img_btn_conf_iz;
    LinearLayout ll_menu_der,ll_fondo_der;
    FrameLayout fl_barra_der;
    ImageView img_btn_flecha_der,img_btn_app1_der,img_btn_app2_der,img_btn_app3_der,img_btn_app4_der,img_btn_app5_der,img_btn_app6_der,
                                            img_btn_conf_der;
    /**
     * Assigned just before addView; the arrow click handlers read it, which works because they can
     * only fire once the view is on screen.
     */
    WindowManager wm;
    LinearLayout mView;

    @Override
    public void onCreate() {
        super.onCreate();
        mView = new LinearLayout(this);

        // CREAMOS LA BASE DE DATOS DONDE TENDREMOS GUARDADAS LAS APPS FAVORITAS
        usdbh = new AppsSQLiteHelper(this, "DBAplicaciones", null, 1);
        db = usdbh.getWritableDatabase();

        // OBTENEMOS EL TEMA DE COLORES QUE TENEMOS SELECCIONADO
        prefs = getSharedPreferences("PrefMultiWindow", Context.MODE_PRIVATE);
        // Both default to 1, the gray theme on the left side, when the keys were never saved.
        tema =  prefs.getInt("tema",1);
        posicion = prefs.getInt("posicion",1);

        lista_apps = new ArrayList<>();
        lista_apps_seleccionadas = new ArrayList<>();

        // OBTENEMOS EL MENU CON TODAS LAS APLICACIONES INSTALADAS EN EL DISPOSITIVO
        myPackageManager = getPackageManager();
        // A MAIN intent with the LAUNCHER category matches the activities that show an icon in the
        // home screen app list.
        Intent i = new Intent(Intent.ACTION_MAIN,null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        // Flags 0 returns every matching activity, so a package with several launcher activities
        // appears more than once in lista_apps.
        appIntentList = getPackageManager().queryIntentActivities(i, 0);
        for(int x=0;x<appIntentList.size();x++){
            lista_apps.add(new InfoApp(appIntentList.get(x)));
        }

        // BUSCAMOS LAS APLICACIONES GUARDADAS COMO FAVORITAS
        ArrayList<AppGuardadas> lista_guardadas = new ArrayList<>();
        try {
            // Rows come back in whatever order SQLite returns them, since the query has no ORDER
            // BY; that order becomes the slot order.
            Cursor c = db.rawQuery("SELECT codigo, nombre, paquete FROM Aplicaciones", null);

            // RECORREMOS EL RESULTADO COGIENDO EL CODIGO, EL NOMBRE Y EL PAQUETE
            while (c.moveToNext()) {
                // Columns go to AppGuardadas as codigo, paquete, nombre, which is not the order of
                // the SELECT.
                lista_guardadas.add(new AppGuardadas(c.getInt(0), c.getString(2), c.getString(1)));
            }

            // CERRAMOS EL CURSOR
            c.close();

            // AHORA MARCAMOS EN LA LISTA DE LAS APLICACIONES INSTALADAS, LAS QUE TENGAMOS EN
            // NUESTRA BASE DE DATOS COMO FAVORITAS
            for(int x=0;x<lista_guardadas.size();x++)
            {
                // Linear search for the first installed entry with the saved package; for a
                // package with two launcher activities only the first one found is marked and
                // used.
                int z = 0;
                boolean asignado = false;
                while (!asignado && z<lista_apps.size())
                {
                    if (lista_apps.get(z).getApp().activityInfo.packageName.equals(lista_guardadas.get(x).getPaquete())) {
                        lista_apps.get(z).setIsCheck(true);
                        asignado = true;
                    } else {
                        z++;
                    }
                }

                // A PARTIR DE AQUI RELLENAMOS EL ARRAYLIST QUE SOLO CONTENDRA LAS APPS SELECCIONADAS
                if (asignado) {
                    // A favorite whose package is no longer installed is skipped, so later
                    // favorites move up a slot. Example: saved rows A, B, C with B uninstalled
                    // give [A, C], and C shows in slot 2. A package saved twice adds the same
                    // InfoApp twice.
                    lista_apps_seleccionadas.add(lista_apps.get(z));
                }
            }
        } catch (SQLiteException e) {
            // On a database error the service still builds the menu, with whatever favorites were
            // collected before the failure.
            Log.e("ERROR","ERROR DE BASE DE DATOS");
        }



        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because its container is the overlay window itself, attached
        // later through WindowManager.
        vista =  layoutInflater.inflate(R.layout.menu_desplegable, null);

        // Both panels live in one layout; the switch on posicion further down hides the unused
        // one.
        ll_menu_iz =                (LinearLayout) vista.findViewById(R.id.ll_menu_iz);
        ll_fondo_iz =               (LinearLayout) vista.findViewById(R.id.ll_fondo_iz);
        fl_barra_iz =               (ImageView) vista.findViewById(R.id.fl_barra_iz);
        img_btn_flecha_iz =         (ImageView) vista.findViewById(R.id.img_btn_flecha_iz);

        img_btn_app1_iz =           (ImageView) vista.findViewById(R.id.img_btn_app1_iz);
        img_btn_app2_iz =           (ImageView) vista.findViewById(R.id.img_btn_app2_iz);
        img_btn_app3_iz =           (ImageView) vista.findViewById(R.id.img_btn_app3_iz);
        img_btn_app4_iz =           (ImageView) vista.findViewById(R.id.img_btn_app4_iz);
        img_btn_app5_iz =           (ImageView) vista.findViewById(R.id.img_btn_app5_iz);
        img_btn_app6_iz =           (ImageView) vista.findViewById(R.id.img_btn_app6_iz);

        img_btn_conf_iz =           (ImageView) vista.findViewById(R.id.img_btn_conf_iz);

        ll_menu_der =               (LinearLayout) vista.findViewById(R.id.ll_menu_der);
        ll_fondo_der =              (LinearLayout) vista.findViewById(R.id.ll_fondo_der);
        fl_barra_der =              (FrameLayout) vista.findViewById(R.id.fl_barra_der);
        img_btn_flecha_der =        (ImageView) vista.findViewById(R.id.img_btn_flecha_der);

        img_btn_app1_der =          (ImageView) vista.findViewById(R.id.img_btn_app1_der);
        img_btn_app2_der =          (ImageView) vista.findViewById(R.id.img_btn_app2_der);
        img_btn_app3_der =          (ImageView) vista.findViewById(R.id.img_btn_app3_der);
        img_btn_app4_der =          (ImageView) vista.findViewById(R.id.img_btn_app4_der);
        img_btn_app5_der =          (ImageView) vista.findViewById(R.id.img_btn_app5_der);
        img_btn_app6_der =          (ImageView) vista.findViewById(R.id.img_btn_app6_der);

        img_btn_conf_der =          (ImageView) vista.findViewById(R.id.img_btn_conf_der);


        // AHORA SE ASIGNARAN LOS COLORES SEGUN EL TEMA ESCOGIDO
        switch (tema)
        {
            // Each theme paints only the panel for the current side: posicion 1 colors the left
            // views, any other value the right ones, and the arrow image comes from a different
            // resource for each side. A tema outside 1 to 4 leaves the colors the layout already
            // has.
            case 1: // TEMA GRIS
                if (posicion == 1) {
                    // Color.parseColor reads eight-digit strings as #AARRGGBB, so the panel
                    // backgrounds carry an alpha byte while the six-digit bar colors are opaque.
                    ll_fondo_iz.setBackgroundColor(Color.parseColor("#e5888888"));
                    fl_barra_iz.setBackgroundColor(Color.parseColor("#ffffff"));
                    img_btn_flecha_iz.setImageResource(R.mipmap.uneta1_2);
                } else
                {
                    ll_fondo_der.setBackgroundColor(Color.parseColor("#e5888888"));
                    fl_barra_der.setBackgroundColor(Color.parseColor("#ffffff"));
                    img_btn_flecha_der.setImageResource(R.mipmap.uneta1_1);
                }
                break;
            case 2:
                if (posicion == 1) {
                    ll_fondo_iz.setBackgroundColor(Color.parseColor("#e54c4b4b"));
                    fl_barra_iz.setBackgroundColor(Color.parseColor("#282727"));
                    img_btn_flecha_iz.setImageResource(R.mipmap.uneta2_2);
                } else
                {
                    ll_fondo_der.setBackgroundColor(Color.parseColor("#e54c4b4b"));
                    fl_barra_der.setBackgroundColor(Color.parseColor("#282727"));
                    img_btn_flecha_der.setImageResource(R.mipmap.uneta2_1);
                }
                break;
            case 3:
                if (posicion == 1) {
                    ll_fondo_iz.setBackgroundColor(Color.parseColor("#e582519d"));
                    fl_barra_iz.setBackgroundColor(Color.parseColor("#e4b2e7"));
                    img_btn_flecha_iz.setImageResource(R.mipmap.uneta3_2);
                } else
                {
                    ll_fondo_der.setBackgroundColor(Color.parseColor("#e582519d"));
                    fl_barra_der.setBackgroundColor(Color.parseColor("#e4b2e7"));
                    img_btn_flecha_der.setImageResource(R.mipmap.uneta3_1);
                }
                break;
            case 4: // TEMA AZUL CLARO
                if (posicion == 1) {
                    ll_fondo_iz.setBackgroundColor(Color.parseColor("#e5447fb1"));
                    fl_barra_iz.setBackgroundColor(Color.parseColor("#eaa871"));
                    img_btn_flecha_iz.setImageResource(R.mipmap.uneta4_2);
                } else
                {
                    ll_fondo_der.setBackgroundColor(Color.parseColor("#e5447fb1"));
                    fl_barra_der.setBackgroundColor(Color.parseColor("#eaa871"));
                    img_btn_flecha_der.setImageResource(R.mipmap.uneta4_1);
                }
                break;
        }


        // AHORA MARCAREMOS LAS APLICACIONES QUE SERAN VISIBLES EN EL MENU
        switch (posicion)
        {
            // Only posicion 1 and 2 are handled here; any other value hides neither panel and
            // loads no icons.
            case 1: // EL MENU ESTA A LA IZQUIERDA
                ll_menu_der.setVisibility(View.GONE);

                // Favorites beyond the sixth fall through the inner switch unused, and slots
                // without a favorite keep whatever image the layout gives them. Example: three
                // favorites fill app1 to app3 and leave app4 to app6 untouched.
                for (int x=0;x<lista_apps_seleccionadas.size();x++)
                {
                    switch (x)
                    {
                        case 0:
                            img_btn_app1_iz.setImageDrawable(lista_apps_seleccionadas.get(0).getApp().loadIcon(myPackageManager));
                            break;
                        case 1:
                            img_btn_app2_iz.setImageDrawable(lista_apps_seleccionadas.get(1).getApp().loadIcon(myPackageManager));
                            break;
                        case 2:
                            img_btn_app3_iz.setImageDrawable(lista_apps_seleccionadas.get(2).getApp().loadIcon(myPackageManager));
                            break;
                        case 3:
                            img_btn_app4_iz.setImageDrawable(lista_apps_seleccionadas.get(3).getApp().loadIcon(myPackageManager));
                            break;
                        case 4:
                            img_btn_app5_iz.setImageDrawable(lista_apps_seleccionadas.get(4).getApp().loadIcon(myPackageManager));
                            break;
                        case 5:
                            img_btn_app6_iz.setImageDrawable(lista_apps_seleccionadas.get(5).getApp().loadIcon(myPackageManager));
                            break;
                    }
                }
                break;
            case 2: // EL MENU ESTA A LA DERECHA
                ll_menu_iz.setVisibility(View.GONE);

                // Same slot filling as the left side, into the right-hand image views.
                for (int x=0;x<lista_apps_seleccionadas.size();x++)
                {
                    switch (x)
                    {
                        case 0:
                            img_btn_app1_der.setImageDrawable(lista_apps_seleccionadas.get(0).getApp().loadIcon(myPackageManager));
                            break;
                        case 1:
                            img_btn_app2_der.setImageDrawable(lista_apps_seleccionadas.get(1).getApp().loadIcon(myPackageManager));
                            break;
                        case 2:
                            img_btn_app3_der.setImageDrawable(lista_apps_seleccionadas.get(2).getApp().loadIcon(myPackageManager));
                            break;
                        case 3:
                            img_btn_app4_der.setImageDrawable(lista_apps_seleccionadas.get(3).getApp().loadIcon(myPackageManager));
                            break;
                        case 4:
                            img_btn_app5_der.setImageDrawable(lista_apps_seleccionadas.get(4).getApp().loadIcon(myPackageManager));
                            break;
                        case 5:
                            img_btn_app6_der.setImageDrawable(lista_apps_seleccionadas.get(5).getApp().loadIcon(myPackageManager));
                            break;
                    }
                }
                break;
        }




        // Toggles the left panel: collapsing hides its background and bar and shrinks the window
        // to 30 pixels, expanding shows them again at 200 pixels. Gravity stays START in both
        // branches so the window keeps to the left edge at either width.
        img_btn_flecha_iz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!menuIzOculto)
                {
                    menuIzOculto = true;
                    ll_fondo_iz.setVisibility(View.GONE);
                    fl_barra_iz.setVisibility(View.GONE);
                    // New params each time carry the same type, flags and format as those used in
                    // addView, so in effect updateViewLayout changes only the width.
                    final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                            30,WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT);
                    params.gravity = Gravity.START | Gravity.CENTER;

                    params.setTitle("Load Average");
                    params.format = PixelFormat.TRANSPARENT;
                    // updateViewLayout works only on a view already added, which addView at the
                    // end of onCreate guarantees before any click can arrive.
                    wm.updateViewLayout(vista,params);
                } else
                {
                    menuIzOculto = false;
                    ll_fondo_iz.setVisibility(View.VISIBLE);
                    fl_barra_iz.setVisibility(View.VISIBLE);
                    final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                            200,WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT);
                    params.gravity = Gravity.START | Gravity.CENTER;

                    params.setTitle("Load Average");
                    params.format = PixelFormat.TRANSPARENT;
                    wm.updateViewLayout(vista,params);
                }

            }
        });



        // Left slot N and right slot N call the same abrirAppN, so both panels launch the same
        // favorite for a given position.
        img_btn_app1_iz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp1();
            }
        });
        img_btn_app2_iz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp2();
            }
        });

        img_btn_app3_iz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp3();
            }
        });

        img_btn_app4_iz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp4();
            }
        });

        img_btn_app5_iz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp5();
            }
        });

        img_btn_app6_iz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp6();
            }
        });

        // The settings button on either panel opens MenuConfiguracion_Activity.
        img_btn_conf_iz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirConfiguracion();
            }
        });





        // Mirror of the left toggle for the right panel, using END gravity so the narrowed window
        // stays on the right edge.
        img_btn_flecha_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (!menuDerOculto)
                {
                    menuDerOculto = true;
                    ll_fondo_der.setVisibility(View.GONE);
                    fl_barra_der.setVisibility(View.GONE);
                    // Width 30 in the collapsed state and 200 in the expanded one must match the
                    // left toggle and the initial params, or the two sides would size differently.
                    final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                            30,WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT);
                    params.gravity = Gravity.END | Gravity.CENTER;

                    params.setTitle("Load Average");
                    params.format = PixelFormat.TRANSPARENT;
                    wm.updateViewLayout(vista,params);
                } else
                {
                    menuDerOculto = false;
                    ll_fondo_der.setVisibility(View.VISIBLE);
                    fl_barra_der.setVisibility(View.VISIBLE);
                    final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                            200,WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT);
                    params.gravity = Gravity.END | Gravity.CENTER;

                    params.setTitle("Load Average");
                    params.format = PixelFormat.TRANSPARENT;
                    wm.updateViewLayout(vista,params);
                }
            }
        });




        img_btn_app1_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp1();
            }
        });
        img_btn_app2_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp2();
            }
        });
        img_btn_app3_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp3();
            }
        });
        img_btn_app4_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp4();
            }
        });
        img_btn_app5_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp5();
            }
        });
        img_btn_app6_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirApp6();
            }
        });
        img_btn_conf_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirConfiguracion();
            }
        });


        // Asignamos a los parametros que sea el gravity Start o End, si el menu esta a la Izquierda, sera START, si está a la derecha será END
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                200,WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // Any posicion other than 1 gets END here, which agrees with the right-side coloring
        // branch above.
        if (posicion == 1) // Si está a la izquierda, usaremos el START
        {
            params.gravity = Gravity.START | Gravity.CENTER;
        } else // de lo contrario, usaremos END
        {
            params.gravity = Gravity.END | Gravity.CENTER;
        }

        params.setTitle("Load Average");
        // The constructor set TRANSLUCENT, but this assignment overrides it, so TRANSPARENT is the
        // format the window is created with.
        params.format = PixelFormat.TRANSPARENT;

        // wm has to be set here, before addView, because both arrow handlers call
        // wm.updateViewLayout; TYPE_PRIORITY_PHONE is a system overlay type, so the app needs the
        // permission to draw over other apps for addView to succeed.
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.addView(vista, params);


        // Returning true consumes touches that land on the root view itself, outside the buttons,
        // and only logs them; the buttons keep their own click listeners.
        vista.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("AVISO","TOCO VISTA");
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        usdbh.close(); // Cierro la base de datos abierta en onCreate
        // removeView takes the overlay off the screen when the service stops; the null check skips
        // it if inflation never happened.
        if (vista != null) {
            ((WindowManager)getSystemService(WINDOW_SERVICE)).removeView(vista);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    /*
    **********************************************************************************************
        METODOS PARA ABRIR EL MENU DE CONFIGURACION DE COLORES Y DE APLICACIONES FAVORITAS
    **********************************************************************************************
    */
    private void abrirApp1()
    {
        // Builds an explicit MAIN/LAUNCHER intent from the favorite's package and activity class
        // name. The size check makes a tap on an empty slot do nothing. NEW_TASK is needed because
        // a Service has no task of its own to start into, and RESET_TASK_IF_NEEDED lets an
        // existing task of that app be reset as it is brought forward.
        Log.e("AVISO","ABRO LA PRIMERA APLICACION DEL MENU");
        if (lista_apps_seleccionadas.size() < 1) return;
        final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER );
        launchIntent.setClassName(lista_apps_seleccionadas.get(0).getApp().activityInfo.applicationInfo.packageName,lista_apps_seleccionadas.get(0).getApp().activityInfo.name);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(launchIntent);
    }
    /**
     * Same steps as abrirApp1 for the second favorite; it needs at least two matched favorites.
     */
    private void abrirApp2()
    {
        Log.e("AVISO","ABRO LA SEGUNDA APLICACION DEL MENU");
        if (lista_apps_seleccionadas.size() < 2) return;
        final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER );
        // The list index is always the slot number minus one, so slot 2 reads get(1).
        launchIntent.setClassName(lista_apps_seleccionadas.get(1).getApp().activityInfo.applicationInfo.packageName,lista_apps_seleccionadas.get(1).getApp().activityInfo.name);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(launchIntent);
    }
    /**
     * Same steps for the third favorite, guarded by a size of at least three.
     */
    private void abrirApp3()
    {
        Log.e("AVISO","ABRO LA TERCERA APLICACION DEL MENU");
        if (lista_apps_seleccionadas.size() < 3) return;
        final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER );
        launchIntent.setClassName(lista_apps_seleccionadas.get(2).getApp().activityInfo.applicationInfo.packageName,lista_apps_seleccionadas.get(2).getApp().activityInfo.name);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(launchIntent);
    }
    /**
     * Same steps for the fourth favorite, guarded by a size of at least four.
     */
    private void abrirApp4()
    {
        Log.e("AVISO","ABRO LA CUARTA APLICACION DEL MENU");
        if (lista_apps_seleccionadas.size() < 4) return;
        final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER );
        launchIntent.setClassName(lista_apps_seleccionadas.get(3).getApp().activityInfo.applicationInfo.packageName,lista_apps_seleccionadas.get(3).getApp().activityInfo.name);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(launchIntent);
    }
    /**
     * Same steps for the fifth favorite, guarded by a size of at least five.
     */
    private void abrirApp5()
    {
        Log.e("AVISO","ABRO LA QUINTA APLICACION DEL MENU");
        if (lista_apps_seleccionadas.size() < 5) return;
        final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER );
        launchIntent.setClassName(lista_apps_seleccionadas.get(4).getApp().activityInfo.applicationInfo.packageName,lista_apps_seleccionadas.get(4).getApp().activityInfo.name);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(launchIntent);
    }
    /**
     * Same steps for the sixth and last slot; with six or more favorites it always reads get(5).
     */
    private void abrirApp6()
    {
        Log.e("AVISO","ABRO LA SEXTA APLICACION DEL MENU");
        if (lista_apps_seleccionadas.size() < 6) return;
        final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER );
        launchIntent.setClassName(lista_apps_seleccionadas.get(5).getApp().activityInfo.applicationInfo.packageName,lista_apps_seleccionadas.get(5).getApp().activityInfo.name);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(launchIntent);
    }




    /**
     * Opens the settings screen in a new task, as starting from a Service context requires;
     * nothing here reloads the theme, side or favorites, so the visible menu keeps its state from
     * onCreate.
     */
    private void abrirConfiguracion()
    {
        Log.e("AVISO","EL MENU DE CONFIGURACION");
        Intent intent = new Intent(ServicioMenuDesplegable.this, MenuConfiguracion_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
