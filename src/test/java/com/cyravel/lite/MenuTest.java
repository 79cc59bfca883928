/*
 * Drives the toolbar menu from the home screen and checks the screens it opens. The settings
 * switch starts on, stores its state as "notification" in the "setting" preferences and posts or
 * cancels notification 0, whose tap returns to MainActivity. A home launch with the switch off
 * must post nothing. Share must wrap a plain-text send in a chooser, About us must keep its
 * WebView on the asset page, and Back must finish home and open the sites grid with type 1.
 */
package com.cyravel.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Scanner;

/** The menu, the settings switch and its notification, About us, and leaving the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Picks a menu entry as a tap in the toolbar's menu does, and returns the screen it starts. */
    private Intent pick(Activity home, int item) {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction runs the menu handler synchronously, so the started intent is
        // already queued here; callers hand it to Start.launch to open that screen.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingShowsAndHidesTheNotification() throws Exception {
        Activity home = Start.launch(MainActivity.class, null);
        // Launching home posted notification 0; sending its PendingIntent and idling the main
        // looper delivers the start, which must name MainActivity.
        shadowOf(notifications).getNotification(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Switch toggle = (Switch) Start.launch(SettingActivity.class, pick(home, R.id.action_settings)).findViewById(R.id.notifi_switch);
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);
        assertEquals(0, shadowOf(notifications).size());
        // The read defaults to true, so a key that was never written fails this check.
        assertFalse(app.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("notification", true));
        toggle.setChecked(true);
        assertNotNull(shadowOf(notifications).getNotification(0));

        toggle.setChecked(false);
        // With the switch left off, launching home must post no notification, so the count stays
        // 0.
        Start.launch(MainActivity.class, null);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void shareSendsPlainText() {
        Intent chooser = pick(Start.launch(MainActivity.class, null), R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void aboutUsStaysOnTheAboutPage() throws Exception {
        Activity about = Start.launch(AboutActivity.class, pick(Start.launch(MainActivity.class, null), R.id.action_about_us));
        WebView webView = (WebView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/about.html", shadowOf(webView).getLastLoadedUrl());
        // The \A delimiter makes Scanner return the whole asset as a single token.
        String page = new Scanner(app.getAssets().open("about.html")).useDelimiter("\\A").next();
        assertTrue(page.contains("Messenger") && page.contains("Your all in one social network in Messenger"));

        webView.loadUrl("https://example.com/");
        // true tells the WebView not to follow the link itself; the check after it requires the
        // about page to still be the last URL loaded even though example.com was requested.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.com/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        assertEquals("file:///android_asset/about.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backLeavesForTheSitesGrid() {
        Activity home = Start.launch(MainActivity.class, null);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent beauty = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautyActivity.class.getName(), beauty.getComponent().getClassName());
        // BeautyActivity reads type with a default of 0, so 1 here shows that the extra was set.
        assertEquals(1, beauty.getIntExtra("type", 0));
        RecyclerView grid = (RecyclerView) Start.launch(BeautyActivity.class, beauty).findViewById(R.id.viewall_rec);
        assertEquals(ListSite.getInstance(app).entityItemNoInstalls.size(), grid.getAdapter().getItemCount());
    }
}
