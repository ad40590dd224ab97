/*
 * Shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads, choosing among three
 * name/config pairs by today's show and click counts kept in the "brandingdiscovers" preferences.
 * digi decodes a raw resource into those preferences. init reads the settings, initializes the
 * SDKs, resets the guards and seeds a random "displayed" value per name. start makes sure a local
 * config JSON exists, runs preloadFromConfig (which sets adsOn and dialing and calls preload), and
 * then checks a Firebase version to upload defaults or download a newer config. preload and showAd
 * pick a pair and call load, which keeps the current network, unit, name and config in static
 * fields that every callback, isReady and show read, so one load or show runs at a time per
 * process.
 */
package com.ixroto.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Every member is static, so there is one mediation state per process, shared by every Activity
 * handed in. Fields such as buyer, makarand and kuvam keep the last Activity passed. init must run
 * before the other entry points, because it sets plat, survive and the network names they compare
 * against.
 */
public class dude {
    private static SharedPreferences techs;
    /**
     * Set by the AdMob load callback and cleared by load, by onAdShowedFullScreenContent and by
     * onAdFailedToLoad, so a non-null value means a loaded AdMob ad that has not been put on
     * screen.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;

    private static boolean amal = false;

    /**
     * Set true only in the AdMob onAdLoaded callback and cleared only by load. isReady also
     * requires admobInterstitial to be non-null, which is what turns false after a show.
     */
    private static boolean admobLoaded = false;

    /**
     * The config that preload chose, or null when no pair qualified.
     */
    private static SettingsParser vermont;
    /**
     * Network name of the current load, taken from config.safeguard. isReady compares it with the
     * requested network. preload sets it to null when nothing qualifies.
     */
    private static String baby;
    private static String unityNetwork;


    /**
     * Set true by the Unity load callback. It is cleared by load, and by show just before
     * UnityAds.show.
     */
    private static boolean unityLoaded = false;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Read from "mcse" in init and appended to error log messages.
     */
    private static String athletics;

    /**
     * Unit id of the current load (config.nigel). For Unity it holds the game and placement ids
     * joined by "#", which load splits.
     */
    private static String entities;

    /**
     * Activity used by load for the SDK load calls.
     */
    private static Activity buyer;
    /**
     * Last Activity given to isReady, showAd or load. The ad callbacks use it for preferences and
     * as the activity passed to show.
     */
    private static Activity makarand;
    /**
     * Show-in-progress guard. show sets it before showing, each network's show, click or dismiss
     * callbacks clear it, and init resets it.
     */
    private static boolean regis;
    private static Activity endless;
    /**
     * Load-in-flight guard checked at the top of load.
     */
    private static boolean loading;

    /**
     * showWhenLoaded of the latest load. The load callbacks read it to decide whether to show at
     * once, and it is passed back to preload on retries.
     */
    private static boolean bridge;



    /**
     * Name of the current load. show counts impressions under it, and the failure callbacks mark
     * it as exhausted.
     */
    private static String swell;
    /**
     * Name belonging to the config preload chose, or " " when none qualified.
     */
    private static String accounted;
    /**
     * Context for the toasts in isReady and show. It is set in showAd, so toasts from those
     * methods need showAd to have run at least once.
     */
    private static Context alive;

    /**
     * True only when the system reports an active network that is connected. A null active network
     * counts as offline.
     */
    private static boolean isOnline(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }
    /**
     * Config chosen for showing. preload sets it to its own choice, and showAd then replaces it
     * with what its own selection finds, or with null.
     */
    private static SettingsParser impacts;
    /**
     * Name belonging to impacts in showAd, or " " when no pair qualified.
     */
    private static String superpages;


