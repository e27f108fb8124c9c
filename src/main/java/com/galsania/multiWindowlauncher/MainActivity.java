/*
 * Start screen of the app. It shows a fullscreen layout, connects Tapjoy, builds ADpps for this
 * activity, and reads the primeraVez flag from the PrefMultiWindow preferences. The start button
 * then opens Instrucciones_Activity on a first run, or MenuConfiguracion_Activity otherwise, and
 * finishes this activity in both cases. Pressing Back is handed to ADpps.exit.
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

import com.startapp.android.publish.adpps.ADpps;
import com.startapp.android.publish.adpps.event.Pub;
import com.tapjoy.Tapjoy;

/**
 * The Pub annotation marks this as the main screen and gives R.id.huecobanner as its banner view.
 */
@Pub(main = true,   
banner = R.id.huecobanner)
public class MainActivity extends Activity  {
	
	Intent i ;				
	SharedPreferences prefs;
	
	/**
	 * This flag is read once in onCreate and never written here, so the click handler uses the
	 * value from when the activity was created.
	 */
	boolean primeraVez;
	
	ImageView img_btn_start;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// requestWindowFeature must run before setContentView, because Android throws an exception
		// if a window feature is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		setContentView(R.layout.activity_main);
		Tapjoy.connect(this, "YOUR_TAPJOY_SDK_KEY");
		ADpps.build(this);		
		prefs = getSharedPreferences("PrefMultiWindow", Context.MODE_PRIVATE);
		// When the key is absent, as on a fresh install, the default true sends the first tap to
		// the instructions screen.
		primeraVez = prefs.getBoolean("primeraVez", true);
		
		img_btn_start = (ImageView) findViewById(R.id.img_btn_start);
		
		img_btn_start.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(primeraVez){
					abrirInstrucciones();
				} else {
					abrirMenuConfiguracion();
				}
				
			}
		});		
	}

	/**
	 * Compares the fully qualified class name with the class name of every running service.
	 * Integer.MAX_VALUE puts no cap on the list, and an empty list returns false.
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
	
	private void abrirMenuConfiguracion() {
		i = new Intent(this, MenuConfiguracion_Activity.class);		
		startActivity(i);
		// Passing 0 and 0 turns off the transition animation. finish removes this screen, so Back
		// on the next screen does not come back here.
		overridePendingTransition(0, 0);
		finish();
		
	}
	
	private void abrirInstrucciones() {
		i = new Intent(this, Instrucciones_Activity.class);		
		startActivity(i);
		overridePendingTransition(0, 0);
		finish();
		
	}
	
	@Override 
	public void onBackPressed() {
		// super.onBackPressed is not called, so the activity does not close by default and
		// ADpps.exit decides what happens.
		ADpps.exit(this);
	}
}
