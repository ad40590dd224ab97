/*
 * Robolectric checks of the rate prompt shown after a wallpaper is set or saved, and of the app
 * list it can open. The prompt's text and main button depend on a display counter and a rated
 * counter in preferences and on dude's adsOn flag. The marker string it stores under avinash
 * decides whether returning to it closes the screen. Texts and link prefixes are read from
 * preferences rather than written out, so the assertions compare by key.
 */
package com.ixroto.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    /**
     * Set by prompt and by each test that starts the app, then read by the assertions.
     */
    private SharedPreferences prefs;

    /** Starts the app, then opens the prompt as its display number shown. */
    private ActivityController<RatePromptActivity> prompt(long shown, long packers, boolean adsOn) {
        extremes screen = Robolectric.buildActivity(extremes.class).setup().get();
        prefs = screen.getSharedPreferences("brandingdiscovers", Activity.MODE_PRIVATE);
        // set_or_save_count is the display counter; packers counts ratings, and a nonzero value
        // means the user has already rated.
        prefs.edit().putLong("set_or_save_count", shown - 1).putLong("packers", packers).apply();
        // adsOn is static, so it must be set before the prompt is built, and it stays as set for
        // later prompts in the same test.
        dude.adsOn = adsOn;
        return Robolectric.buildActivity(RatePromptActivity.class).setup();
    }

    private String message(Activity activity) {
        return ((TextView) activity.findViewById(R.id.rebels)).getText().toString();
    }

    private Intent next(Activity activity) {
        // Idles first so that starts posted to the main looper are recorded; returns null when
        // nothing was started since the last call.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void afterAWallpaperIsSetTheRatePromptRecordsTheRatingAndOpensTheStorePage() {
        extremes screen = Robolectric.buildActivity(extremes.class).setup().get();
        prefs = screen.getSharedPreferences("brandingdiscovers", Activity.MODE_PRIVATE);
        screen.findViewById(R.id.aran).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.home_screen).performClick();
        // Builds the prompt from the intent that the home-screen pick started. This is the first
        // display: count 1, the hearts text and the dame view shown.
        RatePromptActivity prompt = Robolectric.buildActivity(RatePromptActivity.class, next(screen)).setup().get();
        assertEquals(1, prefs.getLong("set_or_save_count", 0));
        assertEquals(prefs.getString("wallpapers", "-"), ((TextView) prompt.findViewById(R.id.snmp)).getText().toString());
        assertEquals(prefs.getString("hearts", "-"), message(prompt));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.dame).getVisibility());

        // Rating records packers 1 and the noel marker and opens a store link made of the hazel
        // prefix and this app's package; exactly one activity is started.
        prompt.findViewById(R.id.presently).performClick();
        assertEquals(1, prefs.getLong("packers", 0));
        assertEquals(prefs.getString("noel", "-"), prefs.getString("avinash", ""));
        assertEquals(prefs.getString("hazel", "-") + prompt.getPackageName(), next(prompt).getDataString());
        assertNull(next(prompt));
        Button back = prompt.findViewById(R.id.avant);
        assertEquals("BACK", back.getText().toString());
        back.performClick();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void theModeRotatesByDisplayCountUntilARatingAndRateIsForcedWithAdsOff() {
        // Modes by display count: 2 gives juliet and 3 gives xhtml; once rated (packers 1), count
        // 3 falls back to juliet; with ads off, count 2 shows hearts and the avant button is
        // hidden.
        Activity shown = prompt(2, 0, true).get();
        assertEquals(prefs.getString("juliet", "-"), message(shown));
        shown = prompt(3, 0, true).get();
        assertEquals(prefs.getString("xhtml", "-"), message(shown));
        shown = prompt(3, 1, true).get();
        assertEquals(prefs.getString("juliet", "-"), message(shown));
        shown = prompt(2, 0, false).get();
        assertEquals(prefs.getString("hearts", "-"), message(shown));
        assertEquals(View.GONE, shown.findViewById(R.id.avant).getVisibility());
    }

    @Test
    public void theDeveloperLinkTakesTheDigitsOrTheNamePrefix() {
        ActivityController<RatePromptActivity> controller = prompt(2, 0, true);
        RatePromptActivity shown = controller.get();
        shown.findViewById(R.id.presently).performClick();
        // With the shipped enjoyment value the link is izhar plus that value; after enjoyment
        // becomes Studio, the shantanu prefix is used instead.
        assertEquals(prefs.getString("izhar", "-") + prefs.getString("enjoyment", "-"), next(shown).getDataString());
        assertEquals(prefs.getString("noel", "-"), prefs.getString("avinash", ""));
        prefs.edit().putString("enjoyment", "Studio").apply();
        shown.findViewById(R.id.presently).performClick();
        assertEquals(prefs.getString("shantanu", "-") + "Studio", next(shown).getDataString());
        // Destroying the prompt overwrites the marker with indicator.
        controller.pause().stop().destroy();
        assertEquals(prefs.getString("indicator", "-"), prefs.getString("avinash", ""));
    }

    @Test
    public void onReturnTheScreenClosesOnAMarkerElsePreloadsAndItsButtonsShowAnAdOrClose() {
        String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        // Any of the salute, visor or noel markers makes the prompt finish on its next resume.
        for (String marker : new String[] {"salute", "visor", "noel"}) {
            ActivityController<RatePromptActivity> controller = prompt(2, 0, true);
            prefs.edit().putString("avinash", prefs.getString(marker, "-")).apply();
            controller.pause().resume();
            assertTrue(controller.get().isFinishing());
        }
        ActivityController<RatePromptActivity> controller = prompt(2, 0, true);
        // The preload on the first resume leaves no AdMob interstitial.
        assertNull(dude.admobInterstitial);
        for (String name : new String[] {"rohitasva", "baptism"}) {
            // Capping today's counts for the units named by rohitasva and baptism makes the next
            // resume's preload reach one that loads an AdMob interstitial; with no marker the
            // prompt stays open.
            prefs.edit().putLong("rental" + today + prefs.getString(name, "-"), 9999).apply();
        }
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        assertNotNull(dude.admobInterstitial);

        RatePromptActivity shown = prompt(2, 0, true).get();
        // The avant button shows an ad counted under the unit named by nashville and keeps the
        // prompt open; once that count is at 5, the same click finishes the prompt instead.
        shown.findViewById(R.id.avant).performClick();
        assertEquals(1, dude.shownToday(shown, prefs.getString("nashville", "-")));
        assertFalse(shown.isFinishing());
        prefs.edit().putLong("rental" + today + prefs.getString("nashville", "-"), 5).apply();
        shown.findViewById(R.id.avant).performClick();
        assertTrue(shown.isFinishing());

        shown = prompt(2, 0, true).get();
        // The facing button closes the prompt.
        shown.findViewById(R.id.facing).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void posterModeOpensTheAppListWhoseIconsOpenTheStoreWebPage() {
        // Count 3 is the poster mode: the main button opens the app list and stores the salute
        // marker.
        RatePromptActivity shown = prompt(3, 0, true).get();
        shown.findViewById(R.id.presently).performClick();
        ActivityController<AppListActivity> controller = Robolectric.buildActivity(AppListActivity.class, next(shown)).setup();
        AppListActivity list = controller.get();
        assertEquals(prefs.getString("salute", "-"), prefs.getString("avinash", ""));
        assertEquals(prefs.getString("award", "-"), ((TextView) list.findViewById(R.id.liquor)).getText().toString());
        assertEquals(prefs.getString("brokeback", "-"), ((TextView) list.findViewById(R.id.abhidi)).getText().toString());
        assertEquals(prefs.getString("lately", "-"), ((TextView) list.findViewById(R.id.jose)).getText().toString());
        assertEquals(prefs.getString("irons", "-"), ((TextView) list.findViewById(R.id.sukumar)).getText().toString());

        // An app icon opens the hazel web prefix plus the pamela package, and hydraulic closes the
        // list.
        list.findViewById(R.id.fighting).performClick();
        assertEquals(prefs.getString("hazel", "-") + prefs.getString("pamela", "-"), next(list).getDataString());
        list.findViewById(R.id.hydraulic).performClick();
        assertTrue(list.isFinishing());
        // Even with the marker cleared, destroying the list writes salute back.
        prefs.edit().putString("avinash", "").apply();
        controller.pause().stop().destroy();
        assertEquals(prefs.getString("salute", "-"), prefs.getString("avinash", ""));

        list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        // The list's last entry, the final child of mainLL's second child, also closes it.
        ViewGroup entries = (ViewGroup) ((ViewGroup) list.findViewById(R.id.mainLL)).getChildAt(1);
        entries.getChildAt(entries.getChildCount() - 1).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void storeLinksOpenTheStoreAppWhenItHandlesThem() {
        RatePromptActivity shown = prompt(2, 0, true).get();
        // Registers an activity in the package kept under briefs that handles ACTION_VIEW with the
        // scheme of the susan link.
        ComponentName store = new ComponentName(prefs.getString("briefs", "-"), "Store");
        shadowOf(shown.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(android.net.Uri.parse(prefs.getString("susan", "-")).getScheme());
        shadowOf(shown.getPackageManager()).addIntentFilterForActivity(store, filter);

        // Once such a handler is installed, both the prompt and the list's voyeur entry target it
        // explicitly with the susan prefix instead of the web link.
        shown.openStorePage(shown, "com.example.one");
        Intent opened = next(shown);
        assertEquals(store, opened.getComponent());
        assertEquals(prefs.getString("susan", "-") + "com.example.one", opened.getDataString());
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        list.findViewById(R.id.voyeur).performClick();
        opened = next(list);
        assertEquals(store, opened.getComponent());
        assertEquals(prefs.getString("susan", "-") + prefs.getString("week", "-"), opened.getDataString());
    }
}
