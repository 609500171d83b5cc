/*
 * Sets up the visit screen and gives its button a click listener built with this activity.
 * handleVisitClick opens the settings' website for a given activity.
 */
package com.belroza.kharch.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.account.LeaderboardClickListener;
import com.belroza.kharch.utils.AppUtils;

/** The visit screen: its button opens the website the settings name. */
public class VisitActivity extends AppCompatActivity {
    /**
     * Reads the website from App.settings on each call rather than once at creation, so the
     * current value is used.
     */
    public static void handleVisitClick(VisitActivity activity) {
        AppUtils.openLink(activity, App.settings.getWebsite());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit);
        findViewById(R.id.visit).setOnClickListener(new LeaderboardClickListener(this, 2));
    }
}
