/*
 * Shows the full shared site list from ListSite as a three-column grid, using the same adapter
 * class as the home row with flag 1. It also adds a banner ad whose container is hidden when
 * loading fails and shown when an ad loads.
 */
package com.cyravel.lite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class SeeAllActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ItemNoInstallAdapter itemNoInstall;
    private ArrayList<EntityItemNoInstall> entityItemNoInstalls;
    private AdView adview;
    private RelativeLayout rlAds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all);
        recyclerView = (RecyclerView) findViewById(R.id.viewall_rec);
        rlAds=(RelativeLayout)findViewById(R.id.adsLayout);
        // This is the same list object that MainActivity changes, so its front insertions appear
        // here too. If this screen were the first in the process to call getInstance, the list
        // would hold only the entries ListSite builds.
        entityItemNoInstalls = ListSite.getInstance(getApplicationContext()).entityItemNoInstalls;
        itemNoInstall = new ItemNoInstallAdapter(entityItemNoInstalls, 1);

        // Three columns: for example, 55 entries fill 18 rows of three and one last row of one.
        recyclerView.setLayoutManager(new GridLayoutManager(SeeAllActivity.this, 3));
        recyclerView.setAdapter(itemNoInstall);

        adview = new AdView(this);
        adview.setAdUnitId(getString(R.string.native_banner_id));
        adview.setAdSize(new AdSize(AdSize.FULL_WIDTH, 60));
        adview.loadAd(new AdRequest.Builder().build());
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                rlAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                rlAds.setVisibility(View.VISIBLE);
            }
        });
        rlAds.addView(adview);

    }
}
