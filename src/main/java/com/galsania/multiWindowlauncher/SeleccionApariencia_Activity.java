/*
 * Appearance picker. It lets the user choose a theme from 1 to 4 and a menu side, 1 for left or 2
 * for right, and highlights the chosen icons. Both values are loaded from PrefMultiWindow in
 * onCreate and saved only when Next is tapped. On a first run it then goes on to
 * SeleccionAplicaciones_Activity. Otherwise it restarts ServicioMenuDesplegable and returns to
 * MenuConfiguracion_Activity. Back goes to one of the same two earlier screens, chosen by the same
 * flag.
 */
package com.galsania.multiWindowlauncher;

import android.app.Activity;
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
public class SeleccionApariencia_Activity extends Activity {
	Intent i ;
	SharedPreferences prefs;
	/**
	 * These hold the current selection. Their initial 1 matches the preference defaults, and they
	 * are written back only in abrirSeleccionAplicaciones.
	 */
	int tema = 1, posicion = 1;
	/**
	 * Read from the preferences but never written in this class; it selects both the Next target
	 * and the Back target.
	 */
	boolean primeraVez = true;

	ImageView img_btn_tema1, img_btn_tema2, img_btn_tema3, img_btn_tema4, img_btn_izquierda, img_btn_derecha, img_btn_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.seleccion_apariencia);
		ADpps.build(this);
		img_btn_tema1 = (ImageView) findViewById(R.id.img_btn_tema1);
		img_btn_tema2 = (ImageView) findViewById(R.id.img_btn_tema2);
		img_btn_tema3 = (ImageView) findViewById(R.id.img_btn_tema3);
		img_btn_tema4 = (ImageView) findViewById(R.id.img_btn_tema4);
		img_btn_izquierda = (ImageView) findViewById(R.id.img_btn_izquierda);
		img_btn_derecha = (ImageView) findViewById(R.id.img_btn_derecha);
		img_btn_next = (ImageView) findViewById(R.id.img_btn_next);

		// These initial highlights are temporary; the cambiarTema and cambiarPosicion calls at the
		// end of onCreate replace them with the saved values.
		img_btn_tema1.setImageResource(R.mipmap.ico_tema1_check);
		img_btn_izquierda.setImageResource(R.mipmap.menu_left_check);

		prefs = getSharedPreferences("PrefMultiWindow", Context.MODE_PRIVATE);
		tema = prefs.getInt("tema", 1);
		posicion = prefs.getInt("posicion", 1);
		primeraVez = prefs.getBoolean("primeraVez", true);

		img_btn_tema1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cambiarTema(1);


			}
		});

		img_btn_tema2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cambiarTema(2);

			}
		});

		img_btn_tema3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cambiarTema(3);

			}
		});

		img_btn_tema4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cambiarTema(4);

			}
		});

		img_btn_izquierda.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cambiarPosicion(1);

			}
		});

		img_btn_derecha.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cambiarPosicion(2);

			}
		});

		img_btn_next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				abrirSeleccionAplicaciones();

			}
		});

		// Applies the loaded values. For example, a stored tema of 3 resets all four theme icons
		// and then shows ico_tema3_check.
		cambiarTema(tema);
		cambiarPosicion(posicion);
	}

	private void abrirSeleccionAplicaciones() {
		// The values are committed before the service is stopped and started again, so they are on
		// disk when it starts.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("tema", tema);
		editor.putInt("posicion", posicion);
		editor.commit();
		if (!primeraVez) {
			// Stopping before starting makes the service start from scratch rather than just
			// receive another start request while it is running.
			stopService(new Intent(SeleccionApariencia_Activity.this, ServicioMenuDesplegable.class));
			startService(new Intent(SeleccionApariencia_Activity.this, ServicioMenuDesplegable.class));
			i = new Intent(this, MenuConfiguracion_Activity.class);
			startActivity(i);
			overridePendingTransition(0, 0);
			finish();
		} else {
			i = new Intent(this, SeleccionAplicaciones_Activity.class);
			startActivity(i);
			overridePendingTransition(0, 0);
		finish();
		}
	}

	/**
	 * The parameter shadows the field, which is set before any check. A value outside 1 to 4
	 * leaves every theme icon unchecked but is still stored on Next.
	 */
	private void cambiarTema(int tema) {
		this.tema = tema;
		reiniciarTemas();
		switch (tema) {
		case 1:

			img_btn_tema1.setImageResource(R.mipmap.ico_tema1_check);
			break;
		case 2:

			img_btn_tema2.setImageResource(R.mipmap.ico_tema2_check);
			break;
		case 3:

			img_btn_tema3.setImageResource(R.mipmap.ico_tema3_check);
			break;
		case 4:

			img_btn_tema4.setImageResource(R.mipmap.ico_tema4_check);
			break;

		default:
			break;
		}
	}

	/**
	 * Same pattern as cambiarTema. A value other than 1 or 2 leaves both side icons unchecked and
	 * is kept as it is.
	 */
	private void cambiarPosicion(int posicion) {
		this.posicion = posicion;
		reiniciarPosicion();
		switch (posicion) {
		case 1:

			img_btn_izquierda.setImageResource(R.mipmap.menu_left_check);
			break;
		case 2:

			img_btn_derecha.setImageResource(R.mipmap.menu_right_check);
			break;

		default:
			break;
		}

	}

	/**
	 * Restores both side icons to their unchecked images so that only one can appear selected.
	 */
	private void reiniciarPosicion() {
		img_btn_izquierda.setImageResource(R.mipmap.menu_left);
		img_btn_derecha.setImageResource(R.mipmap.menu_right);
	}

	/**
	 * Restores all four theme icons to their unchecked images before one is marked as checked.
	 */
	private void reiniciarTemas() {
		img_btn_tema1.setImageResource(R.mipmap.ico_tema1);
		img_btn_tema2.setImageResource(R.mipmap.ico_tema2);
		img_btn_tema3.setImageResource(R.mipmap.ico_tema3);
		img_btn_tema4.setImageResource(R.mipmap.ico_tema4);
	}

	@Override 
	public void onBackPressed() {
		// Back follows the same split as Next: on a first run it goes to the instructions screen,
		// otherwise to the settings menu, in both cases through ADpps.
		if(primeraVez){
			ADpps.onBackPressed(this, Instrucciones_Activity.class, null);
		}else {
			ADpps.onBackPressed(this, MenuConfiguracion_Activity.class, null);
		}
	}
}
