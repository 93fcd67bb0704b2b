/*
 * A @Before step resolves the package through every theme action before each test. The tests then
 * look resources up by name with id() and load them: icon pack, skin colours and drawables,
 * wallpapers with thumbnails, and picker texts and previews. A last test checks that every
 * generated R id maps back to its own name.
 */
package com.evvirio.nova.golauncher.theme.tfou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the theme as a launcher does: found by its theme action, then each resource by name. */
@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {
    /**
     * Each action must resolve to exactly one activity; theme keeps the package from the last
     * action, since each pass overwrites it.
     */
    private static final String[] THEME_ACTIONS = {"com.anddoes.launcher.THEME", "com.novalauncher.THEME",
            "org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"};
    private String theme;
    private Resources res;

    @Before
    public void findTheThemeAsALauncherDoes() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String action : THEME_ACTIONS) {
            List<ResolveInfo> found = pm.queryIntentActivities(new Intent(action), 0);
            assertEquals(action, 1, found.size());
            theme = found.get(0).activityInfo.packageName;
        }
        res = pm.getResourcesForApplication(theme);
    }

    private int id(String name, String type) {
        return res.getIdentifier(name, type, theme);
    }

    private void assertDrawables(String... names) {
        for (String name : names) {
            int drawable = id(name, "drawable");
            // The id is checked first, because getIdentifier returns 0 for an unknown name; the
            // failure then carries the name as its message.
            assertNotEquals(name, 0, drawable);
            assertNotNull(name, res.getDrawable(drawable, null));
        }
    }

    @Test
    public void iconPackNamesEveryIconDrawable() {
        assertTrue(res.getBoolean(id("config_iconpack", "bool")));
        String[] icons = res.getStringArray(id("icon_pack", "array"));
        // The exact count makes an added or dropped entry fail, and dock must not be among the
        // icons.
        assertEquals(1321, icons.length);
        assertDrawables(icons);
        assertFalse(Arrays.asList(icons).contains("dock"));
    }

    @Test
    public void launcherSkinHasItsColoursAndDrawables() {
        assertTrue(res.getBoolean(id("config_apexskin", "bool")));
        // Reflects over the generated R.color fields, so the count covers every declared colour;
        // getColor throws for a name that does not resolve.
        Field[] colours = R.color.class.getFields();
        assertEquals(13, colours.length);
        for (Field colour : colours) {
            res.getColor(id(colour.getName(), "color"), null);
        }
        assertDrawables("dock", "folder_icon_rest", "folder_open", "tab_selected_holo", "allapp",
                "appfunc_folder_open", "homebg", "iconback1");
    }

    @Test
    public void wallpapersAndTheirThumbnailsResolve() {
        List<String> wallpapers = Arrays.asList(res.getStringArray(id("wallpapers", "array")));
        assertEquals(Arrays.asList("default_wallpaper", "default_wallpaper2", "default_wallpaper3"), wallpapers);
        // Both array names must list the same wallpapers in the same order.
        assertEquals(wallpapers, Arrays.asList(res.getStringArray(id("wallpaperlist", "array"))));
        for (String wallpaper : wallpapers) {
            assertDrawables(wallpaper, wallpaper + "_thumb");
        }
        assertTrue(wallpapers.contains(res.getString(id("default_wallpaper", "string"))));
    }

    @Test
    public void themeDetailsAndPreviewsForTheThemePicker() {
        for (String text : new String[] {"app_title", "theme_title", "developer_name", "theme_description",
                "theme_feature", "theme_info"}) {
            assertFalse(text, res.getString(id(text, "string")).trim().isEmpty());
        }
        List<String> previews = Arrays.asList("themepreview", "themepreview0", "themepreview1", "themepreview2");
        // theme_preview1 to theme_preview4 must each name a drawable from the previews list, and
        // that drawable must load.
        for (int i = 1; i <= 4; i++) {
            String preview = res.getString(id("theme_preview" + i, "string"));
            assertTrue(preview, previews.contains(preview));
            assertDrawables(preview);
        }
    }

    @Test
    public void everyIdOfRNamesItsOwnResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) reads the static id, and getResourceName must give back
                // package:type/field, so each id points to a resource of its own type and name.
                assertEquals(theme + ":" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }
}
