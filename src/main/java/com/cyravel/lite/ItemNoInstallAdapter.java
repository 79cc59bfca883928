/*
 * Shows a list of EntityItemNoInstall entries as RecyclerView rows, each with a logo and a name,
 * and opens a destination when a row is tapped. onCreateViewHolder inflates one of two row
 * layouts, chosen by the type given to the constructor, and stores the parent's Context.
 * onBindViewHolder and its click listener then use that Context to read string resources and load
 * images. Each entry's name is compared with string resources twice: once to choose between a
 * remote image loaded by Picasso and a local drawable, and again on tap to choose between a
 * FinestWebView page and openStore. getItemCount reads the same list, so that list is the
 * adapter's only data source.
 */
package com.cyravel.lite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.List;

public class ItemNoInstallAdapter  extends RecyclerView.Adapter<ItemNoInstallAdapter.MyViewHolder> {

    /**
     * Holds the row most recently inflated and is overwritten on every onCreateViewHolder call, so
     * each holder relies on the view passed to its own constructor, not on this field.
     */
    private View itemView;
    /**
     * Stays null until the first onCreateViewHolder call. RecyclerView creates a holder before it
     * binds one, so onBindViewHolder and the listeners it installs find this set.
     */
    private Context context;
    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * are what onBindViewHolder and getItemCount read.
     */
    private List<EntityItemNoInstall> sites;
    /**
     * Read only in onCreateViewHolder, where 1 selects item_no_install and any other value, such
     * as 0 or 2, selects item_no_install_type_0.
     */
    private int type;
    /**
     * Image URL that onBindViewHolder loads with Picasso for the entry whose name equals the
     * app_name_pikachu string.
     */
    private String urlPika = "http://assets.example/unnamed";
    /**
     * Image URL loaded the same way for the entry whose name equals the app_name_look_android
     * string.
     */
    private String urlLock = "http://assets.example/unnamed";

