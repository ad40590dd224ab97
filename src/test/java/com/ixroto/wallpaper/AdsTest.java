/*
 * Robolectric checks of the ad flow driven by dude and of the remote settings sync. Each ad unit
 * is described by an eight-field settings line that SettingsParser splits. dude's preload and
 * showAd try up to three name/line pairs in turn. They keep per-day counters in the
 * brandingdiscovers preferences, under keys built from a prefix, the date and the unit name. The
 * config tests start the screen once to learn the database path from preferences. They then
 * rewrite the remote node and start the screen again to see what it uploads or downloads.
 */
package com.ixroto.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Fields in order feed maxShows, referrals, maxClicks, stretches, approached, recognize,
     * safeguard and nigel, as settingsLinesAreParsedOrRejectedWhole pins down. These four lines
     * differ only in network and unit, and ADMOB is the one whose unit loads in the tests below.
     */
    private static final String ADMOB = "5, 0, 3, 0, 1, 100, admob, ca-app-pub-1/2";
    private static final String ADMOB_BAD = "5, 0, 3, 0, 1, 100, admob, bad";
    private static final String FACEBOOK_BAD = "5, 0, 3, 0, 1, 100, facebook, bad";
    private static final String NO_UNIT = "5, 0, 3, 0, 1, 100, admob, ";

    private extremes start() {
        return Robolectric.buildActivity(extremes.class).setup().get();
    }

    private SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("brandingdiscovers", Activity.MODE_PRIVATE);
    }

    /**
     * Matches the date part of the counter keys: java.sql.Date prints year-month-day with dashes,
     * and dropping them leaves eight digits, year first.
     */
    private String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    /**
     * The node path joins two stored strings, so the tests call this only on a screen that has
     * already started.
     */
    private DatabaseReference remote(Activity activity) {
        return FirebaseDatabase.getInstance().getReference(prefs(activity).getString("willard", "") + prefs(activity).getString("prayer", ""));
    }

    /**
     * Returns whatever the single-value listener stored by the time the call returns, so it relies
     * on the callback running synchronously; if it ran later or the read was cancelled, the result
     * is null.
     */
    private ConfigHolder read(DatabaseReference place) {
        ConfigHolder[] value = new ConfigHolder[1];
        place.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(ConfigHolder.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    @Test
    public void startPreloadsTheFirstPairAndFailsOverOnAFailingUnit() {
        // Keeps the controller so the same activity can be paused and resumed after its counters
        // change.
        ActivityController<extremes> controller = Robolectric.buildActivity(extremes.class).setup();
        extremes screen = controller.get();
        // Setup alone leaves an AdMob interstitial loaded for the first pair.
        assertNotNull(dude.admobInterstitial);
        // Pushing today's show counter for the unit named by kularanjan to 9999, far above its
        // cap, makes the preload on the next resume skip it, so no AdMob interstitial is left.
        prefs(screen).edit().putLong("rental" + today() + prefs(screen).getString("kularanjan", ""), 9999).apply();
        controller.pause().resume();
        assertNull(dude.admobInterstitial);

        // Both failing units end at 9999 for today and the third pair takes the ad, so its count
        // becomes 1; preload returns true because one unit served.
        assertTrue(dude.preload(screen, "n1", ADMOB_BAD, "n2", FACEBOOK_BAD, "n3", "5, 0, 3, 0, 2, 100, unity, 1#p", true));
        assertEquals(9999, dude.shownToday(screen, "n1"));
        assertEquals(9999, dude.shownToday(screen, "n2"));
        assertEquals(1, dude.shownToday(screen, "n3"));
        assertTrue(dude.showAd(screen, "n1", ADMOB_BAD, "n2", FACEBOOK_BAD, "n3", "5, 0, 3, 0, 2, 100, unity, 1#p"));

        // With the last argument false and every unit failing, the third unit is also set to 9999,
        // and showAd then finds nothing to show.
        dude.preload(screen, "e1", ADMOB_BAD, "e2", FACEBOOK_BAD, "e3", "5, 0, 3, 0, 1, 100, admob, worse", false);
        assertEquals(9999, dude.shownToday(screen, "e3"));
        assertFalse(dude.showAd(screen, "e1", ADMOB_BAD, "e2", FACEBOOK_BAD, "e3", ADMOB_BAD));
    }

    @Test
    public void settingsLinesAreParsedOrRejectedWhole() {
        // The fifth field 0 reads back as 1, the seventh is lower-cased and the eighth keeps its
        // case.
        SettingsParser parsed = new SettingsParser("1, 2, 3, 4, 0, 6, ABC, Xy");
        assertEquals("[1, 2, 3, 4, 1, 6, abc, Xy]", java.util.Arrays.asList(parsed.maxShows, parsed.referrals, parsed.maxClicks,
                parsed.stretches, parsed.approached, parsed.recognize, parsed.safeguard, parsed.nigel).toString());
        // Seven fields, a non-number or an empty numeric field each reset every field, numbers to
        // 0 and strings to empty, not just the bad one.
        for (String rejected : new String[] {"1, 2, 3, 4, 0, 6, abc", "x, 2, 3, 4, 0, 6, abc, Xy", "1, 2, 3, , 0, 6, abc, Xy", "1, 2, 3, 4, 0, , abc, Xy"}) {
            SettingsParser parser = new SettingsParser(rejected);
            assertEquals("[0, 0, 0, , ]", java.util.Arrays.asList(parser.maxShows, parser.maxClicks, parser.approached, parser.safeguard, parser.nigel).toString());
        }
    }

    @Test
    public void the33rdThenEvery26thThumbnailViewShowsAnInterstitial() {
        extremes screen = start();
        Gallery gallery = screen.findViewById(R.id.fame);
        SpinnerAdapter adapter = gallery.getAdapter();
        String name = prefs(screen).getString("kularanjan", "");
        assertTrue(prefs(screen).getLong("displayed" + name, 0) > 0);
        // Resets the view counter that start-up rendering already advanced, so the count below
        // begins at zero.
        screen.viewCount = 0;
        for (int i = 0; i < 32; i++) {
            adapter.getView(0, null, gallery);
        }
        assertEquals(0, dude.shownToday(screen, name));
        // Trace: views 1 to 32 show nothing and view 33 shows the first ad; views 34 to 58 show
        // nothing and view 59, 26 views later, shows the second.
        adapter.getView(0, null, gallery);
        assertEquals(1, dude.shownToday(screen, name));
        for (int i = 0; i < 25; i++) {
            adapter.getView(0, null, gallery);
        }
        assertEquals(1, dude.shownToday(screen, name));
        adapter.getView(0, null, gallery);
        assertEquals(2, dude.shownToday(screen, name));
        // The same count of 2 is also stored under the name held by the pushing preference.
        assertEquals(2, prefs(screen).getLong("rental" + today() + prefs(screen).getString("pushing", ""), 0));
    }

    @Test
    public void anAdIsDueFirstPastStretchesThenEveryApproachedRequestUnderRecognize() {
        extremes screen = start();
        long[] shows = new long[9];
        for (int i = 0; i < 9; i++) {
            // The line reads cap 5, stretches 2, approached 3, recognize 100. Traced through the
            // array: requests 1 and 2 show nothing, request 3 shows, then every third request, 6
            // and 9, shows again.
            dude.showAd(screen, "p", "5, 0, 3, 2, 3, 100, admob, ca-app-pub-1/2", null, null, null, null);
            shows[i] = dude.shownToday(screen, "p");
        }
        assertEquals("[0, 0, 1, 1, 1, 2, 2, 2, 3]", java.util.Arrays.toString(shows));

        // With the sixth field at 0, none of the three requests shows an ad.
        for (int i = 0; i < 3; i++) {
            dude.showAd(screen, "q", "5, 0, 3, 0, 1, 0, admob, ca-app-pub-1/3", null, null, null, null);
        }
        assertEquals(0, dude.shownToday(screen, "q"));
    }

    @Test
    public void thePairChoiceSkipsEmptyUnitsAndPairsAtTheirCaps() {
        extremes screen = start();
        // Pair b's first unit is already at the show cap of 5, and pair c's first unit is at the
        // click cap of 3 under its times key.
        prefs(screen).edit().putLong("rental" + today() + "b1", 5).putLong("times" + today() + "c1", 3).apply();
        for (String pair : new String[] {"a", "b", "c"}) {
            // Pair a's first unit has an empty unit field. In each case the first unit is passed
            // over and keeps its earlier count, and the second one shows once.
            dude.preload(screen, pair + "1", pair.equals("a") ? NO_UNIT : ADMOB, pair + "2", ADMOB, null, null, true);
            assertEquals(pair.equals("b") ? 5 : 0, dude.shownToday(screen, pair + "1"));
            assertEquals(1, dude.shownToday(screen, pair + "2"));
        }
    }

    @Test
    public void withNoRemoteVersionTheDefaultsAreUploadedAndAHigherOneIsDownloaded() {
        // Starts once only to learn the node path, then empties the node so the next start finds
        // no remote version.
        DatabaseReference place = remote(start());
        place.setValue(null);
        extremes screen = start();
        // The next start uploaded its shipped settings: version 90 and a first unit line equal to
        // the local victory11 string.
        ConfigHolder uploaded = read(place);
        assertEquals(90, uploaded.greens);
        assertEquals(prefs(screen).getString("victory11", "-"), uploaded.ripper.jasbeer11);

        // The next start takes a higher version with a changed unit line, storing both the version
        // number and the JSON kept under becker.
        uploaded.greens = 91;
        uploaded.ripper.jasbeer11 = ADMOB;
        place.setValue(uploaded);
        start();
        assertEquals(91, prefs(screen).getLong("localities", 0));
        assertEquals(ADMOB, new Gson().fromJson(prefs(screen).getString("becker", ""), elem.class).jasbeer11);
        // Leaves the node empty again.
        place.setValue(null);
    }

    @Test
    public void anEqualRemoteVersionChangesNothingAndOfflineNothingIsSent() {
        DatabaseReference place = remote(start());
        // Reads back the version this start already holds and changes only a unit line, so the
        // versions stay equal.
        ConfigHolder same = read(place);
        same.ripper.jasbeer11 = ADMOB;
        place.setValue(same);
        extremes screen = start();
        // With equal versions the local line is not replaced.
        assertNotEquals(ADMOB, new Gson().fromJson(prefs(screen).getString("becker", ""), elem.class).jasbeer11);

        place.setValue(null);
        // With no active network the start writes nothing, so the emptied node stays null.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        assertNull(read(place));
    }
}
