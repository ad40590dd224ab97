/*
 * Shows a prompt in one of three modes: rateMode records a rating and starts the Play review flow,
 * privilegesMode opens a URL built from preferences, and posterMode opens AppListActivity.
 * onCreate counts each showing in "set_or_save_count" and picks the mode from that count, the
 * "packers" count and dude.shownToday; it then calls dude.preload with preference strings and
 * fields of the Gson-parsed "becker" config. The "avinash" preference ties the lifecycle together:
 * onCreate and onDestroy write the "indicator" value, and the link and rating buttons write the
 * "noel" value. onResume finishes the screen when "avinash" holds one of its markers, and
 * otherwise preloads again.
 */
package com.ixroto.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class RatePromptActivity extends AppCompatActivity {

    SharedPreferences prefs;
    /**
     * Times the rating button was pressed, read from "packers"; rate mode can be picked, by the
     * rotation or by the dude.adsOn override, only while this is zero.
     */
    long packersCount;
    String saluteValue;
    String baptismValue;
    String nashvilleValue;
    String rohitasvaValue;
    /**
     * Showings of this screen across launches, incremented and saved in onCreate; its remainder
     * picks the mode.
     */
    long setCount;
    String bucketState;
    /**
     * The "indicator" value that onCreate and onDestroy write to "avinash".
     */
    String savedState;
    String kennedyValue;
    String hurricaneState;
    /**
     * Set to this in onCreate; the listeners and the review callback use it as their Activity.
     */
    Activity activity;
    /**
     * Exactly one of the three mode flags is true once onCreate has made its selection.
     */
    boolean rateMode;
    /**
     * Counts onResume calls for this instance only and is reset to zero in onCreate.
     */
    long resumeCount;
    boolean privilegesMode;
    boolean posterMode;
    /**
     * Becomes true once the rating button has run; after that the secondary button only closes the
     * screen.
     */
    boolean finished = false;

    /**
     * Asks Play for a review flow and launches it with the result. The empty completion listener
     * means the launched flow's outcome is never checked. When the request fails, the error text
     * is shown and openStorePage opens the store page for the same package instead.
     */
    private void requestInAppReview(String packagename) {

        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                // launchReviewFlow needs the ReviewInfo from this successful request, so the two
                // calls must run in this order.
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                });
            } else {
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                openStorePage(activity, packagename);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCount++;
        // skip the first resume, which follows onCreate
        if (resumeCount > 1) {
            SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
            Gson gson = new Gson();
            // "avinash" is read fresh here because other screens and the button handlers write it
            // while this one is paused.
            String remaking_prefs = prefs.getString("avinash", "");
            boolean check = true;

            // Matching any of the salute, visor or noel values closes the screen. This screen
            // writes the noel value before leaving for a link or the review, and AppListActivity
            // writes the salute value. Any other value re-runs dude.preload with the same
            // arguments onCreate used.
            if (remaking_prefs.equals(saluteValue) || remaking_prefs.equals(hurricaneState) || remaking_prefs.equals(bucketState)) {
                check = false;
            }

            if (check) {
                // The config is parsed again on each qualifying resume, so a "becker" value
                // changed in the meantime is used.
                String json_data_config = prefs.getString("becker", "");
                final elem config = gson.fromJson(json_data_config, elem.class);
                dude.preload(activity, rohitasvaValue, config.jasbeer21, baptismValue, config.jasbeer22, nashvilleValue, config.jasbeer23, false);
            }

            if (!check) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
        SharedPreferences.Editor ssa = prefs.edit();
        // Restores "avinash" to the "indicator" value, the same value onCreate seeds, before the
        // superclass teardown.
        ssa.putString("avinash", savedState);
        ssa.apply();
        super.onDestroy();
    }

    /**
     * Reads the store package and both URL prefixes on every call, unlike AppListActivity's copy,
     * which uses values cached at creation.
     */
    public void openStorePage(Context context, String packageWallet) {
        SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
        String base_app_package = prefs.getString("briefs", "");
        String base_url_app = prefs.getString("susan", "");
        String base_url_browser = prefs.getString("hazel", "");

        // Same selection as AppListActivity.openStorePage: only an activity of base_app_package is
        // started explicitly; otherwise the browser prefix plus the package is viewed.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(base_url_app + packageWallet));

        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(appIntent, 0);
        boolean app_found = false;

        for (ResolveInfo temp : list) {

            ActivityInfo activityInfo = temp.activityInfo;
            ApplicationInfo applicationInfo = activityInfo.applicationInfo;
            String packageName = applicationInfo.packageName;
            if (!packageName.equals(base_app_package)) {
                continue;
            }
            ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appIntent.setComponent(name);
            context.startActivity(appIntent);
            app_found = true;
            break;
        }

        if (!app_found) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(base_url_browser + packageWallet));
            context.startActivity(browserIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset here so that the resume following onCreate is the one onResume skips.
        resumeCount = 0;
        activity = this;
        prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
        packersCount = prefs.getLong("packers", 0);
        saluteValue = prefs.getString("salute", "");
        baptismValue = prefs.getString("baptism", "");
        bucketState = prefs.getString("noel", "");
        nashvilleValue = prefs.getString("nashville", "");

        setCount = prefs.getLong("set_or_save_count", 0);
        savedState = prefs.getString("indicator", "");
        kennedyValue = prefs.getString("pushing", "");
        hurricaneState = prefs.getString("visor", "");
        rohitasvaValue = prefs.getString("rohitasva", "");

        // Counting before the mode choice gives the first showing a count of 1, and 1 % 3 == 1
        // selects rate mode when the first branch below applies.
        setCount++;
        prefs.edit().putLong("set_or_save_count", setCount).apply();

        SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
        SharedPreferences.Editor ssa = prefs.edit();
        // Seeds "avinash" with the "indicator" value, so onResume re-runs dude.preload on return
        // unless a button or another screen has replaced the value.
        ssa.putString("avinash", savedState);
        ssa.apply();

        setContentView(R.layout.issuer);

        Button secondaryButton = findViewById(R.id.avant);
        RatingBar ratingBar = findViewById(R.id.dame);
        // Hidden by default and shown only in rate mode.
        ratingBar.setVisibility(View.GONE);

        TextView titleText = findViewById(R.id.specs);
        titleText.setText(prefs.getString("online", ""));

        TextView subtitleText = findViewById(R.id.snmp);
        subtitleText.setText(prefs.getString("micah", ""));
        privilegesMode = false;
        rateMode = false;
        posterMode = false;

        // rotate between the prompt modes based on how often this screen was shown
        if (dude.shownToday(this, kennedyValue) < 4 && packersCount == 0) {
            if ((setCount %3) == 1) {rateMode = true;  }
            if ((setCount %3) == 2) {privilegesMode = true;}
            if ((setCount %3) == 0) {posterMode = true;}
        } else {
            if ((setCount %2) == 1) {privilegesMode = true;}
            else {posterMode = true;}
        }

        // When dude.adsOn is false and no rating has been recorded, rate mode overrides the
        // rotation and only the facing button is left for closing.
        if (! dude.adsOn && packersCount == 0) {
            rateMode = true;
            posterMode = false;
            privilegesMode = false;
            secondaryButton.setVisibility(View.GONE);
        }

        if (rateMode) {
            ratingBar.setVisibility(View.VISIBLE);
            // From the fourth showing, for example setCount 4 where 4 % 3 == 1, rate mode hides
            // the secondary button and leaves facing and presently.
            if (setCount > 3) {
                secondaryButton.setVisibility(View.GONE);
            }
        }

        TextView messageText = findViewById(R.id.rebels);
        // The modes are exclusive, so exactly one of the three message keys fills the text.
        if (privilegesMode) {
            messageText.setText(prefs.getString("juliet", ""));
        }

        if (posterMode) {
            messageText.setText(prefs.getString("xhtml", ""));
        }
        if (rateMode) {
            messageText.setText(prefs.getString("hearts", ""));
        }

        Gson gson = new Gson();
        String json_data_config = prefs.getString("becker", "");
        // Gson fills an elem from the "becker" JSON; its jasbeer21 to jasbeer23 fields are passed
        // to dude alongside the three preference strings.
        final elem config_obj = gson.fromJson(json_data_config, elem.class);

        // The trailing false and the argument order match the call that onResume repeats.
        dude.preload(activity, rohitasvaValue, config_obj.jasbeer21, baptismValue, config_obj.jasbeer22, nashvilleValue, config_obj.jasbeer23, false);

        Button facing = findViewById(R.id.facing);
        facing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without writing "avinash"; onDestroy then restores the "indicator" value.
                activity.finish();
            }
        });

        secondaryButton.setText(prefs.getString("grounded", ""));
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (finished) {
                    activity.finish();
                }
                else {
                    SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
                    Gson gson = new Gson();
                    String json_data_config = prefs.getString("becker", "");
                    final elem config_obj = gson.fromJson(json_data_config, elem.class);
                    // The config is read again at click time and passed in the same order as in
                    // the preload call.
                    boolean done = dude.showAd(activity, rohitasvaValue, config_obj.jasbeer21, baptismValue, config_obj.jasbeer22, nashvilleValue, config_obj.jasbeer23);
                    // A false result from showAd closes the screen; true leaves it open.
                    if (!done) {
                        activity.finish();
                    }

                }

            }
        });

        Button presently = findViewById(R.id.presently);
        presently.setText(prefs.getString("mist", ""));
        presently.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The "noel" marker is written before leaving, so onResume finishes this screen
                // when the user comes back from the link.
                if (privilegesMode) {
                    SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
                    SharedPreferences.Editor ss = prefs.edit();
                    ss.putString("avinash", bucketState);
                    ss.apply();
                    String target = RatePromptActivity.this.prefs.getString("enjoyment", "");
                    openLink(target);
                }

                // No marker is written here; AppListActivity writes the salute value into
                // "avinash", which onResume matches on return.
                if (posterMode) {
                    activity.startActivity(new Intent(activity, AppListActivity.class));
                }

                if (rateMode) {
                    SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
                    SharedPreferences.Editor ss = prefs.edit();
                    ss.putString("avinash", bucketState);
                    ss.apply();

                    SharedPreferences pref = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
                    SharedPreferences.Editor edi = pref.edit();
                    // Raising "packers" above zero keeps later showings out of rate mode, since
                    // both rate paths in onCreate require a count of zero.
                    edi.putLong("packers", packersCount + 1L);
                    edi.apply();

                    String appPackage = getPackageName();
                    // Below Lollipop the store page is opened directly; from Lollipop on, the
                    // in-app review is requested, and a failed request falls back to the store
                    // page.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        openStorePage(activity, appPackage);
                    } else {
                        requestInAppReview(appPackage);
                    }

                    // The screen then turns into a back-only view, and the secondary button's
                    // click handler sees finished as true and just closes.
                    secondaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setText("BACK");
                    secondaryButton.setBackgroundResource(R.drawable.conviction);
                    ratingBar.setVisibility(View.GONE);
                    messageText.setVisibility(View.GONE);
                    presently.setVisibility(View.GONE);

                    finished = true;
                }
            }
        });
    }

    /**
     * Builds the URL from one of two prefixes: an all-digit target such as "12345" gets the
     * "izhar" prefix, and any other target gets the "shantanu" prefix; the target is appended
     * unchanged.
     */
    private void openLink(String out) {
        SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
        String urlMain;
        if (TextUtils.isDigitsOnly(out)) {
            urlMain = prefs.getString("izhar", "") + out;
        } else {
            urlMain = prefs.getString("shantanu", "") + out;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlMain)));
    }
}
