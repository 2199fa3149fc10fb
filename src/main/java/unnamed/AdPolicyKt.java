package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivevel.calculator.AppSettings;
import com.brivevel.calculator.ad.AdManagerHolder;
import com.brivevel.calculator.util.BlockConfig;
import com.brivevel.calculator.util.BlockDetail;
import com.brivevel.tailor.Logger;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdPolicyKt {
    /**
     * 判断是否应该请求广告，防止短时间内广告请求过于频繁
     * 
     * @param minIntervalMs 最小间隔时间（毫秒）
     * @param adKey 存储请求次数的键
     * @param timeKey 存储最后请求时间的键
     * @param dailyLimit 最大请求次数
     * @return 次数已达上限且距上次请求超过间隔时返回 true，否则 false
     */
    public static final boolean shouldRequestAd(long minIntervalMs,
            String adKey, String timeKey, int dailyLimit) {
        int requestCount = PrefsStore.getInstance().readInt(
                "ad_req_count_" + adKey, 0);
        long now = System.currentTimeMillis();
        long lastRequestTime = PrefsStore.getInstance().readLong(
                "ad_last_req_time_" + timeKey, 0L);
        if (requestCount < dailyLimit) {
            PrefsStore.getInstance().writeInt("ad_req_count_" + adKey, requestCount + 1);
            PrefsStore.getInstance().writeLong("ad_last_req_time_" + timeKey, now);
            return false;
        } else if (now - lastRequestTime >= minIntervalMs) {
            PrefsStore.getInstance().writeLong("ad_last_req_time_" + timeKey, now);
            return true;
        }
        return false;
    }

    public static boolean shouldRequestAdWithDefaults(long minIntervalMs, String adKey, String timeKey, int dailyLimit, int mask, Object unused) {
        if ((mask & 8) != 0) {
            dailyLimit = (matchesChannel("vivo") || matchesChannel("honor")) ? 4 : matchesChannel("oppo") ? 3 : 1;
        }
        return shouldRequestAd(minIntervalMs, adKey, timeKey, dailyLimit);
    }

    /**
     * 根据配置决定是否初始化广告
     */
    public static final void initAdsIfAllowed() {
        if (!AppSettings.Companion.getInstance().isAdEnabled()) {
            return;
        }
        if (!AppSettings.Companion.getInstance().isConfigReady() && !isSpecialDate(new Date())) {
            return;
        }
        AdCallbackRegistry.register(new TimeCallback() {
            @Override
            public void onTimeReached(long time) {
                Date date = new Date(time);
                boolean specialDate = isSpecialDate(date);
                boolean allowed = true;
                if (!isAdSuppressedTime(date) && !specialDate) {
                    allowed = false;
                }
                if (AppSettings.Companion.getInstance().isAdEnabled() && allowed) {
                    AdManagerHolder.Companion.init(AppSettings.Companion.getInstance().getApplication());
                }
            }
        });
    }

    public static final String buildPersonalAdsJson(String checked) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", checked);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static final void setDisableCheckAd(boolean disabled) {
        PrefsStore.getInstance().putBoolean("disable_check_ad", disabled);
    }

    /**
     * 记录广告变现结果的 eCPM
     */
    public static final void logShowEcpm(MediationBaseManager mediationBaseManager) {
        MediationAdEcpmInfo showEcpm = mediationBaseManager.getShowEcpm();
        if (showEcpm != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("EcpmInfo: ");
            sb.append("\nSdkName: ");
            sb.append(showEcpm.getSdkName());
            sb.append(",");
            sb.append("\nCustomSdkName: ");
            sb.append(showEcpm.getCustomSdkName());
            sb.append(",");
            sb.append("\nSlotId: ");
            sb.append(showEcpm.getSlotId());
            sb.append(",");
            sb.append("\nEcpm: ");
            sb.append(showEcpm.getEcpm());
            sb.append(",");
            sb.append("\nReqBiddingType: ");
            sb.append(showEcpm.getReqBiddingType());
            sb.append(",");
            sb.append("\nErrorMsg: ");
            sb.append(showEcpm.getErrorMsg());
            sb.append(",");
            sb.append("\nRequestId: ");
            sb.append(showEcpm.getRequestId());
            sb.append(",");
            sb.append("\nRitType: ");
            sb.append(showEcpm.getRitType());
            sb.append(",");
            sb.append("\nAbTestId: ");
            sb.append(showEcpm.getAbTestId());
            sb.append(",");
            sb.append("\nScenarioId: ");
            sb.append(showEcpm.getScenarioId());
            sb.append(",");
            sb.append("\nSegmentId: ");
            sb.append(showEcpm.getSegmentId());
            sb.append(",");
            sb.append("\nChannel: ");
            sb.append(showEcpm.getChannel());
            sb.append(",");
            sb.append("\nSubChannel: ");
            sb.append(showEcpm.getSubChannel());
            sb.append(",");
            sb.append("\ncustomData: ");
            sb.append(showEcpm.getCustomData());
            Logger.i(sb.toString());
        }
    }

    /**
     * 判断当前渠道是否在黑名单中
     */
    public static final boolean isInBlockList() {
        Object next;
        if (ConfigStore.getBlockConfig() != null) {
            BlockConfig config = ConfigStore.getBlockConfig();
            if (config != null && config.getVersion() == 17) {
                BlockConfig latestConfig = ConfigStore.getBlockConfig();
                BlockDetail blockDetail = null;
                if (latestConfig != null) {
                    Iterable<?> blackList = latestConfig.getBlackList();
                    if (blackList != null) {
                        Iterator<?> it = blackList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            BlockDetail detail = (BlockDetail) next;
                            String channel = AppSettings.Companion.getInstance().getChannel();
                            String blockChannel = detail.getChannel();
                            if (StringSearchKt.containsDefault(channel, blockChannel, false, 2, null)) {
                                break;
                            }
                        }
                        blockDetail = (BlockDetail) next;
                    }
                }
                return blockDetail != null;
            }
            return false;
        }
        return true;
    }

    /**
     * 首次检查超过三天，或处于 18:45 至次日 08:00 之间时返回 true
     */
    public static final boolean isAdSuppressedTime(Date date) {
        long firstCheck = PrefsStore.getInstance().getLong("first_check_ad", 0L);
        if (firstCheck == 0L) {
            PrefsStore.getInstance().putLong("first_check_ad", date.getTime());
        }
        if (firstCheck > 0L && date.getTime() - firstCheck > 259200000L) {
            return true;
        }
        if (isAdCheckDisabled()) {
            return false;
        }
        Calendar hourCalendar = Calendar.getInstance();
        hourCalendar.setTime(date);
        int hour = hourCalendar.get(Calendar.HOUR_OF_DAY);
        Calendar minuteCalendar = Calendar.getInstance();
        minuteCalendar.setTime(date);
        int minute = minuteCalendar.get(Calendar.MINUTE);
        return hour > 18 || hour == 18 && minute >= 45 || hour < 8;
    }

    public static final boolean isCleanModeActive() {
        long startTime = PrefsStore.getInstance().getLong("clean_mode_start_time", 0L);
        return startTime > 0 && System.currentTimeMillis() - startTime < 7200000;
    }

    public static final boolean isAdCheckDisabled() {
        return PrefsStore.getInstance().getBoolean("disable_check_ad", isInBlockList());
    }

    public static final boolean isSpecialDate(Date date) {
        return HolidayCalendar.getHolidays().contains(HolidayCalendar.getDateFormat().format(date));
    }

    public static final boolean matchesChannel(String str) {
        return StringSearchKt.containsDefault(AppSettings.Companion.getInstance().getChannel(), str, false, 2, null) || StringSearchKt.containsDefault(StringSliceKt.reversed(AppSettings.Companion.getInstance().getChannel()).toString(), str, false, 2, null);
    }

    /**
     * 更新广告配置的个性化广告标识
     * 通过TTAdSdk更新广告配置，设置个性化广告标识
     */
    public static final void updateAdConfig(String str) {
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalAdsJson(str)).build());
    }

    public static void updateAdConfigDefault(String str, int mask, Object unused) {
        if ((mask & 1) != 0) {
            str = "1";
        }
        updateAdConfig(str);
    }

    /**
     * 设置是否开启个性化广告推荐
     */
    public static final void setPersonalAdsEnabled(Context context, boolean enabled) {
        PrefsStore.getInstance().writeBoolean("enable_recommend_ad", enabled);
        if (enabled) {
            updateAdConfigDefault(null, 1, null);
            applyPersonalizedStateDefault(0, 1, null);
        } else {
            updateAdConfig("0");
            applyPersonalizedState(1);
        }
    }

    public static final void applyPersonalizedState(int state) {
        GlobalSetting.setPersonalizedState(state);
    }

    public static void applyPersonalizedStateDefault(int state, int mask, Object unused) {
        if ((mask & 1) != 0) {
            state = 0;
        }
        applyPersonalizedState(state);
    }

    public static final void markCleanModeStart() {
        PrefsStore.getInstance().putLong("clean_mode_start_time", System.currentTimeMillis());
    }
}
