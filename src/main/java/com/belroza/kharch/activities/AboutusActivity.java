/*
 * Shows the about screen. The website button's listener is given this activity, and openLink
 * passes a url on to AppUtils.openLink.
 */
package com.belroza.kharch.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.account.ToolbarClickListener;
import com.belroza.kharch.utils.AppUtils;

/**
 * About the app, with a link to the website from the app settings.
 */
public class AboutusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        findViewById(R.id.btnWebsite).setOnClickListener(new ToolbarClickListener(this, 1));
    }

    /**
     * Delegates to AppUtils.openLink with this activity as the context.
     */
    public void openLink(String url) {
        AppUtils.openLink(this, url);
    }
}
