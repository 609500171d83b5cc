// Stand-in for StartApp's com.startapp.sdk.ads.banner.Banner (an ad service is not rebuilt here): a
// 50dp banner view that loads itself when created, shown as a plain line.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad: " + activity.getPackageName());
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
    }
}
