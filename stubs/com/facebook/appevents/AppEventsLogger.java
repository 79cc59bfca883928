// Stand-in for Facebook App Events, an ad measurement service that needs the maker's Facebook app
// id, which this project does not hold. It records nothing and sends nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
