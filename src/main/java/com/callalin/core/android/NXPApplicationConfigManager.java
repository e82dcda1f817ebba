/*
 * Holds one process-wide copy of the application's SDK settings. initialize takes the manifest
 * meta-data bundle once a context is available. Every getter then reads that bundle through typed
 * helpers, which turn missing or badly typed values into empty text, 0, false or null instead of
 * throwing. Server addresses come from a system property rather than the manifest, with a path per
 * server appended. Call initialize before relying on the getters; getInstance(true) enforces that
 * order.
 */
package com.callalin.core.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.callalin.core_ktx.core.android.NXPContextInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The application's SDK settings, read from the &lt;meta-data&gt; entries of its manifest when
 * initialize() is called. A value that is not set reads as empty (or 0 / false).
 * Server addresses all come from one setting, the system property tm.server.url.
 */
public class NXPApplicationConfigManager {
    public static final String SERVER_URL_PROPERTY = "tm.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:18080";

    /**
     * Created lazily with double-checked locking; volatile so that a thread seeing it non-null
     * also sees a fully built object.
     */
    private static volatile NXPApplicationConfigManager instance;

    /**
     * Set only after metaData has been replaced, and volatile, so a reader that sees true also
     * finds the manifest values.
     */
    private volatile boolean initialized = false;
    /**
     * Starts empty, so getters called before initialize return their empty defaults instead of
     * failing on null.
     */
    private Bundle metaData = new Bundle();

    private NXPApplicationConfigManager() {
    }

