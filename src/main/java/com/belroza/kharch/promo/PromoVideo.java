/*
 * Shows the video-promotion screen; back calls onBackPressed, and the create button goes to an
 * ActivityMenuClickListener built with this activity and 5.
 */
package com.belroza.kharch.promo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.account.ActivityMenuClickListener;

/**
 * Video promotion: leads to CreatePromo with type "video".
 */
public class PromoVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_video);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.create).setOnClickListener(new ActivityMenuClickListener(this, 5));
    }
}
