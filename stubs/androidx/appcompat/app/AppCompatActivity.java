// Stand-in for androidx.appcompat's AppCompatActivity, which is not served as a jar: a plain
// android.app.Activity and nothing more.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
