// Replacement for the support library's AppCompatActivity (not the real library): the framework's Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
