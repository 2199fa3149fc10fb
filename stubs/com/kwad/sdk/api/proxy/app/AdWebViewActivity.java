// Stand-in for the Kwad ad SDK's ad screen, which is not served here: a plain activity, named only so
// that the app can keep its floating icon off it.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class AdWebViewActivity extends Activity {
}
