/*
 * Reads the "block_config" entry from the XML resource and parses it with Gson into a BlockConfig.
 * The singleton is created by the first getInstance call that has a non-null context. Until then
 * the static isReady reports false and getBlockConfig returns null.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.brivevel.calculator.util.BlockConfig;
import com.google.gson.Gson;
import com.laughland.android.calculator.R;

import org.xmlpull.v1.XmlPullParser;

/**
 * The app's cloud config: the key/value entries of res/xml/cloud_config_params.xml, read once.
 * The "block_config" entry is the channel block list as JSON.
 */
public final class ConfigStore {
    /**
     * Set at most once. A missing entry still creates an instance, and that instance's value is
     * null.
     */
    private static ConfigStore instance;

    private final String value;
    private final BlockConfig blockConfig;

    private ConfigStore(String value) {
        this.value = value;
        // With no value there is no Gson call, and the BlockConfig stays null.
        this.blockConfig = value == null ? null : new Gson().fromJson(value, BlockConfig.class);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        // A null context creates nothing and returns null, but a later call with a context can
        // still build the instance.
        if (instance == null && context != null) {
            instance = new ConfigStore(readEntry(context, "block_config"));
        }
        return instance;
    }

    public static boolean isReady() {
        return instance != null && instance.value != null;
    }

    public static BlockConfig getBlockConfig() {
        return instance == null ? null : instance.blockConfig;
    }

    public String getValue() {
        return value;
    }

    private static String readEntry(Context context, String wanted) {
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.cloud_config_params)) {
            String key = null;
            String tag = null;
            // Walks the parser events while tracking the open element. Text under a key element
            // records the key. Text under a value element is returned when the last key equals
            // wanted; for example, key block_config followed by value text returns that text,
            // trimmed.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && wanted.equals(key)) {
                    return parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    // Clearing the tag on every end tag keeps whitespace between elements from
                    // being read as key or value text.
                    tag = null;
                }
            }
        } catch (Exception e) {
            // Any resource or parse failure is treated as a missing entry.
            return null;
        }
        return null;
    }
}
