/*
 * Robolectric checks of the main screen's user paths: the shipped config, the full-size preview on
 * selection, setting the wallpaper through a target dialog, saving to Downloads, sharing through
 * the MediaStore and a refused storage permission. Each test starts a fresh screen and reads the
 * brandingdiscovers preferences, where the screen keeps its config, counters and the texts the
 * assertions compare against. The three shipped images are told apart by the colour of their
 * top-left pixel, so one pixel shows which image reached the preview or the wallpaper.
 */
package com.ixroto.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExtremesTest {
    /**
     * These are the two permissions the save and share paths need; granting them up front lets the
     * screen act without the permission request.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private extremes start() {
        return Robolectric.buildActivity(extremes.class).setup().get();
    }

    private SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("brandingdiscovers", Activity.MODE_PRIVATE);
    }

    @Test
    public void opensWithTheShippedConfig() {
        extremes screen = start();
        SharedPreferences prefs = prefs(screen);
        assertEquals("drawable", prefs.getString("tender", ""));
        assertEquals("admob", prefs.getString("without", ""));
        assertEquals(90, prefs.getLong("localities", 0));
        // The stored becker JSON carries the victory11 line as its first unit, so the shipped
        // remote default matches the local setting.
        assertTrue(prefs.getString("becker", "").contains("\"jasbeer11\":\"" + prefs.getString("victory11", "")));
        assertEquals(3, ((Gallery) screen.findViewById(R.id.fame)).getAdapter().getCount());
    }

    @Test
    public void browsingShowsTheFullSizeImageOfTheSelectedItem() {
        // Holds AsyncTask background work until runAll, so each selection's image load can be
        // driven step by step.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        extremes screen = start();
        Gallery gallery = screen.findViewById(R.id.fame);
        ImageView preview = screen.findViewById(R.id.kauai);
        int[] colours = {0xFF1E88E5, 0xFF43A047, 0xFFE53935};
        Bitmap[] shown = new Bitmap[3];
        for (int position : new int[] {1, 2}) {
            // For each selection, the first idle delivers the selection and queues the load,
            // runAll decodes it off the main thread, and the second idle posts the result to the
            // preview.
            gallery.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            shown[position] = ((BitmapDrawable) preview.getDrawable()).getBitmap();
            assertEquals(320, shown[position].getHeight());
            assertEquals(colours[position], shown[position].getPixel(0, 0));
        }
        // Selecting position 2 recycled the bitmap that position 1 had put in the preview.
        assertTrue(shown[1].isRecycled());
    }

    @Test
    public void settingTheWallpaperCountsItAndOpensTheRatePrompt() {
        extremes screen = start();
        // The first dialog is closed without picking a target, so nothing is set and no screen
        // opens.
        screen.findViewById(R.id.aran).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.aran).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking the home screen dismisses the dialog, sets the system wallpaper, raises both the
        // drill and release counters to 1, stores the wallpapers text under micah and starts the
        // rate prompt.
        dialog.findViewById(R.id.home_screen).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        SharedPreferences prefs = prefs(screen);
        assertEquals(1, prefs.getLong("drill", 0));
        assertEquals(1, prefs.getLong("release", 0));
        assertEquals(prefs.getString("wallpapers", "-"), prefs.getString("micah", ""));
        assertEquals(RatePromptActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachWallpaperTargetSetsOnlyItsOwnScreens() {
        extremes screen = start();
        Gallery gallery = screen.findViewById(R.id.fame);
        int[] targets = {R.id.home_screen, R.id.lock_screen, R.id.home_and_lock_screen};
        int[] colours = {0xFF1E88E5, 0xFF43A047, 0xFFE53935};
        // Expected pixels for each round, home then lock: home only sets image 0 and leaves lock
        // empty (0); lock only sets image 1 and keeps home from round 0; both sets image 2 on both
        // screens.
        int[][] expected = {{colours[0], 0}, {colours[0], colours[1]}, {colours[2], colours[2]}};
        for (int i = 0; i < 3; i++) {
            gallery.setSelection(i);
            screen.findViewById(R.id.aran).performClick();
            ShadowDialog.getLatestDialog().findViewById(targets[i]).performClick();
            Bitmap home = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_LOCK);
            assertEquals(expected[i][0], home.getPixel(0, 0));
            assertEquals(expected[i][1], lock == null ? 0 : lock.getPixel(0, 0));
        }
    }

    @Test
    public void savingWritesTheJpegIntoDownloadsAndOpensTheRatePrompt() {
        extremes screen = start();
        // With storage already granted, the save runs at once, with no permission request.
        shadowOf(screen.getApplication()).grantPermissions(STORAGE);
        ((Gallery) screen.findViewById(R.id.fame)).setSelection(1);
        screen.findViewById(R.id.power).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The file name uses the one-based position, so selection 1 saves WallpaperHD_wall2.jpg
        // and the default selection 0 would save wall1.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WallpaperHD_wall2.jpg");
        assertEquals(320, android.graphics.BitmapFactory.decodeFile(saved.getPath()).getHeight());
        SharedPreferences prefs = prefs(screen);
        // micah holds the designer text followed by the file name.
        assertEquals(prefs.getString("designer", "-") + "WallpaperHD_wall2.jpg", prefs.getString("micah", ""));
        assertEquals(RatePromptActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingWithDeniedPermissionsSavesNothing() {
        extremes screen = start();
        screen.findViewById(R.id.power).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without granted permissions, the click first opens the Dexter library's activity.
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        // Replays the system's answer with both permissions denied, using the request code that
        // the Dexter activity asked with.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, STORAGE,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WallpaperHD_wall1.jpg").exists());
        // The permission request itself is the only further start, so a refused save opens no rate
        // prompt.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void sharingPutsTheImageInTheMediaStoreAndOpensAChooser() throws Exception {
        extremes screen = start();
        shadowOf(screen.getApplication()).grantPermissions(STORAGE);
        // Sharing the default selection inserts a row into the external images table and wraps an
        // ACTION_SEND of that content URI in a chooser; the stream decodes back to the full-size
        // image.
        screen.findViewById(R.id.openbsd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(320, android.graphics.BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(stream)).getHeight());
    }
}
