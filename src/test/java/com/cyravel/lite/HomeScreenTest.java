/*
 * Checks the home screen on a device with three installed packages, two of them supported. The
 * list and the database must hold only those two, in that order, and a second launch must add
 * nothing to the database or the site list. A tap must start the package's launcher activity, and
 * a package-removed broadcast must delete only that package's row.
 */
package com.cyravel.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Installed supported apps: listed, kept once in the database, opened on a tap, dropped on removal. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        // Runs before each test. The middle package is not supported, so a count of 2 shows that
        // unsupported packages are left out.
        Start.install("com.facebook.katana", "Facebook");
        Start.install("com.example.unsupported", "Other");
        Start.install("com.whatsapp", "WhatsApp");
    }

    private RecyclerView launchHome() {
        return (RecyclerView) Start.launch(MainActivity.class, null).findViewById(R.id.home_main_rv_install);
    }

    private List<String> rows() {
        List<String> packages = new ArrayList<>();
        for (EntityInstallInfo info : new DBHelper(app).GetAllPackage()) {
            packages.add(info.getPackageName());
        }
        return packages;
    }

    @Test
    public void listsInstalledSupportedAppsWithOneRowEach() {
        RecyclerView list = launchHome();
        assertEquals(2, list.getChildCount());
        assertEquals("Facebook", ((TextView) list.getChildAt(0).findViewById(R.id.item_install_name)).getText());
        assertEquals("WhatsApp", ((TextView) list.getChildAt(1).findViewById(R.id.item_install_name)).getText());
        assertEquals(List.of("com.facebook.katana", "com.whatsapp"), rows());
        int sites = ListSite.getInstance(app).entityItemNoInstalls.size();

        // Relaunching runs the install check again; equal rows and an equal site count show that
        // nothing was inserted or appended twice.
        launchHome();
        assertEquals(List.of("com.facebook.katana", "com.whatsapp"), rows());
        assertEquals(sites, ListSite.getInstance(app).entityItemNoInstalls.size());
    }

    @Test
    public void tapOpensTheApp() {
        ComponentName launcher = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launch intent resolves only for an activity with a MAIN/LAUNCHER filter, so both the
        // activity and the filter are added; without them the adapter's null check would swallow
        // the tap.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        // Child 1 is the second supported package, the one whose launcher is added above.
        launchHome().getChildAt(1).performClick();
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void removedPackageLosesOnlyItsRow() throws Exception {
        launchHome();
        // As Android delivers it: to each receiver that the manifest declares for it. (Robolectric's
        // own sendBroadcast drops the manifest filter's data scheme, so it reaches none.)
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.whatsapp"));
        // Asks which manifest receivers match a package: URI; exactly one must exist, and each one
        // found is created by name and called directly.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(removed, 0);
        assertEquals(1, receivers.size());
        for (ResolveInfo receiver : receivers) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, removed);
        }
        assertEquals(List.of("com.facebook.katana"), rows());
    }
}
