/*
 * Keeps the SDK's per-installation values and device facts behind one process-wide object. Every
 * typed getter and setter goes through getPreference, which opens the private file lazily from the
 * context held by NXPApplicationManager. Values kept per user or per item are stored under a fixed
 * prefix followed by the given id. Other methods read the device directly (package version,
 * telephony, build model) and store nothing.
 */
package com.callalin.core.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.callalin.core.android.NXPApplicationConfigManager;
import com.callalin.core.android.NXPApplicationManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's common settings and device values, kept in the application's "NXToyCommonPreference"
 * file. Until the application context is known (NXPApplicationManager), the preference is null,
 * reads give their defaults and writes are dropped.
 */
public class NXToyCommonPreferenceController {
    /**
     * Renaming this would open a new, empty file, and every stored id and setting would be lost.
     */
    private static final String PREFERENCE_NAME = "NXToyCommonPreference";

    private static final String KEY_UUID = "uuid";
    private static final String KEY_UUID2 = "uuid2";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_INITIAL_COUNTRY = "initialCountry";
    private static final String KEY_USE_ARENA_CS_BY_REGION = "useArenaCSByRegion";
    private static final String KEY_AVAILABLE_GB_ARENA_ENVIRONMENT = "availableGbArenaEnvironment";
    private static final String KEY_ADVERTISING_ID = "advertisingId";
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_USER_AGENT = "userAgent";
    private static final String KEY_USER_INTERFACE_STYLE = "userInterfaceStyle";
    private static final String KEY_USER_INTERFACE_STYLE_CHANGED_BY_API = "userInterfaceStyleChangedByAPI";
    /**
     * Prefix keys: the permission name, user id, guid or identifier is appended, giving one entry
     * per item, e.g. requestedPermission_android.permission.CAMERA.
     */
    private static final String KEY_REQUESTED_PERMISSION_PREFIX = "requestedPermission_";
    private static final String KEY_PUSH_REGISTRATION_CONDITIONAL_VALUES = "pushRegistrationConditionalValues";
    private static final String KEY_PHONE_NUMBER_FLAG_PREFIX = "phoneNumberFlag_";
    private static final String KEY_PURCHASE_HISTORIES_PREFIX = "purchaseHistories_";
    private static final String KEY_CACHED_RESPONSE_PREFIX = "cachedResponse_";

    /** Version of the terms API the SDK speaks. */
    private static final int TERMS_API_VERSION = 2;
    /** Version of the policy API the SDK speaks. */
    private static final int POLICY_API_VERSION = 1;

    private static volatile NXToyCommonPreferenceController instance;

    /**
     * Cached after the first successful open; while no context is known it stays null and the open
     * is retried on each access.
     */
    private SharedPreferences preference;

    private NXToyCommonPreferenceController() {
    }

    public static NXToyCommonPreferenceController getInstance() {
        if (instance == null) {
            synchronized (NXToyCommonPreferenceController.class) {
                if (instance == null) {
                    instance = new NXToyCommonPreferenceController();
                }
            }
        }
        return instance;
    }

    /**
     * May give null early in start-up; every caller in this class checks for that.
     */
    private Context getContext() {
        return NXPApplicationManager.getInstance().getApplicationContext();
    }

    /**
     * The backing preference file, or null while no application context is known.
     */
    public synchronized SharedPreferences getPreference() {
        // Synchronized so the null check and the assignment happen as one step.
        if (preference == null) {
            Context context = getContext();
            if (context != null) {
                preference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
            }
        }
        return preference;
    }

    private String getString(String key, String defaultValue) {
        SharedPreferences pref = getPreference();
        // The default is returned both when the file is not open yet and when the key is absent.
        return pref == null ? defaultValue : pref.getString(key, defaultValue);
    }

