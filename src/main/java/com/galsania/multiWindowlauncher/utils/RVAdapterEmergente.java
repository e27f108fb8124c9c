/*
 * Shows app icons with a check overlay that mirrors each entry's isCheck flag, and lets the user
 * toggle selection by tapping an icon. Each toggle updates the InfoApp in place, so the caller's
 * list sees the change, and then tells SeleccionAplicaciones_Activity to add or delete the app.
 * The activity's count of selected apps caps selection at six: a tap that would pass the cap is
 * undone and the app stays unchecked.
 */
package com.galsania.multiWindowlauncher.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galsania.multiWindowlauncher.R;
import com.galsania.multiWindowlauncher.SeleccionAplicaciones_Activity;

import java.util.List;

public class RVAdapterEmergente extends RecyclerView.Adapter<RVAdapterEmergente.BGItem> {
    /**
     * Held by reference: the click handlers change the flags of these shared InfoApp objects.
     */
    private final List<InfoApp> iconoApp;
    Context context;
    PackageManager myPackageManager;

    public RVAdapterEmergente(Context context, List<InfoApp> iconoApp, PackageManager packageManager) {
        this.context = context;
        this.iconoApp = iconoApp;
        myPackageManager = packageManager;
    }

    @Override
    public BGItem onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_emergente, parent, false);

        return new BGItem(view);
    }

    @Override
    public void onBindViewHolder(final BGItem holder,final int position) {
        holder.icono.setImageDrawable(iconoApp.get(position).getApp().loadIcon(myPackageManager));
        // Holders are recycled, so visibility must be set in both branches, or a stale check mark
        // from another row would show.
        if(iconoApp.get(position).isCheck()){
            holder.check.setVisibility(View.VISIBLE);
        }else{
            holder.check.setVisibility(View.INVISIBLE);
        }
        holder.icono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, and the new value decides whether to add or remove.
                iconoApp.get(position).setIsCheck(!iconoApp.get(position).isCheck());
                if(iconoApp.get(position).isCheck()) {
                    // Adding is allowed only while fewer than six apps are picked: with 5 selected
                    // a tap adds the sixth, and with 6 selected the next unchecked tap is
                    // reverted.
                    if(((SeleccionAplicaciones_Activity)context).getNumAppSelec() < 6){
                        holder.check.setVisibility(View.VISIBLE);
                        ((SeleccionAplicaciones_Activity)context).addApp(iconoApp.get(position));
                    } else {
                        // Selection limit reached: the app was not added, so it stays unchecked
                        iconoApp.get(position).setIsCheck(false);
                    }
                }else{
                    // Unchecking is never limited, and frees a slot for another app.
                    holder.check.setVisibility(View.INVISIBLE);
                    ((SeleccionAplicaciones_Activity)context).deleteApp(iconoApp.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return iconoApp.size();
    }

    public class BGItem extends RecyclerView.ViewHolder{
        ImageView icono;
        ImageView check;

        public BGItem(View itemView) {
            super(itemView);
            icono = (ImageView) itemView.findViewById(R.id.iv_mini);
            check = (ImageView) itemView.findViewById(R.id.img_app_check);
            // The check mark stays hidden until onBindViewHolder sets it from the entry's flag.
            check.setVisibility(View.INVISIBLE);
        }


    }
}
