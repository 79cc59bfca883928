/*
 * Checks the site entries on the home strip and in the See all grid. The grid must show every
 * site, three to a row, in the site list's order. A tap on the first strip entry must send a VIEW
 * intent, and a tap on the app_name_twitter entry must open the in-app web screen loaded with the
 * site_twitter URL.
 */
package com.cyravel.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The site strip and grid, and where a tap on a site or a store entry leads. */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void seeAllShowsEverySiteThreeToARow() {
        Activity home = Start.launch(MainActivity.class, null);
        home.findViewById(R.id.home_rl_seeall).performClick();
        Intent seeAll = shadowOf(app).getNextStartedActivity();
        assertEquals(SeeAllActivity.class.getName(), seeAll.getComponent().getClassName());

        RecyclerView grid = (RecyclerView) Start.launch(SeeAllActivity.class, seeAll).findViewById(R.id.viewall_rec);
        List<EntityItemNoInstall> sites = ListSite.getInstance(app).entityItemNoInstalls;
        assertEquals(sites.size(), grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // With 3 spans, children 0 and 2 share the first row's top, and child 3 starts a lower
        // row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());
        for (int i = 0; i < sites.size(); i++) {
            // Start.row binds each position directly, so sites below the visible rows are checked
            // too; getChildAt reaches only rows already laid out.
            assertEquals(sites.get(i).getName(),
                    ((TextView) Start.row(grid, i).findViewById(R.id.item_no_instance_name)).getText().toString());
        }
    }

    @Test
    public void siteOpensInWebViewAndStoreEntryOpensStore() {
        RecyclerView strip = (RecyclerView) Start.launch(MainActivity.class, null).findViewById(R.id.home_main_rv_no_install);
        List<EntityItemNoInstall> sites = ListSite.getInstance(app).entityItemNoInstalls;
        assertEquals(app.getString(R.string.app_name_pikachu), sites.get(0).getName());

        strip.getChildAt(0).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        int twitter = 0;
        // Finds the entry by its display name; if no entry matches, get throws
        // IndexOutOfBoundsException and the test fails.
        while (!sites.get(twitter).getName().equals(app.getString(R.string.app_name_twitter))) {
            twitter++;
        }
        Start.row(strip, twitter).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web screen sets its WebView as the content view, so child 0 of the content frame is
        // that WebView.
        WebView webView = (WebView) ((ViewGroup) Start.launch(FinestWebViewActivity.class, web)
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.site_twitter), shadowOf(webView).getLastLoadedUrl());
    }
}