    /**
     * Takes both values as given, without checks. A null list is only noticed later, when
     * getItemCount or onBindViewHolder dereferences it.
     */
    public ItemNoInstallAdapter(List<EntityItemNoInstall> sites, int type){
        this.sites = sites;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The choice depends on the adapter-wide type, not on viewType, because getItemViewType is
        // not overridden. Every row of one adapter therefore uses the same layout.
        if (type == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_install, parent, false);
        }else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_install_type_0, parent, false);
        }
        // Reassigned on each holder creation from the parent, so every row uses the RecyclerView's
        // own Context for resources, Picasso and the web view.
        context = parent.getContext();
        return new MyViewHolder(itemView);
    }

    /**
     * Caches the three child views so binding does not search the row each time. It is an inner
     * class, which ties every holder to its adapter instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgLogo;
        private TextView tvName;
        private LinearLayout item;

        /**
         * Both row layouts must contain the ids item_no_instance_logo, item_no_instance_name and
         * item_no_install. If one is missing, its field stays null and the first bind fails with a
         * NullPointerException.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            imgLogo = (ImageView) itemView.findViewById(R.id.item_no_instance_logo);
            tvName = (TextView) itemView.findViewById(R.id.item_no_instance_name);
            item = (LinearLayout) itemView.findViewById(R.id.item_no_install);
        }

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Kept final so the click listener below refers to this exact entry. When a holder is
        // recycled and rebound, setOnClickListener replaces the earlier listener, so a tap always
        // acts on the entry currently shown.
        final EntityItemNoInstall itemNoInstall = sites.get(position);

        // show icon
        if (itemNoInstall.getName().equals(context.getString(R.string.app_name_pikachu))) {
            // Picasso shows the launcher icon while the image downloads and again if the download
            // fails, so the row always has a logo. The name test calls getName().equals(...), so
            // an entry with a null name throws here.
            Picasso.with(context).load(this.urlPika).placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(holder.imgLogo);
        }else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_look_android))) {
            Picasso.with(context).load(this.urlLock).placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(holder.imgLogo);
        }else {
            // All other entries use the drawable resource id returned by getImage, set directly
            // without Picasso.
            holder.imgLogo.setImageResource(sites.get(position).getImage());
        }
        // The displayed text is the raw name, which is the same value the icon choice and the tap
        // handler compare against string resources.
        holder.tvName.setText(sites.get(position).getName());

        // set on click item
        holder.item.setOnClickListener(new View.OnClickListener() {
            // Runs on every tap and reads each string resource again. For example, a tap on the
            // row whose name equals app_name_twitter passes the first comparison, fails, and stops
            // at the second, opening site_twitter.
            @Override
            public void onClick(View v) {
                // launch site or store
                if (itemNoInstall.getName().equals(context.getString(R.string.app_name_facebook))) {
                    // Each web branch builds a new FinestWebView.Builder from the stored Context
                    // and opens the URL held in the matching site_ string resource.
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_facebook));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_twitter))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_twitter));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_instagram))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_instagram));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_snapchat))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_snapchat));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_dailymotion))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_dailymotion));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_vk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vk));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_pinterest))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_pinterest));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_outlook))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_outlook));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_gmail))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_google_mail));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_quora))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_quora));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_yahoo_messenger))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yahoo_messenger));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_aol))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_aol));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_yandex_mail))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yandex));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_vine))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vine));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_badoo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_badoo));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_flickr))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_flickr));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_9gag))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_9gag));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_google_plus))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_google_plus));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_zoosk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_zoosk));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_vimeo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vimeo));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_linkedin))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_linkedin));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_flipboard))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_flipboard));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_topface))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_topface));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_my_space))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_myspace));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_mocospace))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_mocospace));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_mail_ru))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_mail_ru));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_plenty_of_fish))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_pof));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_buzzfeed))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_buzzfeed));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_weheartit))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_weheartit));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_yelp))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yelp));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_sound_cloud))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_soundcloud));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_fandango))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_fandango));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_cyworld))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_cyworld));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_digg))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_digg));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_classmates))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_classmates));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_matchandtalk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_matchandtalk));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_meetme))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_meetme));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_last_fm))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_last));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_twoo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_twoo));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_box))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_box));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_ok))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_ok_ru));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_wayn))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_wayn));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_slack))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_slack));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_netflix))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_netflix));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_medium))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_medium));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_meetup))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_meetup));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_whatsapp))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_whatsapp));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_weibo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_weibo));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_kakao))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_kakao));
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_Line))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_line));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_ballbrick))) {
                    // From here on, some branches call openStore instead of the web view.
                    // openStore first tries an external ACTION_VIEW intent and only then falls
                    // back to FinestWebView.
                    openStore(context, "");
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_block))) {
                    openStore(context, "");
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_period))) {
                    openStore(context, "");
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_facebook_messenger))) {
                    // Comes after the openStore branches, which only matters if two app_name_
                    // resources share the same text; then the earlier branch would always be
                    // taken.
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_fb_mess));
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_look_android))) {
                    // This entry also gets its icon from urlLock in onBindViewHolder, so the same
                    // name comparison drives both its image and its tap.
                    openStore(context, "");
                }
                else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_pikachu))) {
                    // Likewise paired with the urlPika icon branch above, and it is the last test
                    // in the chain.
                    openStore(context, "");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Row count is the live list size, so an empty list shows no rows and binding is never
        // called.
        return sites.size();
    }

    // open the link in another app, falling back to the in-app web view
    public static void openStore(Context context, String appPackageName) {
        try {
            // The "" + concatenation turns a null argument into the text "null" instead of
            // throwing. ACTION_VIEW lets the system choose which activity handles the parsed Uri.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(""+appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Reached only when no installed activity can handle the intent. The same string is
            // then shown inside the app with FinestWebView, so a tap always opens something.
            new FinestWebView.Builder(context).show(""+appPackageName);
        }
    }
}
