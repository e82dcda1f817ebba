/*
 * Holds one process-wide set of header values and counters. initialize() reads them from the
 * device, and they are kept in a private SharedPreferences file. The counter methods and
 * initialize() are synchronized. The maps the game fills are ConcurrentHashMaps and are handed out
 * only as copies, so a caller's map never changes under it. The counters also work before
 * initialize(), but then they start from zero and are not saved.
 */
package com.callalin.datasdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the DataSDK knows about the device, the app and this run: the values every log header
 * carries, the log counters, and the fields the game adds (game client info, extra common fields,
 * common body info). initialize() reads them once; the counters and ids are kept in the SDK's own
 * preference file.
 */
public final class NPALogInfo {
    private static final String PREFERENCE_NAME = "NXDAnalyticsLogInfo";
    private static final String KEY_LOG_KEY = "logKey";
    private static final String KEY_SEQUENCE_NO = "sequenceNo";
    /**
     * Per-type counters are stored under this prefix followed by the log type, with one preference
     * key for each type.
     */
    private static final String KEY_TYPE_SEQUENCE_PREFIX = "typeSequenceNo_";
    private static final String KEY_SDK_IID = "sdkIid";
    private static final String KEY_UUID2 = "uuid2";

    private static final NPALogInfo INSTANCE = new NPALogInfo();

    private SharedPreferences preferences;
    /**
     * This goes up by one on every initialize() and is saved, so each run gets a number one above
     * the last; it is 0 until initialize().
     */
    private long currentLogKey;
    private long sequenceNo;
    /**
     * This caches the per-type counters in memory, so each type reads its preference at most once
     * per process.
     */
    private final Map<String, Long> typeSequenceNo = new ConcurrentHashMap<>();
    private final Map<String, Object> gameClientInfo = new ConcurrentHashMap<>();
    private final Map<String, Object> extraCommonFieldInfo = new ConcurrentHashMap<>();
    private final Map<String, Object> commonBodyInfo = new ConcurrentHashMap<>();

    /**
     * These start empty and their setters turn null into "", so their getters do not return null.
     */
    private String sdkIid = "";
    private String uuid2 = "";
    private String adid = "";
    private String appSetId = "";
    private String appVersion = "";
    private long appVersionCode;
    private String appId = "";
    private String carrierName = "";
    private String resourceUserIdentifier;
    private long testcaseid;
    private int devLogLevel = 3;
    /**
     * Volatile so that a write is seen by readers on other threads; its getter and setter take no
     * lock.
     */
    private volatile boolean enterGameScreen;

    private NPALogInfo() {
    }

