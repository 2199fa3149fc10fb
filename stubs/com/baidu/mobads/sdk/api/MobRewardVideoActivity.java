// Stand-in for the Baidu ad SDK's ad screen, which is not served here: a plain activity, named only so
// that the app can keep its floating icon off it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class MobRewardVideoActivity extends Activity {
}
