/*
 * Shows a list of eight entries whose name and action texts come from the "brandingdiscovers"
 * preferences, and whose icons each open a store page for a package name read from those
 * preferences when clicked. onCreate caches the store package and the two URL prefixes that
 * openStorePage uses: it starts the matching store activity, or views a browser URL when no store
 * activity matches. onCreate and onDestroy both write the "salute" value into "avinash", the key
 * that RatePromptActivity.onResume reads to decide whether to close itself when the user comes
 * back.
 */
package com.ixroto.wallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class AppListActivity extends AppCompatActivity {

    SharedPreferences prefs;
    /**
     * Fallback for every lookup below, so a missing key yields an empty label or an empty package
     * name.
     */
    String defaultValue;
    /**
     * Copied from "salute" in onCreate and written to "avinash" both when the screen is created
     * and when it is destroyed.
     */
    String saluteValue;
    String appUrlPrefix;
    /**
     * openStorePage accepts only an activity that belongs to this package.
     */
    String storePackage;
    String webUrlPrefix;

    /**
     * Same resolution as RatePromptActivity.openStorePage, but it uses the prefixes and store package
     * cached in onCreate.
     */
    public void openStorePage(Context context, String packageWallet) {

        // For a package "com.a.b" the URI is appUrlPrefix followed directly by "com.a.b", with no
        // separator added.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrlPrefix + packageWallet));
        // Lists every installed activity that can view the URI; the loop below picks one of these.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(appIntent, 0);
        boolean app_found = false;

        for (ResolveInfo temp : list) {

            ActivityInfo activityInfo = temp.activityInfo;
            ApplicationInfo applicationInfo = activityInfo.applicationInfo;
            String packageName = applicationInfo.packageName;
            // Activities of any other package are skipped, so a different app that also handles
            // the URI is never chosen.
            if (!packageName.equals(storePackage)) {
                continue;
            }
            ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            // NEW_TASK allows starting from a Context that is not an Activity;
            // RESET_TASK_IF_NEEDED and CLEAR_TOP make an already running store task come up at the
            // target activity rather than where it was left.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Setting the component makes the intent explicit, so no app chooser appears.
            appIntent.setComponent(name);
            context.startActivity(appIntent);
            app_found = true;
            // Stops at the first matching activity; app_found keeps the browser fallback from also
            // running.
            break;
        }

        if (!app_found) {
            // The same package name, appended to the web prefix instead.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix + packageWallet));
            context.startActivity(browserIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dominant);

        Button top = findViewById(R.id.hydraulic);
        // Closing here still runs onDestroy, which writes the salute value again.
        top.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // The icon listeners read their package keys from this file when clicked rather than now,
        // so keys written after the screen opened are still used.
        prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
        defaultValue = "";
        saluteValue = prefs.getString("salute", "");
        storePackage = prefs.getString("briefs", defaultValue);
        appUrlPrefix = prefs.getString("susan", defaultValue);
        webUrlPrefix = prefs.getString("hazel", defaultValue);

        // Writing the salute value into "avinash" lets RatePromptActivity.onResume match it and
        // finish once the user returns from this list; apply updates the in-memory value at once
        // and saves it to disk in the background.
        SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
        SharedPreferences.Editor ssa = prefs.edit();
        ssa.putString("avinash", saluteValue);
        ssa.apply();

        TextView name1 = findViewById(R.id.liquor);
        // Each of the eight entries shows its own name key, while every action label comes from
        // the same "irons" key.
        name1.setText(prefs.getString("award", defaultValue));

        TextView desc1 = findViewById(R.id.abhidi);
        desc1.setText(prefs.getString("brokeback", defaultValue));

        TextView action1 = findViewById(R.id.pharma);
        action1.setText(prefs.getString("irons", defaultValue));

        // Icons one to eight map to the keys week, little, bloom, wealthy, morton, circulated,
        // sameen and pamela, in that order.
        ImageView icon1 = findViewById(R.id.voyeur);
        icon1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(AppListActivity.this, prefs.getString("week", defaultValue));
            }
        });

        TextView name2 = findViewById(R.id.analogue);
        name2.setText(prefs.getString("robbie", defaultValue));

        TextView action2 = findViewById(R.id.root);
        action2.setText(prefs.getString("irons", defaultValue));

        ImageView icon2 = findViewById(R.id.stripes);
        icon2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(AppListActivity.this, prefs.getString("little", defaultValue));
            }
        });

        TextView name3 = findViewById(R.id.terms);
        name3.setText(prefs.getString("valleys", defaultValue));

        TextView action3 = findViewById(R.id.domino);
        action3.setText(prefs.getString("irons", defaultValue));

        ImageView icon3 = findViewById(R.id.housewife);
        icon3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(AppListActivity.this, prefs.getString("bloom", defaultValue));
            }
        });

        TextView name4 = findViewById(R.id.shortest);
        name4.setText(prefs.getString("cooked", defaultValue));

        TextView action4 = findViewById(R.id.sponsoring);
        action4.setText(prefs.getString("irons", defaultValue));
        ImageView icon4 = findViewById(R.id.evacuation);
        icon4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(AppListActivity.this, prefs.getString("wealthy", defaultValue));
            }
        });

        TextView name5 = findViewById(R.id.reciprocal);
        name5.setText(prefs.getString("jatin", defaultValue));

        TextView action5 = findViewById(R.id.honour);
        action5.setText(prefs.getString("irons", defaultValue));
        ImageView icon5 = findViewById(R.id.twentieth);
        icon5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(AppListActivity.this, prefs.getString("morton", defaultValue));
            }
        });

        TextView name6 = findViewById(R.id.pari);
        name6.setText(prefs.getString("rasesh", defaultValue));

        TextView action6 = findViewById(R.id.windshield);
        action6.setText(prefs.getString("irons", defaultValue));
        ImageView icon6 = findViewById(R.id.skating);
        icon6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(AppListActivity.this, prefs.getString("circulated", defaultValue));
            }
        });

        TextView name7 = findViewById(R.id.melt);
        name7.setText(prefs.getString("wasan", defaultValue));

        TextView action7 = findViewById(R.id.middot);
        action7.setText(prefs.getString("irons", defaultValue));
        ImageView icon7 = findViewById(R.id.radheshyam);
        icon7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(AppListActivity.this, prefs.getString("sameen", defaultValue));
            }
        });

        TextView name8 = findViewById(R.id.jose);
        name8.setText(prefs.getString("lately", defaultValue));

        TextView action8 = findViewById(R.id.sukumar);
        action8.setText(prefs.getString("irons", defaultValue));
        ImageView icon8 = findViewById(R.id.fighting);
        icon8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(AppListActivity.this, prefs.getString("pamela", defaultValue));
            }
        });

        RelativeLayout mainLayout = findViewById(R.id.mainLL);
        mainLayout.setBackgroundColor(Color.BLACK);

    }

    /**
     * Its View parameter matches the signature Android needs for an onClick handler named in a
     * layout.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Writes the salute value again before the superclass teardown, so "avinash" holds it even
        // if another screen replaced it while this list was open.
        SharedPreferences prefs = getSharedPreferences("brandingdiscovers", MODE_PRIVATE);
        SharedPreferences.Editor ssa = prefs.edit();
        ssa.putString("avinash", saluteValue);
        ssa.apply();
        super.onDestroy();
    }

}
