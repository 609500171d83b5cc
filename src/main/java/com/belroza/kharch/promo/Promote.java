/*
 * Inflates the promotion home and wires two buttons: back goes to ToolbarClickListener and the
 * video tile to PromoNavClickListener, each built with this activity and a number.
 */
package com.belroza.kharch.promo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.account.PromoNavClickListener;
import com.belroza.kharch.account.ToolbarClickListener;

/**
 * Promotion home: leads to the video promotion.
 */
public class Promote extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote);
        findViewById(R.id.back).setOnClickListener(new ToolbarClickListener(this, 7));
        findViewById(R.id.video).setOnClickListener(new PromoNavClickListener(this, 6));
    }
}