    private void putString(String key, String value) {
        SharedPreferences pref = getPreference();
        if (pref != null) {
            // apply() writes to disk asynchronously; later reads see the new value at once, but a
            // crash before the write completes can lose it.
            pref.edit().putString(key, value).apply();
        }
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences pref = getPreference();
        return pref == null ? defaultValue : pref.getBoolean(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        SharedPreferences pref = getPreference();
        if (pref != null) {
            pref.edit().putBoolean(key, value).apply();
        }
    }

    private int getInt(String key, int defaultValue) {
        SharedPreferences pref = getPreference();
        return pref == null ? defaultValue : pref.getInt(key, defaultValue);
    }

    private void putInt(String key, int value) {
        SharedPreferences pref = getPreference();
        if (pref != null) {
            pref.edit().putInt(key, value).apply();
        }
    }

    /**
     * A random id made once for this installation and kept.
     */
    private synchronized String getOrCreateId(String key) {
        // Synchronized so two first-time callers cannot each create and store a different id. A
        // missing key and an empty stored value both lead to a new id.
        String value = getString(key, "");
        if (value == null || value.isEmpty()) {
            value = UUID.randomUUID().toString();
            putString(key, value);
        }
        return value;
    }

    /**
     * getUUID and getUuid2 are independent ids under separate keys, each created on its first
     * read.
     */
    public String getUUID() {
        return getOrCreateId(KEY_UUID);
    }

    public String getUuid2() {
        return getOrCreateId(KEY_UUID2);
    }

    /**
     * The SDK language, as language_COUNTRY (e.g. ko_KR); the device's until one is set.
     */
    public String getLocale() {
        Locale locale = Locale.getDefault();
        // A device locale with no country gives the bare language, e.g. "ja"; otherwise the
        // language and country are joined by an underscore, e.g. "en_US". This fallback is
        // computed on each call and never stored.
        String deviceLocale = locale.getCountry().isEmpty()
                ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
        return getString(KEY_LOCALE, deviceLocale);
    }

    public void setLocale(String locale) {
        putString(KEY_LOCALE, locale);
    }

    /**
     * The user's country code; the device's until one is set.
     */
    public String getCountry() {
        // Falls back to the device region, which is empty when the device locale has no country.
        return getString(KEY_COUNTRY, Locale.getDefault().getCountry());
    }

    public void setCountry(String country) {
        putString(KEY_COUNTRY, country);
    }

    /**
     * The country the SDK first ran in; the device's until one is set.
     */
    public String getInitialCountry() {
        // The device region is computed on each call until an entry is stored under
        // initialCountry.
        return getString(KEY_INITIAL_COUNTRY, Locale.getDefault().getCountry());
    }

    /**
     * The initial country, as the flag the sign-in screens choose their texts by.
     */
    public String getInitCountryFlag() {
        return getInitialCountry();
    }

    public boolean getUseArenaCSByRegion() {
        return getBoolean(KEY_USE_ARENA_CS_BY_REGION, false);
    }

    public boolean isAvailableGbArenaEnvironment() {
        return getBoolean(KEY_AVAILABLE_GB_ARENA_ENVIRONMENT, false);
    }

    /**
     * OS type sent to the servers: "A" for Android.
     */
    public String getOs() {
        return "A";
    }

    /**
     * The application's version code as text; "" when unknown.
     */
    public String getAppVersionCode() {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 and includes the major version in its high 32
            // bits; older devices use the int versionCode. A version code of 305 gives "305".
            return String.valueOf(Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public String getAdvertisingId() {
        return getString(KEY_ADVERTISING_ID, "");
    }

    public void setAdvertisingId(String advertisingId) {
        putString(KEY_ADVERTISING_ID, advertisingId);
    }

    /**
     * The application id; the package name until one is set.
     */
    public String getAppId() {
        Context context = getContext();
        // The package name is read on each call as the fallback; once setAppId has stored a value,
        // that value is returned instead.
        return getString(KEY_APP_ID, context == null ? "" : context.getPackageName());
    }

    public void setAppId(String appId) {
        putString(KEY_APP_ID, appId);
    }

    private String getNetworkOperator() {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkOperator gives the country and network codes as one digit string, e.g.
            // "45005", and may be empty when no network is registered.
            String operator = telephonyManager == null ? null : telephonyManager.getNetworkOperator();
            return operator == null ? "" : operator;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Mobile country code: the first three digits of the network operator; "" without one.
     */
    public String getMcc() {
        String operator = getNetworkOperator();
        // For "45005" this gives "450"; an operator shorter than three digits gives "".
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /**
     * Mobile network code: the digits after the country code; "" without one.
     */
    public String getMnc() {
        String operator = getNetworkOperator();
        // For "45005" this gives "05"; an operator of exactly three digits gives "".
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    public String getCarrierName() {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = telephonyManager == null ? null : telephonyManager.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String getDeviceModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public String getUserAgent() {
        return getString(KEY_USER_AGENT, "");
    }

    public void setUserAgent(String userAgent) {
        putString(KEY_USER_AGENT, userAgent);
    }

    public int getTermsApiVer() {
        return TERMS_API_VERSION;
    }

    public int getPolicyApiVer() {
        return POLICY_API_VERSION;
    }

    /**
     * The client id of the service, sent with web requests.
     */
    public String getServiceClientId() {
        // Read from NXPApplicationConfigManager on every call, so it stays "" until that manager
        // has been initialized.
        return NXPApplicationConfigManager.getInstance().getClientId();
    }

    /**
     * How many purchases the user (guid) has made, as far as the SDK knows; 0 when none.
     */
    public int getPurchaseHistories(String guid) {
        // Counted per guid under purchaseHistories_<guid>; a guid never written reads 0.
        return getInt(KEY_PURCHASE_HISTORIES_PREFIX + guid, 0);
    }

    public void setPurchaseHistories(String guid, int count) {
        putInt(KEY_PURCHASE_HISTORIES_PREFIX + guid, count);
    }

    /**
     * The stored UI style number; -1 when none is stored.
     */
    public int getUserInterfaceStyle() {
        return getInt(KEY_USER_INTERFACE_STYLE, -1);
    }

    public void setUserInterfaceStyle(int userInterfaceStyle) {
        putInt(KEY_USER_INTERFACE_STYLE, userInterfaceStyle);
    }

    public boolean isUserInterfaceStyleChangedByAPI() {
        return getBoolean(KEY_USER_INTERFACE_STYLE_CHANGED_BY_API, false);
    }

    public void setUserInterfaceStyleChangedByAPI(boolean changed) {
        putBoolean(KEY_USER_INTERFACE_STYLE_CHANGED_BY_API, changed);
    }

    /**
     * Remembers that these permissions have been asked for.
     */
    public void saveRequestedPermissions(String[] permissions) {
        // Nothing is written while the file is not open, so these permissions will still read as
        // first-time later.
        SharedPreferences pref = getPreference();
        if (pref == null || permissions == null) {
            return;
        }
        // All the permissions go into one editor and one apply, so they are stored together.
        SharedPreferences.Editor editor = pref.edit();
        for (String permission : permissions) {
            editor.putBoolean(KEY_REQUESTED_PERMISSION_PREFIX + permission, true);
        }
        editor.apply();
    }

    /**
     * True while the permission has never been asked for.
     */
    public boolean isFirstTimeAskingPermission(String permission) {
        // Negates a false default, so a permission never passed to saveRequestedPermissions reads
        // as first-time, and so does every permission while the file is not open.
        return !getBoolean(KEY_REQUESTED_PERMISSION_PREFIX + permission, false);
    }

    /**
     * The values the last push registration was made with; empty when none are stored.
     */
    public Map<String, String> getPushRegistrationConditionalValues() {
        String json = getString(KEY_PUSH_REGISTRATION_CONDITIONAL_VALUES, "");
        if (json == null || json.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, String> values = new HashMap<>();
        // Every value is read back as text through optString, so a number stored as 3 returns "3".
        // Stored text that is not a JSON object gives an empty map rather than partial results.
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            return Collections.emptyMap();
        }
        return values;
    }

    public void setPushRegistrationConditionalValues(Map<String, String> values) {
        // The whole map replaces what was stored before; it is not merged with the earlier values.
        putString(KEY_PUSH_REGISTRATION_CONDITIONAL_VALUES, new JSONObject(values).toString());
    }

    public void removePushRegistrationConditionalValues() {
        SharedPreferences pref = getPreference();
        if (pref != null) {
            pref.edit().remove(KEY_PUSH_REGISTRATION_CONDITIONAL_VALUES).apply();
        }
    }

    /**
     * Whether the user (userId) has a phone number stored with the policy.
     */
    public void setPhoneNumberFlag(String userId, boolean flag) {
        putBoolean(KEY_PHONE_NUMBER_FLAG_PREFIX + userId, flag);
    }

    /**
     * A cached response stored under the identifier; "" when there is none.
     */
    public String getCachedResponse(String identifier) {
        // Stored under cachedResponse_<identifier>; setCachedResponse overwrites the entry and
        // removeCacheResponse deletes it.
        return getString(KEY_CACHED_RESPONSE_PREFIX + identifier, "");
    }

    public void setCachedResponse(String identifier, String value) {
        putString(KEY_CACHED_RESPONSE_PREFIX + identifier, value);
    }

    public void removeCacheResponse(String identifier) {
        SharedPreferences pref = getPreference();
        if (pref != null) {
            pref.edit().remove(KEY_CACHED_RESPONSE_PREFIX + identifier).apply();
        }
    }
}
