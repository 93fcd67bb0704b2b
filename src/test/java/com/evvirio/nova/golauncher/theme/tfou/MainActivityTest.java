/*
 * Robolectric tests that check the main screen's texts and the intent each button starts. Each
 * intent is read back from the shadow activity's queue of started activities. The fallback test
 * registers a market: handler so the store intent can resolve.
 */
package com.evvirio.nova.golauncher.theme.tfou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * As a field initializer this runs once per test method, so every test gets a fresh activity;
     * setup() takes it through create, start and resume, which attaches the listeners.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void screenShowsTheThemeTextsAndBothButtons() {
        int[] views = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
                R.id.textView6, R.id.textView7, R.id.fullVersionButton, R.id.apexSettingsButton};
        for (int view : views) {
            // trim() makes whitespace-only text fail as well as empty text; the cast also holds
            // for the two buttons, since Button extends TextView.
            assertFalse(((TextView) activity.findViewById(view)).getText().toString().trim().isEmpty());
        }
        assertEquals(activity.getString(R.string.theme_title),
                ((TextView) activity.findViewById(R.id.textView6)).getText().toString());
    }

    @Test
    public void apexButtonAsksApexToApplyThisTheme() {
        activity.findViewById(R.id.apexSettingsButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.anddoes.launcher.SET_THEME", started.getAction());
        assertEquals(activity.getPackageName(), started.getStringExtra("com.anddoes.launcher.THEME_PACKAGE_NAME"));
    }

    @Test
    public void apexButtonOpensApexStorePageWhereApexIsMissing() {
        // With activity checking on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves; nothing answers the set-theme action here, so the catch branch runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Declares a store activity with a VIEW filter for the market scheme and DEFAULT category,
        // so the fallback intent resolves instead of throwing too.
        packages.addActivityIfNotPresent(store);
        packages.addIntentFilterForActivity(store, filter);

        activity.findViewById(R.id.apexSettingsButton).performClick();
        assertEquals("market://details?id=com.anddoes.launcher",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void fullVersionButtonOpensTheDevelopersStoreListing() {
        activity.findViewById(R.id.fullVersionButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://search?q=pub:" + activity.getString(R.string.developer_name), started.getDataString());
    }
}
