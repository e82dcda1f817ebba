/*
 * Owns the process-wide session state behind one lazily created instance. That state is the
 * signed-in session, loaded from a preference file on first use and rewritten there by
 * onUpdateUser; an OTP session held only in memory; and a borrowed credential that
 * getAuthRequestCredential prefers over the session. onUpdateUser stores the session first and
 * then notifies observers. The instance lock guards the state, and the observer list guards
 * itself.
 */
package com.callalin.core.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.callalin.core.android.NXPApplicationManager;
import com.callalin.core.preference.SecureSharedPreference;
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential;
import com.callalin.core_ktx.core.utils.NXPJsonUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the signed-in toy user (the session) and tells observers when it changes. The session is
 * stored in an encrypted preference file, so a sign-in survives a restart.
 *
 * getSession() never gives null: with nobody signed in it is an empty session (type
 * LoginTypeNotLogined). getValidSession() gives null then.
 */
public class NXToySessionManager {
    /**
     * Renaming this or KEY_SESSION leaves the stored session unread, so a signed-in user appears
     * signed out.
     */
    private static final String PREFERENCE_NAME = "encryptedToySessionPref";
    private static final String KEY_SESSION = "toySession";

    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance.
     */
    private static volatile NXToySessionManager instance;

    /**
     * Copy-on-write, so onUpdateUser can walk the list without the lock while others add or
     * remove; an observer added during a walk waits for the next notice.
     */
    private final List<NXPToySessionObserver> observers = new CopyOnWriteArrayList<>();

    /**
     * Null only until the first getSession loads it; after that it is never null.
     */
    private NXToySession session;
    private NXToySession otpUserSession = new NXToySession();
    /** A credential borrowed for a request on another user's behalf; see onUpdateCredential. */
    private NXPAuthRequestCredential temporaryCredential;
    private SharedPreferences preferences;

    private NXToySessionManager() {
    }

    public static NXToySessionManager getInstance() {
        if (instance == null) {
            synchronized (NXToySessionManager.class) {
                if (instance == null) {
                    instance = new NXToySessionManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        // Without a context this gives null and tries again on the next call; meanwhile loading
        // yields an empty session and saving does nothing.
        if (preferences == null) {
            Context context = NXPApplicationManager.getInstance().getApplicationContext();
            if (context != null) {
                preferences = new SecureSharedPreference(context, PREFERENCE_NAME);
            }
        }
        return preferences;
    }

    /**
     * The current session; an empty session when nobody is signed in.
     */
    public synchronized NXToySession getSession() {
        if (session == null) {
            // Loaded once: if no context existed at that moment, the empty session stays cached
            // and the file isn't read later.
            session = loadSession();
        }
        return session;
    }

    /**
     * The current session if a user is signed in, else null.
     */
    public NXToySession getValidSession() {
        NXToySession current = getSession();
        return current.isValid() ? current : null;
    }

    /**
     * The credential requests are sent with: a borrowed one while onUpdateCredential is in force,
     * else the signed-in user's id and token (empty when nobody is signed in).
     */
    public synchronized NXPAuthRequestCredential getAuthRequestCredential() {
        // A borrowed credential wins even over a signed-in user.
        if (temporaryCredential != null) {
            return temporaryCredential;
        }
        NXToySession valid = getValidSession();
        if (valid == null) {
            return new NXPAuthRequestCredential();
        }
        // A new credential on each call, built from the session's null-safe getters.
        return new NXPAuthRequestCredential(valid.getUserId(), valid.getNptoken());
    }

    /**
     * Sends the following requests as the given user until onDiscardCredential is called.
     */
    public synchronized void onUpdateCredential(NXPAuthRequestCredential credential) {
        temporaryCredential = credential;
    }

    public synchronized void onDiscardCredential() {
        temporaryCredential = null;
    }

    /**
     * The session of the user being checked by a second sign-in factor (OTP).
     */
    public synchronized NXToySession getOtpUserSession() {
        return otpUserSession;
    }

    public synchronized void setOtpUserSession(NXToySession otpUserSession) {
        // Null is stored as an empty session, so the getter never gives null.
        this.otpUserSession = otpUserSession == null ? new NXToySession() : otpUserSession;
    }

    /**
     * Sets the signed-in user's session (null signs out), stores it and tells the observers:
     * onUpdate when the same user's session changed, onChange when the user changed.
     */
    public void onUpdateUser(NXToySession newSession) {
        NXToySession previous;
        // Reading the previous session, replacing it and writing the file all happen under one
        // lock, so two updates can't interleave; observers run after the lock is released.
        synchronized (this) {
            previous = getSession();
            session = newSession == null ? new NXToySession() : newSession;
            // Gets the raw argument: null removes the stored entry, while memory holds an empty
            // session.
            saveSession(newSession);
        }
        // The same valid userId before and after, e.g. "123" to "123" with a new token, gives
        // onUpdate. Every other case, including signing in while signed out, gives onChange.
        if (newSession != null && newSession.isValid() && previous.isValid()
                && previous.getUserId().equals(newSession.getUserId())) {
            for (NXPToySessionObserver observer : observers) {
                observer.onUpdate(newSession);
            }
        } else {
            // A null or invalid new session is reported as null, so signing out gives
            // onChange(null), even when nobody was signed in before.
            NXToySession changed = newSession != null && newSession.isValid() ? newSession : null;
            for (NXPToySessionObserver observer : observers) {
                observer.onChange(changed);
            }
        }
    }

    public void addToySessionObserver(NXPToySessionObserver observer) {
        // contains uses equals, so the same observer is registered only once; null is ignored.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeToySessionObserver(NXPToySessionObserver observer) {
        observers.remove(observer);
    }

    private NXToySession loadSession() {
        SharedPreferences prefs = getPreferences();
        String json = prefs == null ? null : prefs.getString(KEY_SESSION, null);
        if (json != null && !json.isEmpty()) {
            try {
                // Gson's fromJson gives null for the JSON text "null", which falls through to the
                // empty session.
                NXToySession stored = NXPJsonUtil.INSTANCE.getSerializeNullsGson().fromJson(json, NXToySession.class);
                if (stored != null) {
                    return stored;
                }
            } catch (RuntimeException e) {
                // An unreadable stored session counts as signed out.
            }
        }
        return new NXToySession();
    }

    private void saveSession(NXToySession newSession) {
        SharedPreferences prefs = getPreferences();
        if (prefs == null) {
            return;
        }
        if (newSession == null) {
            // commit writes synchronously on the calling thread, inside onUpdateUser's lock.
            prefs.edit().remove(KEY_SESSION).commit();
        } else {
            prefs.edit().putString(KEY_SESSION, NXPJsonUtil.INSTANCE.toJsonString(newSession)).commit();
        }
    }
}
