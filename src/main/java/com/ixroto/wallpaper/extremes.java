/*
 * Activity that shows a horizontal gallery of bundled images, previews the selected one at full
 * size, and lets the user set it as wallpaper, share it, or save it as a JPEG in Downloads.
 * onCreate reads settings from the "brandingdiscovers" preferences, resolves resource names from
 * two string arrays into rawIds (full images) and thumbIds (thumbnails), and wires the gallery and
 * three buttons. Selecting a gallery item cancels any pending ThumbnailTask and starts a new one
 * that decodes the matching raw image off the UI thread into the preview. Each button reads the
 * gallery's selected position again and decodes the full image for that position. Setting or
 * saving updates counters in the same preferences and opens RatePromptActivity, while the adapter
 * and onResume pass fields of a JSON blob parsed into elem to dude.
 */
package com.ixroto.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class extremes extends androidx.appcompat.app.AppCompatActivity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener {

    String appname;
    String decades;
    String kalpa;
    String kalpaCopy;
    String visor;
    String kularanjan;
    String resourceType;
    String appId;
    /**
     * Gallery views built since the last reset; onResume and each ad trigger in
     * ImageAdapter.getView set it back to 0.
     */
    int viewCount;
    String indicator;
    Activity active_activity;

    androidx.appcompat.app.AppCompatActivity activity;
    private ImageView preview;
    /**
     * Resource ids of the full-size images, indexed by gallery position; positions must line up
     * entry for entry with thumbIds.
     */
    private ArrayList<Integer> rawIds;

    private Gallery gallery;
    /**
     * When true, a new selection still cancels the pending decode but starts none.
     */
    boolean paused;

    /**
     * The decode started for the latest selection, or null once its result has been shown.
     */
    private ThumbnailTask loadTask;
    /**
     * Thumbnail resource ids; its size is the gallery's item count.
     */
    private ArrayList<Integer> thumbIds;
    /**
     * Bitmap currently shown in the preview, recycled when a newer decode replaces it.
     */
    private Bitmap currentBitmap;

    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    String empty;
    /**
     * Times onResume has run since onCreate; the first resume is skipped for preloading.
     */
    long resumeCount;
    /**
     * Ads shown through the adapter; zero selects the longer first threshold in getView.
     */
    long adLoads;
    /**
     * JPEG quality, 0 to 100, used by saveBitmap and shareBitmap; read once in onCreate.
     */
    int quality;
    String defaultQuality;

    /**
     * Writes the bitmap as a JPEG into the public Downloads folder, or into a subfolder when
     * category is not blank. A file with the same name is replaced. Errors are printed, and false
     * is returned.
     */
    private boolean saveBitmap(Bitmap bmp, String result_filename, String category) {

        String path = "";
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        //for category folder
        if (category != null && !category.equals("") && !category.trim().equals("")) {
            path = path + "/" + category;
        }

        File dir = new File(path);
        try {
            // mkdirs also creates missing parents; its result is not checked, so a folder that
            // cannot be made shows up as an exception from FileOutputStream below and a false
            // return.
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            File file = new File(dir, result_filename);
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream out = new FileOutputStream(file);
            // Bitmap.compress expects a quality between 0 and 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so a finishing
        // decode does not touch the preview of a destroyed activity.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }


    /**
     * Turns resource names from two string arrays into ids of type resourceType in package name
     * and appends them to rawIds and thumbIds. getIdentifier returns 0 for a name it cannot find,
     * and such names are skipped, so a list can end up shorter than its array. The gallery, the
     * preview and the save file name all index these lists and R.array.daamodar by the same
     * position, which holds only when every name resolves.
     */
    private void loadResourceIds(Resources res, String name, int rawArray, int thumbArray) {
        String[] rawList = res.getStringArray(rawArray);
        for (String entry : rawList) {
            int resId = res.getIdentifier(entry, resourceType, name);
            if (resId != 0) {
                rawIds.add(resId);
            }
        }

        String[] thumbList = res.getStringArray(thumbArray);
        for (String entry : thumbList) {
            int thumbResId = res.getIdentifier(entry, resourceType, name);
            if (thumbResId != 0) {
                thumbIds.add(thumbResId);
            }
        }
    }

    /**
     * Despite its name, decodes the full-size raw image at the gallery position passed to execute,
     * not the thumbnail, and hands it to the preview on the UI thread.
     */
    class ThumbnailTask extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        extremes host;

        ThumbnailTask(extremes context) {
            host = context;
            options = new BitmapFactory.Options();
            // Decodes as ARGB_8888 without dithering; the drawable is dithered when it is
            // displayed.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks a decode already running in BitmapFactory to stop early, and
         * cancel(true) interrupts the worker and marks the task cancelled.
         */
        void cancelLoad() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            // Running out of memory on a large image yields null, which onPostExecute ignores,
            // instead of crashing the worker.
            try {
                return BitmapFactory.decodeResource(
                        host.getResources(), host.rawIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }
            // options.mCancel is set by requestCancelDecode; a result from a load that was
            // cancelled after decoding finished is dropped and recycled.
            if (!isCancelled() && !options.mCancel) {
                // The old bitmap is freed as soon as the new one replaces it, so only one
                // full-size image stays held by the preview.
                if (currentBitmap != null) {
                    currentBitmap.recycle();
                }
                preview.setImageBitmap(b);
                currentBitmap = b;
                Drawable drawable = preview.getDrawable();
                // Bitmap filtering smooths the image when the ImageView scales it.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                preview.postInvalidate();
                // Marks that no decode is pending, so the next selection has nothing to cancel.
                loadTask = null;
            } else {
                b.recycle();
            }
        }
    }


    /**
     * The order matters: preferences are read before any view is set up, setContentView must come
     * before every findViewById, and both id lists are filled before the adapter is attached,
     * because getCount reads thumbIds.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        resumeCount = 0;
        adLoads = 0;
        // dude is called in the same order each time the activity is created.
        dude.digi(this);
        dude.init(this);
        dude.start(this, false);

        preferences = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
        editor = preferences.edit();
        empty = "";
        appname = preferences.getString("shravan", empty);
        decades = preferences.getString("crashes", empty);

        kalpa = preferences.getString("kalpa", empty);
        kalpaCopy = preferences.getString("kalpa", empty);
        // If "dandak" is missing, the string stored under "shravan" is parsed instead; whichever
        // string is chosen must be an integer, or parseInt throws and onCreate fails.
        defaultQuality = appname;
        quality = Integer.parseInt(preferences.getString("dandak", defaultQuality));
        visor = preferences.getString("visor", empty);
        kularanjan = preferences.getString("kularanjan", empty);

        // appname is reused here for "trading"; removing spaces gives appId, so "My App" becomes
        // "MyApp", which prefixes saved file names.
        appname = preferences.getString("trading", empty);
        appId = appname.replace(" ", "");
        resourceType = preferences.getString("tender", empty);
        indicator = preferences.getString("indicator", empty);
        viewCount = 0;

        editor = preferences.edit();
        editor.putString("avinash", decades);
        // Counts every creation of this activity in "homepages", starting from 0 when the key is
        // absent.
        editor.putLong("homepages", 1 + preferences.getLong("homepages", 0));
        editor.apply();

        preferences = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);

        // 24 is only the starting capacity; the list grows to whatever loadResourceIds adds.
        ArrayList<Integer> rawResources = new ArrayList<Integer>(24);
        rawIds = rawResources;

        // the application package is used to look up the resource ids
        String packageName = getApplication().getPackageName();

        setContentView(R.layout.gambheer);

        {
            Resources res = getResources();
            thumbIds = new ArrayList<Integer>(24);
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
            loadResourceIds(res, packageName, R.array.daamodar, R.array.input);
            gallery = (Gallery) findViewById(R.id.fame);
            gallery.setAdapter(new ImageAdapter(this));
            gallery.setOnItemSelectedListener(this);
            // With fling callbacks off, a fast fling fires onItemSelected only where it stops, so
            // no decode starts for each item passed on the way.
            gallery.setCallbackDuringFling(false);
        }

        findViewById(R.id.power).setOnClickListener(this);
        findViewById(R.id.openbsd).setOnClickListener(this);
        findViewById(R.id.aran).setOnClickListener(this);

        preview = (ImageView) findViewById(R.id.kauai);
    }

    /**
     * Keeps at most one decode pending: an unfinished earlier task is cancelled before a task for
     * the new position starts.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelLoad();
        }

        if (!paused) {
            loadTask = (ThumbnailTask) new ThumbnailTask(this).execute(position);

        }
    }

    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }

    public void onClick(View v) {
        final Bitmap bitmap;
        switch (v.getId()) {
            // On API 24 and above WallpaperManager can target the home and lock screens
            // separately, so the user picks in a dialog; older versions always set the system
            // wallpaper from the raw stream.
            case R.id.aran:
                // Set the wallpaper.

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // the below method will open a Dialog
                    showWallpaperDialog();
                } else {
                    int pos = gallery.getSelectedItemPosition();
                    try {
                        setWallpaper(getResources().openRawResource(rawIds.get(pos)));
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        Log.e("vaio", e.getMessage());
                    }
                    // These counters and the rate prompt run whether setWallpaper succeeded or
                    // threw.
                    editor = preferences.edit();
                    editor.putLong("drill", 1 + preferences.getLong("drill", 0));
                    editor.putString("micah", preferences.getString("wallpapers", empty));
                    editor.putLong("release", 1 + preferences.getLong("release", 0));
                    editor.apply();
                    preferences = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
                    Intent intent1 = new Intent(extremes.this, RatePromptActivity.class);
                    startActivity(intent1);
                }
                break;
            // Shares the selected image after storage permissions are granted; the full image is
            // decoded on the UI thread before the request.
            case R.id.openbsd:
                final MultiplePermissionsListener wallpaperListener;
                int i = gallery.getSelectedItemPosition();

                bitmap = BitmapFactory.decodeStream(activity.getResources().openRawResource(rawIds.get(i)));

                wallpaperListener = new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport permissions) {

                        // If any permission is denied, nothing is shared and no message is shown.
                        if (permissions.areAllPermissionsGranted()) {
                            shareBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest>
                                                                           permissions, PermissionToken token) {
                        // Continuing lets the system permission dialog appear again without an
                        // explanation screen.
                        token.continuePermissionRequest();
                    }
                };

                Dexter.withContext(activity)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(wallpaperListener)
                        .check();
                break;
            // Saves the selected image to the root of Downloads (empty category) under a name
            // built from appId, two preference strings and the resource name.
            case R.id.power:
                String extension;
                int pastPosition = gallery.getSelectedItemPosition();
                String prefix;
                int resourceId;
                MultiplePermissionsListener wallpaperListener1;
                String path;
                extension = preferences.getString("urinary", empty);
                prefix = preferences.getString("recruiting", empty);
                resourceId = rawIds.get(pastPosition);
                bitmap = BitmapFactory.decodeStream(activity.getResources().openRawResource(resourceId));

                String[] wallpapers;
                wallpapers = getResources().getStringArray(R.array.daamodar);
                // With appId "MyApp", prefix "_", name "sunset" and extension ".jpg", the file
                // becomes MyApp_sunset.jpg.
                path = appId + prefix + wallpapers[pastPosition] + extension;

                //permission
                wallpaperListener1 = new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport permissions) {

                        // saveBitmap only runs after the permissions check passes, so the counters
                        // and the rate prompt follow only a write that succeeded.
                        if (permissions.areAllPermissionsGranted() && saveBitmap(bitmap, path, "")) {
                            activity.getSharedPreferences("brandingdiscovers", MODE_PRIVATE).
                                    edit().putString("micah", preferences.
                                    getString("designer", empty) + path).apply();
                            final Intent intent = new Intent(activity, RatePromptActivity.class);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest>
                                                                           permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                };

                Dexter.withContext(activity)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(wallpaperListener1)
                        .check();
        }
    }

    /**
     * Decodes the selected full image and sets it as home ("home"), lock ("lock") or both
     * ("home_and_lock") wallpaper; any other value decodes the image but changes nothing. The null
     * crop hint means the whole bitmap is used, and false keeps it out of backup. After the
     * wallpaper is set, each case stores "wallpapers" into "micah", increments "drill" and
     * "release", and opens RatePromptActivity.
     */
    private void setWallpaperTo(String where) {
        int pos;
        Bitmap bitmap;
        String temp;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        pos = gallery.getSelectedItemPosition();
        bitmap = BitmapFactory.decodeStream(
                getResources().openRawResource(rawIds.get(pos)));

        try {
            switch (where) {
                case "home":
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    editor = preferences.edit();
                    temp = preferences.getString("wallpapers", empty);
                    editor.putString("micah", temp);
                    editor.putLong("drill", 1 + preferences.getLong("drill", 0));
                    editor.putLong("release", 1 + preferences.getLong("release", 0));
                    editor.apply();
                    preferences = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
                    startActivity(new Intent(this, RatePromptActivity.class));
                    break;
                case "lock":
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    editor = preferences.edit();
                    editor.putLong("drill", 1 + preferences.getLong("drill", 0));
                    temp = preferences.getString("wallpapers", empty);
                    editor.putString("micah", temp);
                    editor.putLong("release", 1 + preferences.getLong("release", 0));
                    editor.apply();
                    preferences = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
                    startActivity(new Intent(this, RatePromptActivity.class));
                    break;
                case "home_and_lock":
                    // Setting both screens takes two calls; if the second one throws, the home
                    // screen is already changed and the toast shows the error.
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    editor = preferences.edit();
                    editor.putLong("drill", 1 + preferences.getLong("drill", 0));
                    temp = preferences.getString("wallpapers", empty);
                    editor.putString("micah", temp);
                    editor.putLong("release", 1 + preferences.getLong("release", 0));
                    editor.apply();
                    preferences = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
                    startActivity(new Intent(this, RatePromptActivity.class));
                    break;
            }
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the target picker used on API 24 and above; each of the three buttons applies its
     * target and then closes the dialog, and close, Back or a tap outside only dismisses it.
     */
    private void showWallpaperDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.arhant);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(
                getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        Button lockScreen, homeAndLockScreen, real_text;
        ImageView close;

        lockScreen = (Button) dialog.findViewById(R.id.lock_screen);
        homeAndLockScreen = (Button) dialog.findViewById(R.id.home_and_lock_screen);
        real_text = (Button) dialog.findViewById(R.id.home_screen);
        close = (ImageView) dialog.findViewById(R.id.close);

        lockScreen.setOnClickListener(view -> {
            setWallpaperTo("lock");
            dialog.dismiss();
        });

        homeAndLockScreen.setOnClickListener(view -> {
            setWallpaperTo("home_and_lock");
            dialog.dismiss();
        });

        real_text.setOnClickListener(view -> {
            setWallpaperTo("home");
            dialog.dismiss();
        });
        close.setOnClickListener(view -> dialog.dismiss());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad pacing starts over whenever the activity comes back to the foreground.
        viewCount = 0;
        resumeCount += 1;

        // Skips the resume that directly follows onCreate, so preloading starts from the second
        // resume onward.
        if (resumeCount > 1) {

            final String becker = "becker";
            Gson gson;
            String jsonArray;
            SharedPreferences preferences = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
            preferences.getString("avinash", "");
            jsonArray = preferences.getString(becker, "");
            gson = new Gson();
            // "becker" must hold a JSON object: Gson returns null for an empty string, and the
            // field reads below would then throw.
            elem discoverySampledata = gson.fromJson(jsonArray, elem.class);

            dude.preload(activity, kularanjan, discoverySampledata.jasbeer11, kalpaCopy,
                    discoverySampledata.jasbeer12, kalpa, discoverySampledata.jasbeer13, false);

        }
    }

    // Inserts the bitmap into the media store and opens a share chooser for it.
    private void shareBitmap(Bitmap bitmap) {
        // The image goes through the media store so the share target receives a content uri
        // instead of a file path. A write failure is only printed, and the chooser still opens
        // with that uri.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream out = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    /**
     * Gallery adapter.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        extremes host;

        ImageAdapter(extremes context) {
            host = context;
            inflater = context.getLayoutInflater();
        }

        /**
         * The item count comes from thumbIds, so a position past the end of rawIds cannot be
         * selected only when both lists have the same length.
         */
        public int getCount() {
            return thumbIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Counts every view the gallery requests and triggers an ad after more than 32 views
         * before the first ad and more than 25 views after it. For example, counting from 0, the
         * first ad comes on the 33rd call and each later one on every 26th call. Views are reused
         * when the gallery passes a convertView, and the inflated layout's root must be an
         * ImageView for the casts to hold.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            viewCount++;
            if ((adLoads == 0 && host.viewCount > 32)
                    || (adLoads != 0 && host.viewCount > 25)) {

                final String becker = "becker";
                Gson gson;
                String jsonArray;
                SharedPreferences preferences = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
                jsonArray = preferences.getString(becker, "");
                gson = new Gson();
                elem discoverySampledata = gson.fromJson(jsonArray, elem.class);

                dude.showAd(activity, kularanjan, discoverySampledata.jasbeer11, kalpaCopy,
                        discoverySampledata.jasbeer12, kalpa, discoverySampledata.jasbeer13);

                adLoads++;
                // host is the enclosing activity, so this resets the same counter that the
                // increment above raises.
                host.viewCount = 0;
            }

            View v;
            int thumbResId = thumbIds.get(position);

            if (convertView == null) {
                v = (ImageView) inflater.inflate(R.layout.dwarakaa, parent, false);

            } else {
                v = (ImageView) convertView;
            }

            ImageView imageView = (ImageView) v;
            imageView.setImageResource(thumbResId);

            Drawable d = imageView.getDrawable();
            if (d != null) {
                // Dithering reduces banding when the thumbnail is drawn on screens with fewer
                // colours.
                d.setDither(true);
            } else {
                Log.e("brilliant", String.format("wicked", thumbResId, position));
            }

            return imageView;
        }
    }


}
