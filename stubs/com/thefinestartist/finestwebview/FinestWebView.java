// Small replacement for the FinestWebView library, which no registry serves: Builder(context)
// .show(url) opens FinestWebViewActivity, an in-app screen whose WebView loads that url.
package com.thefinestartist.finestwebview;

import android.content.Context;
import android.content.Intent;

public class FinestWebView {
    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public void show(String url) {
            context.startActivity(new Intent(context, FinestWebViewActivity.class)
                    .putExtra(FinestWebViewActivity.EXTRA_URL, url));
        }
    }
}
