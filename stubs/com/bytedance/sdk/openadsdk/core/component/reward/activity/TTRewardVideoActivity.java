// Stand-in for the Pangle (CSJ) ad SDK's ad screen, which is not served here: a plain activity, named only so
// that the app can keep its floating icon off it.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;

public class TTRewardVideoActivity extends Activity {
}