    // True when the requested ad network/unit is the one already loaded and ready to show.
    private static boolean isReady(Activity activity, String safeguard, String standards) {
        // makarand is updated before any check, so even a false result redirects later callbacks
        // to this activity.
        makarand = activity;
        if (baby == null){
            return false;
        }
        if (!baby.equals(safeguard)){
            return false;
        }
        // load sets baby and entities together and preload clears them together, so once baby has
        // matched, entities holds the unit of that same load.
        if (!entities.equals(standards)){
            return false;
        }
     if (buyer== null) {
         return false;
     }
        if (activity == null) {
            return false;
        }
        try {
            if (camel == 0) {
                return false;
            }
            // Each network reports readiness its own way: AdMob through admobLoaded (set on load),
            // Facebook through isAdLoaded, and Unity through unityLoaded (set on load).
            if (safeguard.equals(admobNetwork)) {
                if (admobInterstitial == null){
                    return false;
                }
              return admobLoaded;
            } else if (safeguard.equals(facebookNetwork)) {
                if (facebookInterstitial== null) {
                    return false;
                }
                return facebookInterstitial.isAdLoaded();
            } else if (safeguard.equals(unityNetwork)) {
                // A Unity ad is only reported ready after load has created unityShowListener,
                // which happens only when the unit splits into game and placement ids.
                if (unityShowListener == null){
                    return false;
                }
                return unityLoaded;
            }
        }
        catch(Exception e) {
            Log.e("bored", e.getMessage()+athletics);
            if (dialing) {
                Toast.makeText(alive, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return false;
    }

    // Number of ads shown today for the given name.
    public static long shownToday(Activity activity, String name) {

        // The key is "rental", then today's date from java.sql.Date with its dashes removed (eight
        // digits in the default time zone), then the name. A name "x" reads "rental" plus those
        // digits plus "x". A fresh day gives a new key, so counts restart at 0 every day.
        activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
        // This must build the same key that show writes: the "rental" prefix, the date
        // without dashes, then the name. It returns 0 when nothing was shown today.
        String date = new Date(System.currentTimeMillis()).toString();
        if (date==null){
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date= f.format(new java.util.Date());
        }
        date = "rental"+date.replace("-", "")+name;
        return activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE).getLong(date, 0);
    }

    /**
     * Placement id taken from the second "#" part of a Unity unit. UnityAds.show uses it as well.
     */
    private static String unityPlacementId ="";
    /**
     * Created by load for Unity units. show passes it to UnityAds.show, and isReady treats null as
     * not ready.
     */
    private static IUnityAdsShowListener unityShowListener;
    private static  String unityGameId= "";



    /**
     * Version of the local config: 0 while none is stored, otherwise the "localities" value.
     */
    private static Long satyaki;

    /**
     * Remote version read from "greens" in start. When the remote has none, it becomes survive
     * after the defaults are uploaded.
     */
    private static Long courses;

    // Counts a request and returns false when an ad should be shown for it.
    private static boolean isNotDue(Activity activity, String name, long limitDaily, long times, long chances) {
        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Long currentNumber = prefs.getLong("mcbride"+name,0);
        currentNumber++;
        editor.putLong("mcbride"+name,currentNumber);
        editor.apply();
        // "displayed" plus name is written only by init, as a random number from 1 to its times
        // value, so it stays fixed until the next init.
        Long adsShownNumber = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE).getLong("displayed"+name, 0);
        Long gap = currentNumber-limitDaily-1;
        // The gap check runs only once currentNumber > limitDaily, so a negative gap is never
        // tested.
        if (currentNumber > limitDaily && (gap % times == 0) && adsShownNumber < chances) {
            return false;
        }
        return true;
    }

    private static int amino;
    private static String annual;


    /**
     * Stores loved for preloadFromConfig, makes sure a local config exists, preloads, and then, if online,
     * compares the remote version with the local one.
     */
    public static void start(Activity activity, boolean loved) {
        // init runs first so that plat, survive and the network names are set before the config
        // check below uses them.
        init(activity);
        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        satyaki = 0L;
        String json = prefs.getString("becker", plat);
        kuvam = activity;
        // loved is stored so preloadFromConfig can pass it as showWhenLoaded, including when
        // downloadConfig reruns it later from a callback.
        dude.loved = loved;
        if (!json.equals(plat)) {
            satyaki=prefs.getLong("localities",0);
        }
       // Version 0 means no local config. writeDefaultConfig writes the defaults with version survive.
       if (satyaki == 0) {
           writeDefaultConfig(activity);
           satyaki =survive;
       }
       // The preload uses the local config and runs before the online check, so an offline start
       // still loads ads. The Firebase version check is the only step that needs a connection.
       preloadFromConfig(activity);
        if (!isOnline(activity)) {
            return;
        }
       try {
           courses= null ;
           FirebaseApp.initializeApp(activity);

           // orioles must be set before the listener fires, because uploadDefaultConfig and downloadConfig use
           // it.
           orioles = FirebaseDatabase.getInstance();
           // The database path is the "willard" value followed by the "prayer" value. downloadConfig and
           // uploadDefaultConfig build the same path.
           String path = prefs.getString("willard", plat);
           path+=prefs.getString("prayer", plat);
           DatabaseReference myRef = orioles.getReference(path);
           // Only the "greens" child is read here. downloadConfig fetches the whole node later if
           // it is needed.
           myRef.child("greens").addListenerForSingleValueEvent(new ValueEventListener() {
               @Override
               public void onDataChange(DataSnapshot snapshot) {
             courses = snapshot.getValue(Long.class);
             if (courses == null) {
                 // A missing remote version means no remote config exists, so the local defaults
                 // are written there and the remote version is taken as survive.
                 uploadDefaultConfig(kuvam);
                 courses = survive;
             }
                 // With a local version of 3 and a remote version of 5, downloadConfig runs. When
                 // the upload branch has just set courses to survive and the local version is also
                 // survive, nothing is downloaded.
                 if (courses >satyaki) {
                    downloadConfig(kuvam);
                 }
               }

               @Override
               public void onCancelled(DatabaseError error) {

                   if (dialing) {
                       Toast.makeText(kuvam, error.getMessage(), Toast.LENGTH_LONG).show();
                   }
               }
           });

       }catch (Exception e) {
           if (dialing) {
               Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
           }
       }
    }


    /**
     * Returns true when it either started a load or showed an ad, and false when ads are off, no
     * pair qualifies, the ad isn't due yet, or the show threw.
     */
    public static boolean showAd(Activity activity, String name1, String config1, String name2,
                                  String config2, String name3, String config3)
    {
        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

        makarand = activity;
        // Null configs become empty strings before SettingsParser sees them.
        if (config1 == null) {
                config1 = "";
        }
        SettingsParser l = new SettingsParser(config1);
        if (config2 == null) {
            config2= "";
        }
        SettingsParser xl = new SettingsParser(config2);
        if (config3 == null) {
            config3= "";
        }
        SettingsParser xxl = new SettingsParser(config3);
            prefs.getLong("packers", 0);
            // adsOn is set at random by preloadFromConfig. When it is false, showAd does nothing
            // and returns false.
            if (adsOn) {
                long shown = shownToday(activity, name1);
                long clicks = clicksToday(activity, name1);
                // The earlier choice is discarded, so if no pair qualifies now, impacts stays null
                // and nothing loads or shows.
                impacts = null;
                superpages = " ";
                // Same selection rule as preload, but here the result leads to an immediate show.
                if (!l.nigel.equals("") && shown < l.maxShows && clicks < l.maxClicks) {
                    impacts = l;
                    superpages = name1;
                } else {
                    shown = shownToday(activity, name2);
                    clicks = clicksToday(activity, name2);
                    if (!xl.nigel.equals("") && shown < xl.maxShows && clicks < xl.maxClicks) {
                        impacts = xl;
                        superpages = name2;
                    } else {
                        shown = shownToday(activity, name3);
                        clicks = clicksToday(activity, name3);
                        if (!xxl.nigel.equals("") && shown < xxl.maxShows   && clicks < xxl.maxClicks) {
                            impacts = xxl;
                            superpages = name3;
                        }
                    }
                }

            if (impacts != null) {
                // When the chosen unit is not the one loaded, a load starts with showWhenLoaded
                // true and showAd reports true although nothing is on screen yet. The load
                // callback then shows the ad if isNotDue allows it. load itself returns at once
                // while another load is in flight.
                if (!isReady(activity, impacts.safeguard, impacts.nigel)) {
                    load(impacts, activity, superpages, true);
                    return true;
                }
                // Only an ad that is already loaded goes through isNotDue. It is shown when
                // isNotDue returns false.
                boolean notDue = isNotDue(activity, superpages, impacts.stretches, impacts.approached, impacts.recognize);
                if (!notDue) {
                    try {
                      endless = activity;
                      // alive is set here so the toasts in show and isReady have a context.
                      alive = activity.getApplicationContext();
                      show(activity, impacts.safeguard, superpages);
                      return true;
                  } catch (Exception e) {
                      Log.e("bored", e.getMessage() + athletics);
                      if (dialing) {
                          Toast.makeText(alive, e.getMessage(), Toast.LENGTH_LONG).show();
                      }
                      return false;
                  }
              }
          }
      }
        return false;
    }


    private static String ideas;


    private static String effort;

    /**
     * Returns the name last passed to show, which is also the name the click callbacks count
     * under.
     */
    public static String guided() {
        return  ideas;
    }

    private static String facebookNetwork;

    /**
     * Number of load calls since init set it to zero.
     */
    private static int camel;

    private static String quicker;

    private static void show(Activity activity, String safeguard, String name) {
        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
        // The shown name is kept in ideas so the click callbacks add to that name's "times"
        // counter, which clicksToday reads as today's clicks.
        dude.ideas = name;
        try {

            // The "visor" value is copied to "avinash" for a known network even when the regis
            // guard then stops the show.
            String cases = prefs.getString("visor",plat);
            if (safeguard.equals(admobNetwork)) {
                if (admobInterstitial == null){
                    return;
                } else {
                    prefs.edit().putString("avinash", cases).apply();

                }
                // regis blocks a second show while one is in progress. Only that network's show
                // callbacks clear it. If none of them fire, nothing more is shown until init
                // resets it.
                if(regis) {
                    return;
                }
                regis = true;

                // Two impression counters go up for today: one under swell, the name of the
                // current load, and a total under the name stored in "pushing". shownToday reads
                // them by name against maxShows.
                SharedPreferences.Editor editor = prefs.edit();
                String date = new Date(System.currentTimeMillis()).toString();
                if (date==null){
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd",  Locale.getDefault());
                    date= f.format(new java.util.Date());
                }
                date = date.replace("-","");
                String codeKey = "rental"+date+swell;
                long count = prefs.getLong(codeKey, 0);
                count++;
                editor.putLong(codeKey, count);
                String codeKey2 = "rental"+date+prefs.getString("pushing", plat);
                count = prefs.getLong(codeKey2, 0);
                count++;
                editor.putLong(codeKey2, count);
                editor.apply();
                // The ad is shown only after the counters are stored, so a show that fails later
                // still counts toward today's cap.
                admobInterstitial.show(activity);
            } else if (safeguard.equals(facebookNetwork)) {
                if (facebookInterstitial== null) {
                    return;
                }

                prefs.edit().putString("avinash", cases).apply();

                if (regis) {
                    return;
                }
                regis = true;
                SharedPreferences.Editor editor = prefs.edit();
                String date = new Date(System.currentTimeMillis()).toString();
                if (date==null){
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    date= f.format(new java.util.Date());
                }
                date = date.replace("-","");
                String codeKey = "rental"+date+swell;
                long count = prefs.getLong(codeKey, 0);
                count++;
                editor.putLong(codeKey, count);
                String codeKey2 = "rental"+date+prefs.getString("pushing", plat);
                count = prefs.getLong(codeKey2, 0);
                count++;
                editor.putLong(codeKey2, count);
                editor.apply();
                facebookInterstitial.show();
            } else if (safeguard.equals(unityNetwork)) {
                prefs.edit().putString("avinash", cases).apply();

                if (regis) {
                    return;
                }
                regis = true;
                SharedPreferences.Editor editor = prefs.edit();
                String date = new Date(System.currentTimeMillis()).toString();
                if (date==null){
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    date= f.format(new java.util.Date());
                }
                date = date.replace("-","");
                String codeKey = "rental"+date+swell;
                long count = prefs.getLong(codeKey, 0);
                count++;
                editor.putLong(codeKey, count);
                String codeKey2 = "rental"+date+prefs.getString("pushing", plat);
                count = prefs.getLong(codeKey2, 0);
                count++;
                editor.putLong(codeKey2, count);
                editor.apply();
                // Passing unityShowListener makes the Unity show callbacks clear regis and record clicks. A
                // shown placement is spent, so unityLoaded is cleared and showAd starts a new load.
                unityLoaded = false;
                UnityAds.show(activity, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);

            } else {
                // An unknown network only produces a toast with the "deserve" text when dialing is
                // on.
                if (dialing) {
                    Toast.makeText(alive, prefs.getString("deserve",plat), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            Log.e("bored", e.getMessage());
            if (dialing) {
                Toast.makeText(alive, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Fallback value used when "dandak" or "chrysler" is missing, read from "shravan".
     */
    private static String sharks;


    public static void init(Activity activity) {

        // SDK initialization finishes asynchronously, and the empty listener means nothing here
        // waits for it before loading.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AudienceNetworkAds.initialize(activity);

        // plat is null until this line, so any method that passes plat as a preferences default or
        // compares with it must run after init.
        plat = "";
        quicker = "-";
        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

        sharks = prefs.getString("shravan", plat);

        // "dandak" (falling back to the "shravan" value) must be a decimal integer. It is parsed
        // twice, as times and as survive, and a non-number throws NumberFormatException out of
        // init. times must also be positive, because nextInt below throws otherwise.
        int times = Integer.parseInt(prefs.getString("dandak", sharks));
        // survive is the version given to the default config, both locally in writeDefaultConfig
        // and remotely in uploadDefaultConfig.
        survive= Long.parseLong(prefs.getString("dandak", sharks));
        // Eighteen ad names are read here, each from its own key. Each one gets its own random
        // "displayed" value below.
        String codeKey = prefs.getString("remedial", plat);
        String codeKey2 = prefs.getString("baptism", plat);
        String codeKey3 = prefs.getString("giovanni", plat);
        String codeKey4 = prefs.getString("spectra", plat);
        String codeKey5 = prefs.getString("sushanta", plat);
        String codeKey6 = prefs.getString("orders", plat);
        String codeKey7 = prefs.getString("carroll", plat);
        String codeKey8 = prefs.getString("memoirs", plat);
        String codeKey9 = prefs.getString("kaiser", plat);
        String codeKey10 = prefs.getString("manik", plat);
        String codeKey11 = prefs.getString("graduate", plat);
        String codeKey12 = prefs.getString("nashville", plat);
        String codeKey13 = prefs.getString("kalpa", plat);
        String codeKey14 = prefs.getString("spades", plat);
        String codeKey15 = prefs.getString("rohitasva", plat);
        String codeKey16 = prefs.getString("kularanjan", plat);
        String codeKey17 = prefs.getString("fingering", plat);
        String codeKey18 = prefs.getString("iron", plat);
        // Clears the load and show guards and turns ads on until preloadFromConfig decides otherwise.
        loading = false;
        adsOn = true;
        regis = false;
        dialing = false;

        SharedPreferences.Editor editor = prefs.edit();
        // These three counters are set back to zero on every init.
        editor.putLong("letters", 0);
        editor.putLong("drill", 0);
        editor.putLong("fold", 0);

        // Each draw lies from 1 to times. With times 3 and a unit whose chances is 2, a name that
        // draws 2 or 3 never passes isNotDue until a later init draws again.
        Random rand = new Random();
        long randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey9, randomNumber);
        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey12, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey13, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey2, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey7, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey3, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey5, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey18, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey10, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey17, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey15, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey16, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey4, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey14, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey6, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey8, randomNumber);

        randomNumber = rand.nextInt(times)+1;

        editor.putLong("displayed"+codeKey11, randomNumber);
        editor.apply();
        // With camel at zero, isReady reports nothing ready until load runs.
        camel = 0;

        // Log suffix appended to error messages in isReady, showAd and load.
        athletics = prefs.getString("mcse", plat);
        sharks = prefs.getString("shravan", plat);
        // These are the network names compared with a config's safeguard: admobNetwork selects the
        // AdMob branch, facebookNetwork the Facebook branch, and unityNetwork the Unity branch.
        unityNetwork = prefs.getString("vinyl", plat);
        admobNetwork = prefs.getString("without", plat);
        // chrysler must parse as an int, or init throws NumberFormatException here after the
        // preferences above have been written.
        amino = Integer.parseInt(prefs.getString("chrysler", sharks));
        facebookNetwork = prefs.getString("outfit", plat);
        // Same local-config check as in start. Once it has run, start finds "becker" set and reads
        // the stored version instead of writing the defaults again.
        satyaki = 0L;
        String json = prefs.getString("becker", plat);
        if (!json.equals(plat)) {
            satyaki=prefs.getLong("localities",0);
        }
        if (satyaki == 0) {
            writeDefaultConfig(activity);
            satyaki =survive;
        }
    }


    private static String admobNetwork;

    /**
     * Builds the default config object from the decoded preferences and stores it as JSON in
     * "becker" with version survive in "localities", replacing any stored config. "swapnil",
     * "unveiled", "science" and "frequent" must hold decimal numbers, because a missing key parses
     * the empty plat and throws NumberFormatException.
     */
    private static void writeDefaultConfig(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
        elem designer = new elem();

        designer.jasbeer14 = prefs.getString("victory14", "");
        designer.jasbeer26 = prefs.getString("victory26", "");
        designer.jasbeer35 = prefs.getString("victory35", "");

        designer.layers = Long.parseLong(prefs.getString("swapnil", plat));
        designer.kaunteya = Long.parseLong(prefs.getString("unveiled", plat));
        designer.jasbeer33 = prefs.getString("victory33", "");
        designer.jasbeer16 = prefs.getString("victory16", "");
        // edmonton becomes the ad percentage that preloadFromConfig tests, and shaheen the value
        // compared with "inflation" to switch dialing on.
        designer.edmonton = Long.parseLong(prefs.getString("science", plat));
        designer.jasbeer23 = prefs.getString("victory23", "");
        designer.jasbeer15 = prefs.getString("victory15", "");
        designer.jasbeer13 = prefs.getString("victory13", "");
        designer.elective = 0L;
        designer.jasbeer32 = prefs.getString("victory32", "");
        designer.lexar = prefs.getString("gyms", plat);
        designer.republic = Long.parseLong(prefs.getString("frequent", plat));
        designer.jasbeer25 = prefs.getString("victory25", "");
        designer.jasbeer12 = prefs.getString("victory12", "");
        designer.jasbeer36 = prefs.getString("victory36", "");
        designer.jasbeer22 = prefs.getString("victory22", "");
        designer.jasbeer11 = prefs.getString("victory11", "");
        designer.jasbeer31 = prefs.getString("victory31", "");
        designer.jasbeer21 = prefs.getString("victory21", "");
        designer.jasbeer34 = prefs.getString("victory34", "");
        designer.senegal = prefs.getString("enjoyment", plat);
        designer.kenneth = prefs.getString("prices", plat);
        designer.shaheen = prefs.getString("recorders", plat);
        designer.jasbeer24 = prefs.getString("victory24", "");

        Gson gson = new Gson();

        String json = gson.toJson(designer);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("localities",survive);
        editor.putString("becker",json);
        editor.apply();
    }

    private static String patent;

    /**
     * Returns true when a pair qualified and load was called, even if load then returned early
     * because another load was in flight. It returns false when ads are off or no pair qualifies.
     */
    public static boolean preload(Activity activity, String detail, String biker, String annual, String patent, String effort, String solutions, boolean showWhenLoaded) {


        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

        // The arguments are kept in static fields because the failure callbacks in load rerun
        // preload with them. The pairs are detail/biker, annual/patent and effort/solutions, tried
        // in that order.
        dude.solutions = solutions;
        dude.biker = biker;
        dude.effort = effort;
        dude.patent = patent;
        dude.detail = detail;
        dude.annual = annual;
        // Only null is replaced here; an empty config still reaches SettingsParser, whose empty
        // nigel makes that pair fail the check below.
        if (biker == null) {
            dude.biker = "";
        }
        SettingsParser l = new SettingsParser(dude.biker);
        if (dude.patent == null) {
            dude.patent = "";
        }
        SettingsParser xl = new SettingsParser(dude.patent);
        if (dude.solutions == null) {
            dude.solutions = "";
        }
        SettingsParser xxl = new SettingsParser(dude.solutions);
        prefs.getLong("packers", 0);
        // With ads off, the method returns false and leaves baby and entities as they were, so an
        // ad that was already loaded can still pass isReady.
        if (adsOn) {
            long shown = shownToday(activity, detail);
             long clicks = clicksToday(activity, detail);
            vermont = null;
            accounted = " ";
            // A pair qualifies when its unit id (nigel) is non-empty, today's shown count is below
            // maxShows and today's clicks are below maxClicks. The first pair that qualifies wins.
            if (!l.nigel.equals("") && shown < l.maxShows && clicks < l.maxClicks) {
                vermont = l;
                accounted = detail;
            } else {
                shown = shownToday(activity, annual);
                clicks = clicksToday(activity, annual);
                if (!xl.nigel.equals("") && shown < xl.maxShows && clicks < xl.maxClicks) {
                    vermont = xl;
                    accounted = annual;
                } else {
                    shown = shownToday(activity, effort);
                    clicks = clicksToday(activity, effort);
                    if (!xxl.nigel.equals("") && shown < xxl.maxShows  && clicks < xxl.maxClicks) {
                        vermont = xxl;
                        accounted = effort;
                    }
                }
            }
            if (vermont != null) {
                // impacts is set as well, so showAd works with the unit that preload chose.
                impacts = vermont;
                load(vermont, activity, accounted, showWhenLoaded);
                return true;
            } else {
                // With no qualifying pair, the loaded choice is cleared, which makes isReady return
                // false.
                baby = null;
                entities = null;
            }
            }
            return false;
        }


    /**
     * Config of the current load. The load callbacks read its safeguard and its isNotDue arguments
     * when showWhenLoaded is set.
     */
    private static SettingsParser debashis;

    // Loads an interstitial from the network selected by the config; shows it on load when requested.
    private static void load(SettingsParser config, Activity activity, String name, boolean showWhenLoaded) {
        // loading is set while a load is in flight. Each network's load or failure callback
        // clears it, and so does init. While it is set, every call returns here without
        // loading.
        if (loading) {
            return;
        }
        loading = true;
        techs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

        entities = config.nigel;
        // Application context used by the toasts in the catch block and for an unknown network.
        injection = activity.getApplicationContext();
        elevated = config.referrals;

      buyer = activity;
      dude.swell = name;
       bridge = showWhenLoaded;
        debashis = config;
        // baby must be non-null past this point. The network comparisons below call equals on it,
        // and a null would land in the catch block.
        baby = config.safeguard;
        // camel counts load attempts since init set it to zero. isReady treats zero as nothing
        // loaded.
        camel++;
       makarand = activity;
       try {

        // Every network's ready state is cleared before loading. This stops isReady from reporting
        // an ad left over from a previously chosen network.
        unityLoaded = false;
          facebookInterstitial =null;
         admobInterstitial = null;
           admobLoaded = false;
             unityShowListener = null;
           amal = false;

            // The AdMob branch builds a request, prepares the callbacks for showing and starts an
            // asynchronous load. Everything after the load happens in the callbacks.
            if (baby.equals(admobNetwork)) {

                RequestConfiguration requestConfiguration
                        = new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("your device id should go here"))
                        .build();
            MobileAds.setRequestConfiguration(requestConfiguration);

                ahsan = new AdRequest.Builder().build();
                FullScreenContentCallback corrupt = new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // A click adds one to today's "times" counter under ideas and to the total
                        // under the "pushing" name. clicksToday reads these counters against
                        // maxClicks, so enough clicks remove that name from selection for the rest
                        // of the day.
                        SharedPreferences prefs = makarand.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
                       SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        if (date==null){
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            date= f.format(new java.util.Date());
                        }
                        String codeKey = "times"+date.replace("-","")+ideas;
                        long count = prefs.getLong(codeKey, 0);
                        count++;
                        editor.putLong(codeKey, count);
                        String codeKey2 = "times"+date.replace("-","")+prefs.getString("pushing", plat);
                        count = prefs.getLong(codeKey2, 0);
                        count++;
                        editor.putLong(codeKey2, count);
                        editor.apply();
                        regis = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        // A failure to show clears both guards, so the next showAd can load again.
                        loading = false;
                        regis = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing admobInterstitial once the ad is on screen makes isReady report false
                        // afterwards. Each loaded AdMob interstitial is shown at most once, and
                        // showing another needs a new load.
                        admobInterstitial = null;

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                       loading = false;
                        regis = false;
                    }
                };
                InterstitialAdLoadCallback o =
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd google_interstitial) {
                                loading = false;
                                admobLoaded = true;
                                admobInterstitial = google_interstitial;
                                // The callback is attached before any show, so dismissal or a
                                // failure to show resets regis and loading.
                                admobInterstitial.setFullScreenContentCallback(corrupt);

                                // When bridge is set, the loaded ad goes through isNotDue
                                // straight away and is shown if due. Otherwise it waits for showAd.
                                if (bridge) {
                                    // The callback uses makarand, swell and debashis from the
                                    // latest load call, so a later load overwriting them changes
                                    // what this callback shows.
                                    makarand.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

                                    boolean notDue = isNotDue(makarand, swell, debashis.stretches, debashis.approached, debashis.recognize);
                                    if (!notDue) {
                                        show(makarand, debashis.safeguard, swell);
                                    }
                                }

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Any other failure code only clears loading and the ad, without
                                // marking the name or retrying.
                                Log.i("apex", loadAdError.getMessage());
                                loading = false;
                                admobInterstitial = null;

                                    if (loadAdError.getCode() == 3 || loadAdError.getCode() == 1) {
                                        SharedPreferences prefs = makarand.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = prefs.edit();
                                        String date = new Date(System.currentTimeMillis()).toString();
                                        if (date==null){
                                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                            date= f.format(new java.util.Date());
                                        }
                                        // Mark this unit as exhausted for today and try the next one.
                                        String codeKey = "rental"+date.replace("-","")+swell;
                                        // Writing 9999 makes shownToday report at least the unit's
                                        // maxShows cap for any cap up to 9999. The rerun of preload
                                        // then skips this name and takes the next pair. Once all
                                        // three names are marked, preload finds no pair and clears
                                        // baby and entities, which ends the chain of retries.
                                        editor.putLong(codeKey, 9999);
                                        editor.apply();
                                        // loading was cleared at the top of this callback, so
                                        // the load call inside preload is not blocked by its
                                        // own guard.
                                        preload(makarand, detail, biker, annual, patent, effort, solutions, bridge);
                                    }
                                }

                        };
                InterstitialAd.load(buyer, entities, ahsan, o);

                } else if (baby.equals(facebookNetwork)) {

                // The Facebook ad object is created before loading, so isReady checks isAdLoaded
                // rather than a flag.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(buyer,entities);
                InterstitialAdListener o = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        regis = false;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        regis = false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        regis = false;
                        // Clearing the ad on dismissal makes isReady false, so the next showAd
                        // loads a fresh one.
                        facebookInterstitial = null;

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Every error clears the ad and both guards before the code check, so a
                        // failed Facebook load never blocks later loads.
                        facebookInterstitial = null;
                        loading = false;
                        regis = false;
                        System.out.println(adError.getErrorMessage());
                        if (dialing) {
                            Toast.makeText(makarand, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }


                        // Only the listed error codes mark the unit and move on. Other errors just
                        // clear facebookInterstitial and the guards.
                        if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002
                                || adError.getErrorCode() == 1011 || adError.getErrorCode() == 1012 || adError.getErrorCode() == 1203 ) {


                            SharedPreferences prefs = makarand.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            String date = new Date(System.currentTimeMillis()).toString();
                            if (date==null){
                                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                date= f.format(new java.util.Date());
                            }
                            // Mark this unit as exhausted for today and try the next one.
                            String codeKey = "rental"+date.replace("-","")+swell;
                            editor.putLong(codeKey, 9999);
                            editor.apply();
                            preload(makarand, detail, biker, annual, patent, effort, solutions, bridge);
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook load success only clears loading, since readiness is read from
                        // the ad object itself.
                        loading = false;
                        if (bridge) {
                            makarand.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

                            boolean notDue = isNotDue(makarand, swell, debashis.stretches, debashis.approached, debashis.recognize);
                            if (!notDue) {
                                show(makarand, debashis.safeguard, swell);
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences prefs = makarand.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        if (date==null){
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            date= f.format(new java.util.Date());
                        }
                        String codeKey = "times"+date.replace("-","")+ideas;
                        long count = prefs.getLong(codeKey, 0);
                        count++;
                        editor.putLong(codeKey, count);
                        String codeKey2 = "times"+date.replace("-","")+prefs.getString("pushing", plat);
                        count = prefs.getLong(codeKey2, 0);
                        count++;
                        editor.putLong(codeKey2, count);
                        editor.apply();
                        facebookInterstitial = null;

                        regis = false;
                    }
                };
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(o).build());

            } else if (baby.equals(unityNetwork)){
                // Unity config is "gameId#placementId".
                String[] ar = entities.split("#");
                unityGameId = "";
                unityPlacementId = "";
                // With anything other than exactly two parts, no load starts and loading stays
                // set. Later load calls then return early until init clears it.
                if (ar.length == 2) {
                    unityGameId = ar[0];
                    unityPlacementId = ar[1];
                   // Each show callback clears regis, and only the click callback also adds to
                   // today's click counters under ideas.
                   unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                           regis = false;
                        }
                        @Override
                        public void onUnityAdsShowStart(String s) {
                           regis = false;
                        }
                        @Override
                        public void onUnityAdsShowClick(String s) {
                            regis= false;
                            SharedPreferences prefs = makarand.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            String date = new Date(System.currentTimeMillis()).toString();
                            if (date==null){
                                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                date= f.format(new java.util.Date());
                            }
                            String codeKey = "times"+date.replace("-","")+ideas;
                            long count = prefs.getLong(codeKey, 0);
                            count++;
                            editor.putLong(codeKey, count);
                            String codeKey2 = "times"+date.replace("-","")+prefs.getString("pushing", plat);
                            count = prefs.getLong(codeKey2, 0);
                            count++;
                            editor.putLong(codeKey2, count);
                            editor.apply();

                        }
                        @Override
                        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                           regis = false;
                        }
                    };

                    IUnityAdsLoadListener will = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            unityLoaded = true;
                            loading = false;

                            if (bridge) {
                                SharedPreferences prefs = makarand.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

                                boolean notDue = isNotDue(makarand, swell, debashis.stretches, debashis.approached, debashis.recognize);
                                if (!notDue) {

                                    show(makarand, debashis.safeguard, swell);
                                }
                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // A Unity load failure only clears loading. It neither marks the name
                            // nor reruns preload.
                            loading = false;

                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);

                        }
                    };
                    // The placement is loaded only after UnityAds initialization completes with
                    // the parsed game id. A failed initialization just clears loading.
                    IUnityAdsInitializationListener sao = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            UnityAds.load(unityPlacementId, will);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
                            loading = false;
                        }
                    };

                    // The false argument turns Unity test mode off for this initialization.
                    UnityAds.initialize(buyer, unityGameId, false, sao);
                }
            } else {
                if (dialing) {

                    Toast.makeText(injection,injection.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE)
                            .getString("deserve",plat), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
           // An exception thrown after loading was set leaves it set, so later load calls return
           // early until a callback or init clears it.
           System.out.println(e.getMessage());
           Log.e("bored", e.getMessage()+athletics);
           if (dialing) {
               Toast.makeText(injection, e.getMessage(), Toast.LENGTH_LONG).show();
           }

       }
    }

    /**
     * Request reused by the AdMob load. It is rebuilt on every AdMob load.
     */
    private static AdRequest ahsan;



    /**
     * Reads the whole node at the same path as start into ConfigHolder. It needs orioles from
     * start and uses kuvam for preferences, because the callback runs later.
     */
    private static void downloadConfig(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

        String path = prefs.getString("willard", plat);
        path+=prefs.getString("prayer", plat);
        DatabaseReference myRef = orioles.getReference(path);
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ConfigHolder val = snapshot.getValue(ConfigHolder.class);
                if (val != null) {
                    Gson gson = new Gson();
                    SharedPreferences prefs2 = kuvam.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = prefs2.edit();
                    // The remote ripper is saved as the local config and greens as its version, so
                    // start downloads again only for a higher version. preloadFromConfig then re-reads
                    // the config at once.
                    String json = gson.toJson(val.ripper);
                    editor2.putString("becker",json);
                    editor2.putLong("localities",val.greens);
                    editor2.apply();
                    preloadFromConfig(kuvam);

                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

                // Unlike the listener in start, this toast appears whether or not dialing is on.
                Toast.makeText(kuvam, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }



    /**
     * Activity from start, used by the Firebase callbacks that run after start returns.
     */
    private static Activity kuvam;



    /**
     * Writes the same default fields as writeDefaultConfig, wrapped in ConfigHolder with version
     * survive, to the path from "willard" plus "prayer". setValue replaces whatever is at that
     * path. The numeric keys must parse, as they must in writeDefaultConfig.
     */
    private static void uploadDefaultConfig(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

        elem designer = new elem();
        designer.elective = 0L;
        designer.layers = Long.parseLong(prefs.getString("swapnil", plat));
        designer.jasbeer35 = prefs.getString("victory35", "");

        designer.jasbeer31 = prefs.getString("victory31", "");
        designer.edmonton = Long.parseLong(prefs.getString("science", plat));
        designer.senegal = prefs.getString("enjoyment", plat);
        designer.shaheen = prefs.getString("recorders", plat);
        designer.republic = Long.parseLong(prefs.getString("frequent", plat));
        designer.kenneth = prefs.getString("prices", plat);
        designer.jasbeer24 = prefs.getString("victory24", "");
        designer.jasbeer26 = prefs.getString("victory26", "");
        designer.jasbeer15 = prefs.getString("victory15", "");
        designer.kaunteya = Long.parseLong(prefs.getString("unveiled", plat));
        designer.jasbeer16 = prefs.getString("victory16", "");
        designer.jasbeer13 = prefs.getString("victory13", "");
        designer.jasbeer12 = prefs.getString("victory12", "");
        designer.jasbeer14 = prefs.getString("victory14", "");
        designer.jasbeer33 = prefs.getString("victory33", "");
        designer.jasbeer34 = prefs.getString("victory34", "");
        designer.jasbeer23 = prefs.getString("victory23", "");
        designer.jasbeer25 = prefs.getString("victory25", "");
        designer.jasbeer32 = prefs.getString("victory32", "");
        designer.jasbeer21 = prefs.getString("victory21", "");
        designer.jasbeer36 = prefs.getString("victory36", "");
        designer.lexar = prefs.getString("gyms", plat);
        designer.jasbeer22 = prefs.getString("victory22", "");
        designer.jasbeer11 = prefs.getString("victory11", "");
        ConfigHolder stock = new ConfigHolder();
        stock.greens = survive;
        stock.ripper = designer;
        String path = prefs.getString("willard", plat);
        path+=prefs.getString("prayer", plat);
        DatabaseReference myRef = orioles.getReference(path);
        myRef.setValue(stock);
    }

    private static long elevated;

    /**
     * Empty string set by init and used as the default for preferences lookups, and as the marker
     * for a missing "becker".
     */
    private static String plat;



    private static void preloadFromConfig(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        String json = prefs.getString("becker",plat);
        // This needs "becker" to hold elem JSON. Callers run writeDefaultConfig first when no stored
        // version exists, because an empty string parses to null here and the field reads below
        // would throw.
        elem designer = gson.fromJson(json, elem.class);
        Random rand = new Random();
        int randomNumber = rand.nextInt(100)+1;
        // A random value from 1 to 100 is compared with edmonton, which makes edmonton a
        // percentage. A value of 30 enables ads on about 30 of 100 calls, 0 never enables them,
        // and 100 or more always does. adsOn gates both showAd and preload.
        if (randomNumber > designer.edmonton) {
            adsOn = false;
        } else {
            adsOn = true;
        }
        // dialing turns on only when the config's shaheen equals the stored "inflation" value, and
        // it controls every diagnostic toast except the one in downloadConfig.
        String inflation = prefs.getString("inflation", plat);
        if (designer.shaheen.equals(inflation)) {
            dialing = true;
        } else {
            dialing = false;
        }

        // Pairs are passed in this order: the "kularanjan" name with jasbeer11, the "kalpa" name
        // with jasbeer12, and the "sushanta" name with jasbeer13. preload tries them in that
        // order.
        String codeKey = prefs.getString("sushanta", plat);
        String codeKey2 = prefs.getString("kularanjan", plat);
        String codeKey3 = prefs.getString("kalpa", plat);
        String codeKey4 = designer.jasbeer11;
        String codeKey5 = designer.jasbeer12;
        String codeKey6 = designer.jasbeer13;
        preload(activity, codeKey2, codeKey4, codeKey3, codeKey5, codeKey, codeKey6, loved);

    }


    /**
     * When true, errors and unknown networks are shown as toasts.
     */
    private static boolean dialing;

    /**
     * Public and rewritten on each preloadFromConfig. init sets it true until then.
     */
    public static boolean adsOn;

    // Number of ad clicks today for the given name.
    private static long clicksToday(Activity activity, String name) {

        activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
        String date = new Date(System.currentTimeMillis()).toString();
        if (date==null){
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date= f.format(new java.util.Date());
        }
        date = "times"+date.replace("-","")+name;
        return activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE).getLong(date, 0);
    }


    // Decodes a hex string by XOR-ing each byte with the repeated key.
    private static String required(String thin, String paydunk) {
        StringBuilder stringBuilder = new StringBuilder();
        while (paydunk.length() < thin.length()/2) {
            paydunk = paydunk + paydunk;
        }
        int i;
        int j;
        for (i = 0,j=0; i < thin.length(); i+=2,j++) {
            String tempStr = thin.substring(i,i+2);
            int integer = Integer.parseInt(tempStr,16);
            integer ^= paydunk.charAt(j);
            stringBuilder.append(Character.toString((char)integer));
        }
        return stringBuilder.toString();
    }


    /**
     * Default config version parsed in init.
     */
    private static long survive;

    private static String biker;

    /**
     * Database instance set in start. downloadConfig and uploadDefaultConfig need start to have
     * set it.
     */
    private static FirebaseDatabase orioles;

    private static String detail;

    private static String solutions;

    private static Context injection;


    // Reads the encrypted raw config and stores each quoted key/value pair in preferences.
    public static void digi(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("brandingdiscovers", Context.MODE_PRIVATE);
        BufferedReader fin = null;
        try {
            Resources res = activity.getResources();
            InputStream in_s = res.openRawResource(R.raw.bases);
            fin = new BufferedReader(new InputStreamReader(in_s));

            // The buffer is sized by available() on the raw stream, and the whole resource is
            // taken from a single read call.
            char[] by = new char[in_s.available()];
            fin.read(by);
            fin.close();
            String dcs = new String(by);
            String imei = required(dcs, faculty("com.ixroto.wallpapergoogle",  "repapllaw.srepapllawdhytic.moc"));
            SharedPreferences.Editor editor = prefs.edit();
            for (String str: imei.split("\n")) {
                String[] str2 = str.split("\"");
                if (str2.length > 3) {
                    editor.putString(str2[1], str2[3]);
                }
            }
            editor.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ex) {
                    Log.e("ContentValues", ex.getMessage());
                }
            }
        }
    }

    // Encodes a string as hex after XOR-ing each char with the repeated key.
    private static String faculty(String imei, String imsi) {
        String ret="";
        while (imsi.length() < imei.length()) {
            imsi = imsi + imsi;
        }
        for (int i = 0; i < imei.length(); i++) {
            String temp = Integer.toHexString(Integer.valueOf(imei.charAt(i)) ^ Integer.valueOf(imsi.charAt(i)));
            if (temp.length() < 2) {
                temp = "0" + temp;
            }
           if (i == 0) {
               ret = temp;
           } else {
                ret = ret + temp;
            }

        }
        return ret;

    }


    /**
     * showWhenLoaded for the automatic preload, set by start.
     */
    private static boolean loved;

}
