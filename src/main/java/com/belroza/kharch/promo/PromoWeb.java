/*
 * Inflates the web-promotion screen and attaches three click listeners, each a separate class
 * given this activity and a number. Unlike PromoVideo, the back button goes through
 * ActivityNavClickListener instead of onBackPressed.
 */
package com.belroza.kharch.promo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.account.ActionClickListener;
import com.belroza.kharch.account.ActivityNavClickListener;
import com.belroza.kharch.account.FrontSignupClickListener;

/**
 * Web promotion: leads to CreatePromo with type "web" or to the coin store.
 */
public class PromoWeb extends AppCompatActivity {

    /**
     * Points to this activity itself; it is set in onCreate before any listener is attached.
     */
    public PromoWeb context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_web);
        context = this;
        findViewById(R.id.back).setOnClickListener(new ActivityNavClickListener(this, 5));
        findViewById(R.id.create).setOnClickListener(new ActionClickListener(this, 6));
        findViewById(R.id.store).setOnClickListener(new FrontSignupClickListener(this, 2));
    }
}
