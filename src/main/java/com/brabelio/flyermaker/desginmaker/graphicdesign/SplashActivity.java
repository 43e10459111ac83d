/*
 * Shows the splash layout, and three seconds later asks AdManager.showAd to run a callback that
 * opens MainActivity and finishes the splash, so back does not return to it.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.internalmarkiting.ads.AdManager;

public class SplashActivity extends AppCompatActivity {

    private void openMainActivity() {
        MainActivity.start(this);
        finish();
    }

    private void showAdThenOpenMain() {
        AdManager.showAd(() -> openMainActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        View splashView = findViewById(R.id.splash);
        splashView.postDelayed(this::showAdThenOpenMain, 3000);
    }
}
