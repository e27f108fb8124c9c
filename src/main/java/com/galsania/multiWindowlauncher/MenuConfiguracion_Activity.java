/*
 * Settings hub. On creation it sets the persisted "activo" flag to whether ServicioMenuDesplegable
 * is actually running, and shows the matching icon on the stop button. The stop button switches
 * the service on or off, saves the flag first, and swaps the icon. The appearance, app-selection
 * and home buttons each open another screen and finish this one. Back is passed to ADpps with
 * MainActivity as the target.
 */
package com.galsania.multiWindowlauncher;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galsania.multiWindowlauncher.services.ServicioMenuDesplegable;
import com.startapp.android.publish.adpps.ADpps;
import com.startapp.android.publish.adpps.event.Pub;

@Pub(main = false,
banner = R.id.huecobanner) 
public class MenuConfiguracion_Activity extends Activity  {
	Intent i ;			
	SharedPreferences prefs;
	
	boolean activo;
	
	ImageView img_btn_home, img_btn_select_apps, img_btn_appearance, img_btn_stop;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu_configuracion);
		ADpps.build(this);		
		
		
		img_btn_stop = (ImageView) findViewById(R.id.img_btn_stop);
		img_btn_appearance = (ImageView) findViewById(R.id.img_btn_appearance);
		img_btn_select_apps = (ImageView) findViewById(R.id.img_btn_select_apps);
		img_btn_home = (ImageView) findViewById(R.id.img_btn_home);
		
		
		
		prefs = getSharedPreferences("PrefMultiWindow", Context.MODE_PRIVATE);
		// The stored value is replaced in both branches below, so what this activity starts with
		// comes from the running-service check, not from the preferences.
		activo = prefs.getBoolean("activo", true);
		
		// Running state wins over the saved flag. For example, if the flag says true but the
		// service is no longer running, activo becomes false, false is saved, and the button shows
		// the launch icon.
		if(!isMyServiceRunning(ServicioMenuDesplegable.class)){
			activo = false;
			SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("activo", activo);
            // commit writes to disk synchronously; its boolean result is ignored.
            editor.commit();
            img_btn_stop.setImageResource(R.mipmap.b_launch_opciones);
		}else{
			activo = true;
			SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("activo", activo);
            editor.commit();
            img_btn_stop.setImageResource(R.mipmap.b_stop_opciones);

		}
		
		
		// The icon always shows the action the next tap will perform: b_launch_opciones while the
		// service is stopped, and b_stop_opciones while it runs.
		img_btn_stop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(activo){
					activo = false;
					// The new flag is saved before the service is stopped or started, so the
					// preferences already match the intended state when the service call is made.
					SharedPreferences.Editor editor = prefs.edit();
		            editor.putBoolean("activo", activo);
		            editor.commit();
		            pararServicioMenu();
		            img_btn_stop.setImageResource(R.mipmap.b_launch_opciones);
				}else{
					activo = true;
					SharedPreferences.Editor editor = prefs.edit();
		            editor.putBoolean("activo", activo);
		            editor.commit();
		            lanzarServicioMenu();
		            img_btn_stop.setImageResource(R.mipmap.b_stop_opciones);
				}
				
			}
		});
		
		img_btn_appearance.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cambiarApariencia();
				
			}
		});
		
		img_btn_select_apps.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cambiarSeleccionApps();
				
			}
		});
		
		img_btn_home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				abrirInicio();
				
			}
		});
		
	}

	/**
	 * Same name-matching scan as in MainActivity: true on the first running service whose class
	 * name equals ServicioMenuDesplegable's, and false if none match.
	 */
	private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
	
	private void pararServicioMenu(){
		stopService(new Intent(this, ServicioMenuDesplegable.class));
	}
	
	private void lanzarServicioMenu(){
		startService(new Intent(this, ServicioMenuDesplegable.class));
	}
	
	/**
	 * This and the two navigation methods below open the target screen with no animation and
	 * finish this one, so it leaves the back stack.
	 */
	private void cambiarApariencia() {
		i = new Intent(this, SeleccionApariencia_Activity.class);		
		startActivity(i);
		overridePendingTransition(0, 0);
		finish();
		
	}
	
	private void cambiarSeleccionApps() {
		i = new Intent(this, SeleccionAplicaciones_Activity.class);		
		startActivity(i);
		overridePendingTransition(0, 0);
		finish();
		
	}

	private void abrirInicio() {
		i = new Intent(this, MainActivity.class);		
		startActivity(i);
		overridePendingTransition(0, 0);
		finish();
		
	}
	
	@Override 
	public void onBackPressed() {
		// Back opens MainActivity by way of ADpps instead of closing this screen directly.
		ADpps.onBackPressed(this, MainActivity.class, null);
	}
}
