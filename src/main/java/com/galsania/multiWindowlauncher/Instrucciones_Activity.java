/*
 * Full-screen instructions screen with the ad banner slot that @Pub names. Tapping the next image
 * opens SeleccionApariencia_Activity with no transition and finishes this screen, so it leaves the
 * back stack. Back is not handled locally: it is handed to ADpps with MainActivity as the
 * destination.
 */
package com.galsania.multiWindowlauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.startapp.android.publish.adpps.ADpps;
import com.startapp.android.publish.adpps.event.Pub;

/**
 * First screen of the first-run flow: shows the instructions and goes on to the appearance screen.
 */
@Pub(main = false,
banner = R.id.huecobanner)
public class Instrucciones_Activity extends Activity {
	Intent i ;

	ImageView img_btn_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws once content has been added to
		// the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.instrucciones);
		ADpps.build(this);

		img_btn_next = (ImageView) findViewById(R.id.img_btn_next);

		img_btn_next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				abrirApariencia();

			}
		});
	}

	private void abrirApariencia() {
		// The field is overwritten on every call, and nothing else reads it.
		i = new Intent(this, SeleccionApariencia_Activity.class);
		startActivity(i);
		// Passing zero for both animations right after startActivity switches off the enter and
		// exit transition.
		overridePendingTransition(0, 0);
		// Finishing removes the instructions from the back stack, as the first-run test checks
		// with isFinishing.
		finish();

	}

	@Override 
	public void onBackPressed() {
		// Passes this screen, MainActivity as the destination and null for the third argument.
		ADpps.onBackPressed(this, MainActivity.class, null);
	}
}