    public static NXPApplicationConfigManager getInstance() {
        if (instance == null) {
            synchronized (NXPApplicationConfigManager.class) {
                if (instance == null) {
                    instance = new NXPApplicationConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * With checkInitialized true, throws IllegalStateException while initialize() has not run.
     */
    public static NXPApplicationConfigManager getInstance(boolean checkInitialized) {
        NXPApplicationConfigManager manager = getInstance();
        if (checkInitialized && !manager.initialized) {
            throw new IllegalStateException("NXPApplicationConfigManager is not initialized.");
        }
        return manager;
    }

    /**
     * Reads the manifest meta-data of the application the context belongs to.
     */
    public synchronized void initialize(NXPContextInterface contextInterface) {
        // Prefers the application context and falls back to the base context; with no context at
        // all the call returns early and initialized stays false.
        Context context = contextInterface == null ? null : contextInterface.getApplicationContext();
        if (context == null && contextInterface != null) {
            context = contextInterface.getBaseContext();
        }
        if (context == null) {
            return;
        }
        Bundle bundle = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            bundle = info.metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            bundle = null;
        }
        // info.metaData is null when the manifest declares no entries, so an empty bundle is used
        // instead and the getters need no null checks.
        metaData = bundle == null ? new Bundle() : bundle;
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    private String getString(String key) {
        Object value = metaData.get(key);
        // Any stored type is read through toString, so a numeric meta-data value such as 123 comes
        // back as "123".
        return value == null ? "" : value.toString().trim();
    }

    private boolean getBoolean(String key) {
        Object value = metaData.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A non-Boolean value counts as true only when its trimmed text is "true" in any case;
        // "yes", "1" or a missing key give false.
        return value != null && Boolean.parseBoolean(value.toString().trim());
    }

    /**
     * Unlike getBoolean, keeps "not set" (null) apart from false.
     */
    private Boolean getBooleanOrNull(String key) {
        Object value = metaData.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.parseBoolean(value.toString().trim());
    }

    private int getInt(String key) {
        Object value = metaData.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            // A text such as " 42 " parses to 42; text that is not an int, including a number
            // beyond int range or "1.5", gives 0.
            return value == null ? 0 : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A comma-separated value as a list; null when not set.
     */
    private List<String> getList(String key) {
        String value = getString(key);
        if (value.isEmpty()) {
            return null;
        }
        List<String> list = new ArrayList<>();
        // Items are trimmed and blanks are dropped, so "a, ,b," gives [a, b]; a value made only of
        // commas gives an empty list, not null.
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    public String getServiceId() {
        return getString("ServiceId");
    }

    public String getClientId() {
        return getString("ClientId");
    }

    public String getStoreType() {
        return getString("StoreType");
    }

    public NXPApplicationConfigInterface.ServerEnvironment getServerEnvironment() {
        return NXPApplicationConfigInterface.ServerEnvironment.fromName(getString("ServerEnvironment"));
    }

    /**
     * Base address of the given SDK server: the tm.server.url setting followed by
     * /sdk/&lt;server type in lower case&gt;/. Lorralor is the survey SDK's server, at /lorralor/.
     */
    public String getServerURL(NXPApplicationConfigInterface.ServerType serverType) {
        // Lorralor is the one server outside the /sdk/ path. With base B, Push gives B/sdk/push/
        // and Lorralor gives B/lorralor/. Locale.ROOT keeps the lower-casing independent of the
        // device language, so InSign always gives insign.
        if (serverType == NXPApplicationConfigInterface.ServerType.Lorralor) {
            return getBaseURL() + "/lorralor/";
        }
        return getBaseURL() + "/sdk/" + serverType.name().toLowerCase(Locale.ROOT) + "/";
    }

    /**
     * Address of the NX log (analytics) server: the tm.server.url setting followed by /nxlog/.
     */
    public String getNXLogServerURL() {
        return getBaseURL() + "/nxlog/";
    }

    private static String getBaseURL() {
        // The property is read on every call, so changing it affects later addresses without a new
        // initialize. Trailing slashes are stripped so the appended paths never double them: "B//"
        // becomes "B".
        String base = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * The configured company name, or the given default when none is set.
     */
    public String getCompanyName(String defaultCompanyName) {
        String companyName = getString("CompanyName");
        return companyName.isEmpty() ? defaultCompanyName : companyName;
    }

    public String getAnalyticsServiceID() {
        return getString("AnalyticsServiceID");
    }

    /**
     * The NX log region host: the tm.server.url setting followed by the path prefix the manifest
     * gives as AnalyticsRegionHost; empty when it gives none.
     */
    public String getAnalyticsRegionHost() {
        String prefix = getString("AnalyticsRegionHost");
        // The prefix is joined with no separator added, so a value of /kr gives B/kr.
        return prefix.isEmpty() ? "" : getBaseURL() + prefix;
    }

    public String getAnalyticsCustomConfig() {
        return getString("AnalyticsCustomConfig");
    }

    public Boolean getAnalyticsOfflineMode() {
        // Null when the manifest omits the entry, letting callers tell an absent entry from false.
        return getBooleanOrNull("AnalyticsOfflineMode");
    }

    public List<String> getNxLogFieldFilterTypeExclude() {
        return getList("NXLogFieldFilterTypeExclude");
    }

    public List<String> getNxLogFieldFilterTypeHashing() {
        return getList("NXLogFieldFilterTypeHashing");
    }

    public List<String> getNxLogFieldFilterTypeMasking() {
        return getList("NXLogFieldFilterTypeMasking");
    }

    public boolean getWebViewTimerEnabled() {
        return getBoolean("WebViewTimerEnabled");
    }

    public boolean getLoginHistoryButtonRightAlignEnabled() {
        return getBoolean("LoginHistoryButtonRightAlignEnabled");
    }

    public boolean getNexonEventKeysDebugMode() {
        return getBoolean("NexonEventKeysDebugMode");
    }

    public int getNotificationIconResource() {
        // A value stored as an integer, such as a resource reference, is returned as is; a missing
        // or non-numeric entry gives 0.
        return getInt("NotificationIconResource");
    }

    public int getNotificationColor() {
        return getInt("NotificationColor");
    }

    public String getNotificationGroupSummary() {
        return getString("NotificationGroupSummary");
    }

    public String getLineLoginChannelId() {
        return getString("LineLoginChannelId");
    }

    public String getBeanfunClientId() {
        return getString("BeanfunClientId");
    }

    public String getBeanfunGameName() {
        return getString("BeanfunGameName");
    }

    public String getNaverOAuthClientId() {
        return getString("NaverOAuthClientId");
    }

    public String getNaverOAuthClientSecret() {
        return getString("NaverOAuthClientSecret");
    }

    public String getNaverOAuthClientName() {
        return getString("NaverOAuthClientName");
    }
}
