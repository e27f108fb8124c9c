/*
 * Binds a list of InfoApp entries to cards that show each app's icon, label and package name, with
 * a delete button per card. The adapter keeps the caller's list reference rather than a copy, and
 * reads it on every bind. A tap on delete casts the context to SeleccionAplicaciones_Activity and
 * passes it the entry, so this adapter must be built with that activity as its context.
 */
package com.galsania.multiWindowlauncher.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsania.multiWindowlauncher.R;
import com.galsania.multiWindowlauncher.SeleccionAplicaciones_Activity;

import java.util.ArrayList;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AppViewHolder> {
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icono, img_btn_delete;
        TextView txt_nombre_app, txt_paquete_app;
        AppViewHolder(View itemView) {
            super(itemView);
            img_icono = (ImageView)itemView.findViewById(R.id.img_icono);
            img_btn_delete = (ImageView)itemView.findViewById(R.id.img_btn_delete);
            txt_nombre_app = (TextView)itemView.findViewById(R.id.txt_nombre_app);
            txt_paquete_app = (TextView)itemView.findViewById(R.id.txt_paquete_app);
        }
    }
    ArrayList<InfoApp> lista_apps;
    PackageManager myPackageManager;
    Context context;
    /**
     * The context serves both to scale text to the screen width and to reach the activity on
     * delete.
     */
    public RVAdapter(Context context, ArrayList<InfoApp> lista, PackageManager packageManager){
        this.context = context;
        lista_apps = lista;
        myPackageManager = packageManager;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view, viewGroup, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, final int i) {
        // The icon comes from the ResolveInfo, while the label at the next line comes from the
        // owning application's info, so it names the app rather than the activity.
        appViewHolder.img_icono.setImageDrawable(lista_apps.get(i).getApp().loadIcon(myPackageManager));
        appViewHolder.txt_nombre_app.setText(lista_apps.get(i).getApp().activityInfo.applicationInfo.loadLabel(myPackageManager).toString());
        // Text size is given in raw pixels as an integer share of the screen width: on a 1080 px
        // wide screen, 1080/16 gives 67 px.
        appViewHolder.txt_nombre_app.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDisplayMetrics().widthPixels/16);
        appViewHolder.txt_paquete_app.setText(lista_apps.get(i).getApp().activityInfo.packageName);
        // The package line is smaller: 1080/24 gives 45 px.
        appViewHolder.txt_paquete_app.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDisplayMetrics().widthPixels/24);
        // The listener captures the position i from this bind, and each rebind of a recycled
        // holder replaces it with the new position.
        appViewHolder.img_btn_delete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SeleccionAplicaciones_Activity)context).deleteAppList(lista_apps.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lista_apps.size();
    }
}
