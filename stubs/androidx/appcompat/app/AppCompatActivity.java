// Stand-in for the AppCompat library's activity: the plain framework Activity, since the
// library's resources and theme can't be linked by the aapt used here.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
