/*
 * Shows the installed supported apps as rows of icon and name, where row i binds the entry at
 * index i of the list passed to the constructor. The adapter keeps that list and reads its size
 * and entries on each call. A tap on a row asks the package manager for that package's launch
 * intent and starts it.
 */
package com.cyravel.lite;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per installed supported app, with its icon and name. A tap opens that app.
 */
public class ItemInstallAdapter extends RecyclerView.Adapter<ItemInstallAdapter.MyViewHolder> {
    private ArrayList<EntityInstallInfo> installInfos;

    public ItemInstallAdapter(ArrayList<EntityInstallInfo> installInfos) {
        this.installInfos = installInfos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so that the row's layout params are built.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_install, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgIcon;
        private TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.item_install_icon);
            tvName = (TextView) itemView.findViewById(R.id.item_install_name);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // final so that the click listener below keeps this row's entry.
        final EntityInstallInfo installInfo = installInfos.get(position);
        holder.imgIcon.setImageDrawable(installInfo.getIcon());
        holder.tvName.setText(installInfo.getAppName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // getLaunchIntentForPackage returns null when the package has no launcher activity
                // or is gone, so the tap then does nothing instead of starting a null intent.
                Intent it = context.getPackageManager().getLaunchIntentForPackage(installInfo.getPackageName());
                if (it != null) {
                    context.startActivity(it);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return installInfos.size();
    }
}
