/*
 * Builds the home screen. On creation it reads every installed package from the package manager
 * and records in DBHelper those also named in the default support-app array resource. It then
 * joins the stored rows with the installed packages to fill the vertical installed list. setupView
 * shows the shared ListSite entries in a horizontal row, attaches two ad views whose containers
 * are hidden or shown by load result, posts a persistent notification and wires the see-all
 * button. The notification builder and manager sit in static fields so that SettingActivity can
 * re-post or cancel the notification later, using the same "setting" preferences file.
 */
package com.cyravel.lite;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private DBHelper dbHelper;
    private RecyclerView listNoInstall;
    private ItemNoInstallAdapter itemNoInstall;
    private RecyclerView listInstall;
    private ItemInstallAdapter itemInstall;
    private RelativeLayout rlAdsLayout;
    private RelativeLayout rlAdsBanner;
    private ArrayList<EntityItemNoInstall> entityItemNoInstalls;
    private ArrayList<EntityInstallInfo> entityInstallInfos;
    /**
     * Static so SettingActivity can call ShowNotification and HideNotification. Both fields stay
     * null until AddNotification has run, so those calls depend on this activity having been
     * created first in the process.
     */
    private static NotificationCompat.Builder builder;
    public static NotificationManager manager;
    private RelativeLayout rlSeeAll;
    private AdView adview;

    private SharedPreferences sharedPreferences;

    /**
     * Package names of installed apps that matched a stored row, filled in onCreate and checked in
     * setupView before the front insertions into the shared list.
     */
    private List<String> packageInstall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Messenger");
        AppEventsLogger.activateApp(getApplication());
        setSupportActionBar(toolbar);
        dbHelper = new DBHelper(this);
        entityInstallInfos = new ArrayList<>();
        packageInstall = new ArrayList<>();
        // Passing true turns off the null-versionName filter in getInstalledApp, so every
        // installed package, system ones included, is returned; the loop below only logs each
        // package name.
        ArrayList<PInfo> installedApps = getInstalledApp(true);
        int i = 0;
        while (i < installedApps.size()) {
            Log.d("PACKAGE: ", installedApps.get(i).getPname());
            i++;
        }

        sharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);

        // Default package names the home list may show; an installed package is added to the
        // database only if it appears here.
        List<String> supportAppList = Arrays.asList(getResources().getStringArray(R.array.default_support_app_list));
        AddToDb(installedApps, supportAppList);

        // Read after AddToDb so that rows inserted just above are included.
        final List<EntityInstallInfo> storedPackages = dbHelper.GetAllPackage();

        // Joins installed packages with stored rows by package name. Each match yields one
        // EntityInstallInfo, taking its open fields from the database row and its icon and label
        // from the package manager. A stored row whose package is no longer installed produces
        // nothing. For example, with 120 installed packages and 4 stored rows, 3 of them still
        // installed, 480 comparisons run and 3 entries are added.
        for (int j = 0; j < installedApps.size(); j++) {
            for (i = 0; i < storedPackages.size(); i++) {
                if (storedPackages.get(i).getPackageName().equals(installedApps.get(j).getPname())) {
                    if (installedApps.get(j).getPname().equals("") ||
                            installedApps.get(j).getPname().equals("") ||
                            installedApps.get(j).getPname().equals("") ||
                            installedApps.get(j).getPname().equals("") ||
                            installedApps.get(j).getPname().equals("")) {
                        // Inserting at index 0 puts this entry ahead of all entries added so far;
                        // the other branch appends in installed-package order.
                        entityInstallInfos.add(0, new EntityInstallInfo(storedPackages.get(i).getDateOpen(),
                                storedPackages.get(i).getTimeOpen(),
                                installedApps.get(j).getPname(),
                                installedApps.get(j).getIcon(),
                                installedApps.get(j).getAppname()));
                    } else {
                        entityInstallInfos.add(new EntityInstallInfo(storedPackages.get(i).getDateOpen(),
                                storedPackages.get(i).getTimeOpen(),
                                installedApps.get(j).getPname(),
                                installedApps.get(j).getIcon(),
                                installedApps.get(j).getAppname()));

                    }
                    // Recorded once per match, in the same order the entries are added.
                    packageInstall.add(installedApps.get(j).getPname());
                }
            }
        }


        // Runs last because it reads packageInstall and hands entityInstallInfos to an adapter.
        // Neither list is rebuilt afterwards, so a package installed while this activity lives
        // does not appear until the activity is created again.
        setupView();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles three menu items but still returns the superclass result, so a handled item is
        // passed up instead of being reported as consumed here.
        int id = item.getItemId();
        Intent it;
        if (id == R.id.action_settings) {
            it = new Intent(MainActivity.this, SettingActivity.class);
            startActivity(it);
        } else if (id == R.id.action_share) {
            // Sends plain text through the system chooser; the text carries this app's package
            // name.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBodyText = "" + getPackageName();
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Messenger");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
            startActivity(Intent.createChooser(sharingIntent, "Shearing Option"));
        } else if (id == R.id.action_about_us) {
            it = new Intent(this, AboutActivity.class);
            startActivity(it);
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupView() {
        listNoInstall = (RecyclerView) findViewById(R.id.home_main_rv_no_install);
        // This is the shared singleton list, not a copy. Each insert below also changes what
        // SeeAllActivity shows, so an entry the list already holds is not inserted again. Both
        // inserts go to index 0, so the second one ends up first. After both run, the pikachu entry
        // is at index 0 and look_android is at index 1.
        entityItemNoInstalls = ListSite.getInstance(getApplicationContext()).entityItemNoInstalls;
        List<String> siteNames = new ArrayList<>();
        for (EntityItemNoInstall site : entityItemNoInstalls) {
            siteNames.add(site.getName());
        }
        if (packageInstall.contains("")!=true && !siteNames.contains(getString(R.string.app_name_look_android))){
            entityItemNoInstalls.add(0,new EntityItemNoInstall(getString(R.string.app_name_look_android),R.mipmap.ballbrick));
        }
        if (packageInstall.contains("")!=true && !siteNames.contains(getString(R.string.app_name_pikachu))){
            entityItemNoInstalls.add(0,new EntityItemNoInstall(getString(R.string.app_name_pikachu),R.mipmap.ballbrick));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        // The second argument is 0 here and 1 in SeeAllActivity; the same adapter class serves
        // both the horizontal row and the grid.
        itemNoInstall = new ItemNoInstallAdapter(entityItemNoInstalls, 0);
        listNoInstall.setLayoutManager(linearLayoutManager);
        listNoInstall.setAdapter(itemNoInstall);

        listInstall = (RecyclerView) findViewById(R.id.home_main_rv_install);
        LinearLayoutManager linearLayoutManagerInstall = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // The divider takes the layout manager's orientation, so lines are drawn between
        // vertically stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listInstall.getContext(), linearLayoutManagerInstall.getOrientation());

        itemInstall = new ItemInstallAdapter(entityInstallInfos);
        listInstall.setLayoutManager(linearLayoutManagerInstall);
        listInstall.setAdapter(itemInstall);
        listInstall.addItemDecoration(dividerItemDecoration);

        rlAdsLayout = (RelativeLayout) findViewById(R.id.adsLayout);
        rlAdsBanner = (RelativeLayout) findViewById(R.id.adsBanner);
        // Native ad placed in rlAdsLayout. The listener hides the container when loading fails and
        // shows it when an ad arrives, so no empty box is left on screen.
        NativeExpressAdView mAdView = new NativeExpressAdView(this);
        mAdView.setAdUnitId(getString(R.string.native_small_id));
        mAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 80));
        mAdView.loadAd(new AdRequest.Builder().build());
        rlAdsLayout.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                rlAdsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                rlAdsLayout.setVisibility(View.VISIBLE);
            }
        });

        // Bottom banner, handled like the native ad above but with its own container, rlAdsBanner,
        // and a height of 60 dp.
        adview = new AdView(this);
        adview.setAdUnitId(getString(R.string.native_banner_id));
        adview.setAdSize(new AdSize(AdSize.FULL_WIDTH, 60));
        adview.loadAd(new AdRequest.Builder().build());
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                rlAdsBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                rlAdsBanner.setVisibility(View.VISIBLE);
            }
        });
        rlAdsBanner.addView(adview);
        // Also posts the notification again each time this activity is created, replacing id 0
        // instead of adding a second one.
        AddNotification();

        rlSeeAll = (RelativeLayout) findViewById(R.id.home_rl_seeall);
        rlSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(MainActivity.this, SeeAllActivity.class);
                startActivity(it);
            }
        });
    }

    /**
     * Returns one PInfo per installed package, with label, package name, version and icon loaded
     * through the package manager. When getSysPackages is false, packages with a null versionName
     * are skipped; the only caller passes true. Every label and icon is loaded here inside
     * onCreate, so the cost grows with the number of installed packages.
     */
    private ArrayList<PInfo> getInstalledApp(boolean getSysPackages) {
        ArrayList<PInfo> res = new ArrayList<PInfo>();
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            if ((!getSysPackages) && (p.versionName == null)) {
                continue;
            }
            PInfo newInfo = new PInfo();
            newInfo.setAppname(p.applicationInfo.loadLabel(getPackageManager()).toString());
            newInfo.setPname(p.packageName);
            newInfo.setVersionName(p.versionName);
            newInfo.setVersionCode(p.versionCode);
            newInfo.setIcon(p.applicationInfo.loadIcon(getPackageManager()));

            res.add(newInfo);
        }
        return res;
    }

    /**
     * For each installed package named in supportAppList, adds a database row unless CheckPackage
     * already finds one, so repeated launches do not add a second row for the same package through
     * this path. Each new row is built from the package name with fixed initial values.
     */
    private void AddToDb(ArrayList<PInfo> installedApps, List<String> supportAppList) {
        for (int i = 0; i < installedApps.size(); i++) {
            for (int j = 0; j < supportAppList.size(); j++)
                if (supportAppList.get(j).equals(installedApps.get(i).getPname())) {
                    if (!dbHelper.CheckPackage(installedApps.get(i).getPname())) {
                        dbHelper.AddPackage(new EntityInstallInfo("", "0", installedApps.get(i).getPname()));
                    }
                }
        }
    }


    /**
     * super finishes this activity first, and BeautyActivity is then started with the extra type
     * set to 1. Leaving the home screen by back therefore opens that screen rather than simply
     * closing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent it = new Intent(MainActivity.this, BeautyActivity.class);
        it.putExtra("type", 1);
        startActivity(it);
    }

    /**
     * Builds an ongoing notification whose tap reopens MainActivity through a PendingIntent with
     * request code 0, and posts it with id 0. It is posted before the preference is checked, so
     * when "notification" is stored as false it appears and is cancelled at once. The preference
     * defaults to true, so a first launch shows it.
     */
    private void AddNotification() {
        builder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Start the Messenger")
                .setContentText("Your all in one social network in Messenger")
                .setOngoing(true);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(0, builder.build());
        if (sharedPreferences.getBoolean("notification", true) == false) {
            manager.cancelAll();
        }
    }

    /**
     * Re-posts with the same id 0, which replaces any copy already shown instead of stacking a new
     * one.
     */
    static public void ShowNotification() {
        manager.notify(0, builder.build());
    }

    /**
     * cancelAll removes every notification this app has posted, not only id 0.
     */
    static public void HideNotification() {
        manager.cancelAll();
    }
}
