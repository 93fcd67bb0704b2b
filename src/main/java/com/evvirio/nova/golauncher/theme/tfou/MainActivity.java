/*
 * Shows a screen with two buttons: one sends the launcher's set-theme action naming this package,
 * and the other opens a store search for the developer's apps. Both buttons reach the store
 * through openMarket, which builds a market: URI from the given query.
 */
package com.evvirio.nova.golauncher.theme.tfou;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        findViewById(R.id.apexSettingsButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent("com.anddoes.launcher.SET_THEME");
                // Passes this app's own package name so the receiving launcher knows which theme
                // package to apply.
                intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", getPackageName());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No activity handles the action when the launcher isn't installed, so its
                    // store listing opens instead.
                    openMarket("details?id=com.anddoes.launcher");
                }
            }
        });

        findViewById(R.id.fullVersionButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openMarket("search?q=pub:" + getString(R.string.developer_name));
            }
        });
    }

    private void openMarket(String query) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
    }
}
