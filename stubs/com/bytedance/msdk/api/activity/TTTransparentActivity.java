// Stand-in for the GroMore ad SDK's ad screen, which is not served here: a plain activity, named only so
// that the app can keep its floating icon off it.
package com.bytedance.msdk.api.activity;

import android.app.Activity;

public class TTTransparentActivity extends Activity {
}
