/*
 * The main method runs this class's single test under JUnitCore, prints the trace of each failure
 * and exits with 0 on success and 1 otherwise, so the class can be launched as a plain program.
 */
package com.ixroto.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, under Robolectric: the launcher activity from the manifest,
 * created and resumed, then prints what its screen shows. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Restricting the launcher query to this package makes the first match the app's own entry
        // activity; get(0) throws if the manifest declares none.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        ImageView preview = screen.findViewById(R.id.kauai);
        // The preview image arrives asynchronously, so the loop sleeps and drains the main looper
        // up to 50 times, about five seconds in all, and stops as soon as a drawable is set; if
        // none arrives, the preview is printed as empty.
        for (int i = 0; i < 50 && preview.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Launcher screen: " + name);
        System.out.println("Thumbnails: " + ((Gallery) screen.findViewById(R.id.fame)).getAdapter().getCount());
        System.out.println("Preview: " + (preview.getDrawable() == null ? "empty" : preview.getDrawable().getIntrinsicWidth() + "x" + preview.getDrawable().getIntrinsicHeight()));
        // Prints the labels of the save, share and set buttons.
        for (int id : new int[] {R.id.power, R.id.openbsd, R.id.aran}) {
            System.out.println("Button: " + ((Button) screen.findViewById(id)).getText());
        }
    }
}
