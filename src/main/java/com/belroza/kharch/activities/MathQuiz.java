package com.belroza.kharch.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.account.ProfileClickListener;

/** The math quiz screen: opened from the main screen, left through its back button. */
public class MathQuiz extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);
        findViewById(R.id.back).setOnClickListener(new ProfileClickListener(this, 2));
    }
}