    public static NPALogInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the app's and device's values, and starts a new log key (one per run).
     */
    public synchronized void initialize(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The stored key plus one: a first run reads 0 and gets 1, and the next run gets 2.
        currentLogKey = preferences.getLong(KEY_LOG_KEY, 0L) + 1;
        // The global sequence continues across runs instead of restarting.
        sequenceNo = preferences.getLong(KEY_SEQUENCE_NO, 0L);
        sdkIid = getOrCreateId(KEY_SDK_IID);
        uuid2 = getOrCreateId(KEY_UUID2);
        // apply() writes to disk in the background; the field already holds the new key.
        preferences.edit().putLong(KEY_LOG_KEY, currentLogKey).apply();

        appId = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(appId, 0);
            appVersion = info.versionName == null ? "" : info.versionName;
            // getLongVersionCode exists from API 28; older devices use the int versionCode.
            appVersionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            appVersion = "";
            appVersionCode = 0L;
        }
        try {
            // On a device without telephony the service or the operator name can be null; either
            // case gives "".
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = telephonyManager == null ? null : telephonyManager.getNetworkOperatorName();
            carrierName = name == null ? "" : name;
        } catch (RuntimeException e) {
            carrierName = "";
        }
    }

    private String getOrCreateId(String key) {
        // An id is created once and then reused; an empty stored value counts as missing and is
        // replaced with a new random UUID.
        String value = preferences.getString(key, null);
        if (value == null || value.isEmpty()) {
            value = UUID.randomUUID().toString();
            preferences.edit().putString(key, value).apply();
        }
        return value;
    }

    /**
     * The key of this run's logs.
     */
    public synchronized long getCurrentLogKey() {
        return currentLogKey;
    }

    /**
     * The next number in the sequence of all logs.
     */
    public synchronized long getSequenceNo() {
        // The counter goes up before it is returned, so the first call after a fresh install gives
        // 1. Each new value is saved whenever preferences exist.
        sequenceNo++;
        if (preferences != null) {
            preferences.edit().putLong(KEY_SEQUENCE_NO, sequenceNo).apply();
        }
        return sequenceNo;
    }

    /**
     * The next number in the sequence of logs of this type.
     */
    public synchronized long getTypeSequenceNo(String logType) {
        // A null type shares the counter of the empty type.
        String type = logType == null ? "" : logType;
        Long current = typeSequenceNo.get(type);
        if (current == null) {
            // The first use of a type in this process resumes from its saved value; for example, a
            // saved 7 gives 8.
            current = preferences == null ? 0L : preferences.getLong(KEY_TYPE_SEQUENCE_PREFIX + type, 0L);
        }
        long next = current + 1;
        typeSequenceNo.put(type, next);
        if (preferences != null) {
            preferences.edit().putLong(KEY_TYPE_SEQUENCE_PREFIX + type, next).apply();
        }
        return next;
    }

    /**
     * The device's first IPv4 address that is not a loopback one; "" without one.
     */
    public String getClientIPAddress() {
        try {
            // The first IPv4 address that is not a loopback one wins, in the order
            // NetworkInterface lists them, and IPv6 addresses are skipped. Any exception,
            // including one from a null interface list, gives "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        String host = address.getHostAddress();
                        return host == null ? "" : host;
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    public String getUuid2() {
        return uuid2;
    }

    public String getSdkIid() {
        return sdkIid;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid == null ? "" : adid;
    }

    public String getAppSetId() {
        return appSetId;
    }

    public void setAppSetId(String appSetId) {
        this.appSetId = appSetId == null ? "" : appSetId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getAppVersionCode() {
        return appVersionCode;
    }

    public String getOsName() {
        return "Android";
    }

    public String getOsType() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public String getDeviceName() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public String getAppId() {
        return appId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    /**
     * Id of the test case this run belongs to; 0 when none.
     */
    public long getTestcaseid() {
        return testcaseid;
    }

    /**
     * The id the game identifies its user resources by (the "uuid" header); null when none.
     */
    public String getResourceUserIdentifier() {
        return resourceUserIdentifier;
    }

    public void setResourceUserIdentifier(String resourceUserIdentifier) {
        this.resourceUserIdentifier = resourceUserIdentifier;
    }

    /**
     * The game client fields; null while there are none.
     */
    public Map<String, Object> getGameClientInfo() {
        // Returns a copy, so callers cannot change the shared map; an empty map gives null.
        return gameClientInfo.isEmpty() ? null : new HashMap<>(gameClientInfo);
    }

    /**
     * Static, and writes to the single instance. A null key is ignored and a null value removes
     * the field, since ConcurrentHashMap accepts no nulls.
     */
    public static void putGameClientInfo(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            INSTANCE.gameClientInfo.remove(key);
        } else {
            INSTANCE.gameClientInfo.put(key, value);
        }
    }

    public Map<String, Object> getExtraCommonFieldInfo() {
        return extraCommonFieldInfo.isEmpty() ? null : new HashMap<>(extraCommonFieldInfo);
    }

    public void putExtraCommonField(String key, Object value) {
        // ConcurrentHashMap throws NullPointerException on a null key or value, so callers must
        // pass non-null ones; message code 13 filters them out first.
        extraCommonFieldInfo.put(key, value);
    }

    public void removeExtraCommonField(String key) {
        extraCommonFieldInfo.remove(key);
    }

    /**
     * Fields added to the body of every log; null while there are none.
     */
    public Map<String, Object> getCommonBodyInfo() {
        return commonBodyInfo.isEmpty() ? null : new HashMap<>(commonBodyInfo);
    }

    public void putCommonBodyInfo(String key, Object value) {
        // The same non-null rule applies; message code 6 skips null keys and values before calling
        // this.
        commonBodyInfo.put(key, value);
    }

    /**
     * The lowest developer log level that is sent (NXDAnalytics.DevLogLevel value).
     */
    public int getDevLogLevel() {
        return devLogLevel;
    }

    public void setDevLogLevel(int devLogLevel) {
        this.devLogLevel = devLogLevel;
    }

    /**
     * Whether the game screen has been entered; internal stage logs wait for it.
     */
    public boolean isEnterGameScreen() {
        return enterGameScreen;
    }

    public void setEnterGameScreen(boolean enterGameScreen) {
        this.enterGameScreen = enterGameScreen;
    }
}
