/*
 * Prints what the main screen shows and what each button starts. It then finds the theme package
 * by the launcher theme action and dumps its flags, loaded-icon count, colours, wallpapers and
 * texts, each looked up by name through getIdentifier. Nothing is asserted, so a missing resource
 * surfaces only as an exception from the lookup.
 */
package com.evvirio.nova.golauncher.theme.tfou;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, no test: opens the theme app's main screen under Robolectric and taps its buttons,
 * then does a launcher's part (Apex, Nova, ADW and GO can't be had here): finds the theme by its theme action and
 * reads it by name, as they do.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeExample {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The parent of textView1 is taken as the whole screen, and each child is cast to
        // TextView, so this loop relies on every child of that layout being a TextView.
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.textView1).getParent();
        System.out.println("Main screen:");
        for (int i = 0; i < screen.getChildCount(); i++) {
            TextView view = (TextView) screen.getChildAt(i);
            System.out.println("  " + activity.getResources().getResourceEntryName(view.getId()) + ": " + view.getText());
        }
        for (int button : new int[] {R.id.apexSettingsButton, R.id.fullVersionButton}) {
            activity.findViewById(button).performClick();
            // getNextStartedActivity removes the intent it returns, so each tap's intent is read
            // before the next tap. The set-theme tap prints a null data string and its
            // package-name extra.
            Intent started = shadowOf(activity).getNextStartedActivity();
            System.out.println("Tap " + activity.getResources().getResourceEntryName(button) + " starts: "
                    + started.getAction() + " " + started.getDataString() + " " + started.getExtras());
        }

        PackageManager pm = activity.getPackageManager();
        // Takes the package of the first activity answering the action; get(0) throws when none
        // declares it.
        String theme = pm.queryIntentActivities(new Intent("com.anddoes.launcher.THEME"), 0)
                .get(0).activityInfo.packageName;
        Resources res = pm.getResourcesForApplication(theme);
        System.out.println("\nLauncher found the theme " + theme);
        System.out.println("  config_iconpack: " + res.getBoolean(res.getIdentifier("config_iconpack", "bool", theme))
                + ", config_apexskin: " + res.getBoolean(res.getIdentifier("config_apexskin", "bool", theme)));
        int loaded = 0;
        // Only names whose drawable loads non-null are counted. A name with no drawable yields id
        // 0, and getDrawable then throws rather than skipping it.
        for (String icon : res.getStringArray(res.getIdentifier("icon_pack", "array", theme))) {
            if (res.getDrawable(res.getIdentifier(icon, "drawable", theme), null) != null) {
                loaded++;
            }
        }
        System.out.println("  icons loaded from icon_pack: " + loaded);
        for (String colour : new String[] {"homescreen_icon_text_color", "outline_color", "folder_title_color",
                "folder_item_text_color", "drawer_background_color", "drawer_tab_text_color", "drawer_icon_text_color",
                "drawer_widget_size_color", "bubble_text_color", "bubble_ring_color", "bubble_shadow_color",
                "bubble_background_color", "bubble_shader_color"}) {
            // %08X prints the colour int as eight hex digits, alpha first; opaque white, -1,
            // prints FFFFFFFF.
            System.out.printf("  %s: #%08X%n", colour, res.getColor(res.getIdentifier(colour, "color", theme), null));
        }
        for (String wallpaper : res.getStringArray(res.getIdentifier("wallpapers", "array", theme))) {
            // Only ids are printed here; 0 means no drawable exists under that name, or under that
            // name plus _thumb.
            System.out.println("  wallpaper " + wallpaper + ": drawable " + res.getIdentifier(wallpaper, "drawable", theme)
                    + ", thumb " + res.getIdentifier(wallpaper + "_thumb", "drawable", theme));
        }
        for (String text : new String[] {"default_wallpaper", "app_title", "theme_title", "developer_name",
                "theme_description", "theme_feature", "theme_info", "theme_preview1", "theme_preview2",
                "theme_preview3", "theme_preview4"}) {
            System.out.println("  " + text + ": " + res.getString(res.getIdentifier(text, "string", theme)));
        }
    }
}
