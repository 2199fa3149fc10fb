/*
 * Checks the ad rules in AdPolicyKt: request throttling, the evening-to-morning quiet hours, the
 * three-day window after the first check, a two-hour clean mode, the channel block list, holiday
 * dates and whether the ad SDK gets started. ConfigStore is loaded before each test. Tests write
 * state straight into PrefsStore under "first_check_ad" and "clean_mode_start_time", which puts
 * the clock where each case needs it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivevel.calculator.AppSettings;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPolicyKtTest {
    @Before
    public void loadConfig() {
        ConfigStore.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Months are passed 1-based and turned into Calendar's 0-based months. Seconds are zeroed, but
     * milliseconds keep the current time's value. For example, at(2026, 3, 2, 18, 44) is 2 March
     * 2026 at 18:44:00 local time.
     */
    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTime();
    }

    @Test
    public void requestsAreCountedUpToTheLimitThenThrottled() {
        // Using the same two strings and a limit of 2, three calls with a 60,000 ms interval all
        // return false, while the same call with interval 0 returns true.
        assertFalse(AdPolicyKt.shouldRequestAd(60_000L, "a", "a", 2));
        assertFalse(AdPolicyKt.shouldRequestAd(60_000L, "a", "a", 2));
        assertFalse(AdPolicyKt.shouldRequestAd(60_000L, "a", "a", 2));
        assertTrue(AdPolicyKt.shouldRequestAd(0L, "a", "a", 2));
    }

    @Test
    public void quietHoursRunFrom1845To0800() {
        // The first check is set to noon on the same day, so the three-day window does not apply
        // and only the time of day decides.
        PrefsStore.getInstance().putLong("first_check_ad", at(2026, 3, 2, 12, 0).getTime());
        assertFalse(AdPolicyKt.isAdSuppressedTime(at(2026, 3, 2, 18, 44)));
        // 18:44 is allowed and 18:45 is suppressed. The window runs past midnight, so 07:59 the
        // next day is still suppressed and 08:00 is not.
        assertTrue(AdPolicyKt.isAdSuppressedTime(at(2026, 3, 2, 18, 45)));
        assertTrue(AdPolicyKt.isAdSuppressedTime(at(2026, 3, 3, 7, 59)));
        assertFalse(AdPolicyKt.isAdSuppressedTime(at(2026, 3, 3, 8, 0)));
    }

    @Test
    public void suppressedAtAnyHourThreeDaysAfterTheFirstCheck() {
        // The app's start has already checked once.
        PrefsStore.getInstance().putLong("first_check_ad", 0L);
        assertFalse(AdPolicyKt.isAdSuppressedTime(at(2026, 3, 2, 12, 0)));
        // 5 March 11:00 is 71 hours after 2 March 12:00 and returns false; 13:00 is 73 hours after
        // and returns true.
        assertFalse(AdPolicyKt.isAdSuppressedTime(at(2026, 3, 5, 11, 0)));
        assertTrue(AdPolicyKt.isAdSuppressedTime(at(2026, 3, 5, 13, 0)));
    }

    @Test
    public void cleanModeLastsTwoHours() {
        assertFalse(AdPolicyKt.isCleanModeActive());
        AdPolicyKt.markCleanModeStart();
        assertTrue(AdPolicyKt.isCleanModeActive());
        // The start is moved back exactly 7,200,000 ms (two hours), and the mode then reads as
        // inactive, so reaching the two-hour mark counts as expired.
        PrefsStore.getInstance().putLong("clean_mode_start_time", System.currentTimeMillis() - 7_200_000L);
        assertFalse(AdPolicyKt.isCleanModeActive());
    }

    @Test
    public void theShippedConfigBlocksNoChannel() {
        // The bundled config has to report ready before the block-list and check-disabled flags
        // mean anything.
        assertTrue(ConfigHelper.isReady(RuntimeEnvironment.getApplication()));
        assertFalse(AdPolicyKt.isInBlockList());
        assertFalse(AdPolicyKt.isAdCheckDisabled());
    }

    @Test
    public void holidaysMatchDatesWithOneDigitMonthOrDay() {
        // 1 January and 7 October match, covering a one-digit month and a one-digit day; 5 January
        // does not match.
        assertTrue(AdPolicyKt.isSpecialDate(at(2026, 1, 1, 10, 0)));
        assertTrue(AdPolicyKt.isSpecialDate(at(2026, 10, 7, 10, 0)));
        assertFalse(AdPolicyKt.isSpecialDate(at(2026, 1, 5, 10, 0)));
    }

    @Test
    public void theAdSdkStartsOnlyWhenTheAdSwitchIsOn() throws Exception {
        // TTAdSdk keeps its config in a static field, which is cleared by reflection so the test
        // can tell whether initAdsIfAllowed started the SDK.
        Field config = TTAdSdk.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null);
        // Three days after the first check, every hour allows ads.
        PrefsStore.getInstance().putLong("first_check_ad", System.currentTimeMillis() - 4 * 86_400_000L);
        AppSettings.getInstance().setAdEnabled(false);
        AdPolicyKt.initAdsIfAllowed();
        assertNull(config.get(null));
        AppSettings.getInstance().setAdEnabled(true);
        AdPolicyKt.initAdsIfAllowed();
        // The appId is read from the config the SDK received, which shows the second call did
        // start the SDK.
        assertEquals("YOUR_PANGLE_APP_ID", ((TTAdConfig) config.get(null)).appId);
    }
}
