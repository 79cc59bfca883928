/*
 * Builds and holds one process-wide list of site entries, each pairing a localized name from
 * string resources with a mipmap icon. getInstance creates the single ListSite on the first call,
 * and the constructor fills the list at once through AddDataToList, so callers always get a
 * populated list. The list field is public and mutable. MainActivity reads it and inserts extra
 * entries at the front, and SeeAllActivity reads the same object, so a change made by one screen
 * is seen by the other for the rest of the process.
 */
package com.cyravel.lite;

import android.content.Context;

import java.util.ArrayList;

public class ListSite {
    /**
     * Stays null until the first getInstance call and is never reset by this class, so the list
     * lives as long as the process.
     */
    private static ListSite instance = null;
    /**
     * Exposed directly, so any caller that adds or removes entries changes the list that every
     * other holder sees; MainActivity relies on this when it inserts at index 0.
     */
    public ArrayList<EntityItemNoInstall> entityItemNoInstalls;
    private Context context;

    /**
     * Keeps the given context only to resolve string resources in AddDataToList. Both shown callers
     * pass the application context.
     */
    public ListSite(Context context) {
        this.context = context;
        // The list must exist before AddDataToList runs, because that method appends to it;
        // swapping these two lines would throw a NullPointerException.
        entityItemNoInstalls = new ArrayList<>();
        AddDataToList();
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards. Only that
     * first call uses its context argument, and later arguments are ignored. So every name string
     * is resolved once, in the resource configuration current at that moment, and a later language
     * change does not rename the entries.
     */
    public static ListSite getInstance(Context context) {
        if (instance == null) {
            instance = new ListSite(context);
        }
        return instance;
    }

    /**
     * Appends fifty-three entries in a fixed order, one add per line, so an entry's place in this
     * method is its index before any caller inserts at the front. Each name is read through
     * context.getString now and stored as text rather than as a resource id, which ties the names
     * to the configuration at construction time. To add a site, add one line here with a string
     * resource and a mipmap icon; where that line sits in the sequence decides its index.
     */
    private void AddDataToList() {
        // Index 0 of the freshly built list. MainActivity's front insertions later push this entry
        // and every other one back by up to two places.
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_facebook), R.mipmap.facebook));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_twitter),R.mipmap.twitter));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_instagram),R.mipmap.instagram));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_snapchat),R.mipmap.snapchat));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_dailymotion),R.mipmap.dailymotion));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_vk),R.mipmap.vk));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_pinterest),R.mipmap.pinterest));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_outlook),R.mipmap.outlook));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_gmail),R.mipmap.google_mail));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_quora), R.mipmap.quora));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_yahoo_messenger),R.mipmap.yahoo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_facebook_messenger),R.mipmap.ic_facebook_mes));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_aol),R.mipmap.aol));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_yandex_mail),R.mipmap.yandex));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_vine),R.mipmap.vine));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_badoo),R.mipmap.badoo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_flickr),R.mipmap.flickr));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_9gag),R.mipmap._9gag));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_google_plus),R.mipmap.google_plus));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_zoosk),R.mipmap.zoosk));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_vimeo),R.mipmap.vimeo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_linkedin),R.mipmap.linkedin));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_flipboard),R.mipmap.flipboard));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_topface),R.mipmap.topface));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_my_space),R.mipmap.myspace));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_mocospace), R.mipmap.thumbnail));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_tumblr),R.mipmap.tumblr));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_reddit),R.mipmap.reddit));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_mail_ru), R.mipmap.mailru));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_plenty_of_fish), R.mipmap.aaeaaq));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_buzzfeed), R.mipmap.buzzfeed));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_weheartit), R.mipmap.weheartit));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_yelp), R.mipmap.yelp));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_sound_cloud), R.mipmap.sound_cloud));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_fandango), R.mipmap.fandango));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_cyworld), R.mipmap.cyworld));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_digg), R.mipmap.digg));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_classmates), R.mipmap.classmates_media));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_matchandtalk), R.mipmap._136e5a));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_meetme), R.mipmap.oyybaf));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_last_fm),R.mipmap.lastfm));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_twoo), R.mipmap.pyybafil));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_box), R.mipmap.boxlogo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_ok), R.mipmap.q4ybaf));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_wayn), R.mipmap._33890));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_slack), R.mipmap.slack));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_netflix),R.mipmap.netflix));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_medium),R.mipmap.medium));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_meetup),R.mipmap.meetup));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_whatsapp),R.mipmap.ic_whatapp));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_weibo),R.mipmap.ic_weibo));
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_kakao),R.mipmap.ic_kakao));
        // Last entry, at index 52 before any front insertion.
        entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(R.string.app_name_Line),R.mipmap.ic_line));
    }
}
