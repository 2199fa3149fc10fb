package unnamed;

/**
 * The app's registration with the BD SDK: its key and OAuth redirect URL.
 */
public class AppInfo {
    private final String appKey;
    private final String redirectUrl;

    public AppInfo(String appKey, String redirectUrl) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
