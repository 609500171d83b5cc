package com.belroza.kharch.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.account.NavigationClickListener;

/** The articles screen: opened from the main screen, left through its back button. */
public class ArticleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        findViewById(R.id.back).setOnClickListener(new NavigationClickListener(this, 1));
    }
}
