/*
 * Lookups over the handles held by the SessionState singleton: the camera and screen plugins, the
 * two text plugins and the feeds list. Every method reads the current state at call time and keeps
 * nothing itself. A failed search returns false or null.
 */
package io.lorralor.sdk.rtc;

/**
 * Finds the handle or feed a Janus message belongs to, by its handle id (the message's sender) or
 * by the transaction of its attach request.
 */
public final class HandleRegistry {
    private HandleRegistry() {
    }

    /**
     * Built fresh on each call; either entry can be null, and every caller skips nulls.
     */
    private static PluginHandle[] plugins() {
        SessionState s = SessionState.getInstance();
        return new PluginHandle[]{s.cameraPlugin, s.screenPlugin};
    }

    public static boolean isPluginTransaction(String transactionId) {
        for (PluginHandle plugin : plugins()) {
            // A null transactionId never matches.
            if (plugin != null && transactionId != null && transactionId.equals(plugin.transaction)) return true;
        }
        return false;
    }

    public static boolean isPluginSender(long sender) {
        return getPluginById(sender) != null;
    }

    public static PluginHandle getPluginById(long sender) {
        for (PluginHandle plugin : plugins()) {
            // The camera plugin is checked before the screen plugin, so if both share a feedId,
            // the camera plugin is returned.
            if (plugin != null && plugin.feedId == sender) return plugin;
        }
        return null;
    }

    /**
     * The text plugins are not part of plugins(), so getPluginById and isPluginSender never return
     * or count them.
     */
    public static PluginHandle getCameraTextPluginById(long sender) {
        PluginHandle plugin = SessionState.getInstance().cameraTextPlugin;
        return plugin != null && plugin.feedId == sender ? plugin : null;
    }

    public static PluginHandle getScreenTextPluginById(long sender) {
        PluginHandle plugin = SessionState.getInstance().screenTextPlugin;
        return plugin != null && plugin.feedId == sender ? plugin : null;
    }

    public static Feed getFeedById(long sender) {
        for (Feed feed : SessionState.getInstance().feeds) {
            // Returns the first feed in list order whose feedId matches.
            if (feed.feedId == sender) return feed;
        }
        return null;
    }

    public static Feed getFeedByTransaction(String transactionId) {
        for (Feed feed : SessionState.getInstance().feeds) {
            if (transactionId != null && transactionId.equals(feed.transaction)) return feed;
        }
        return null;
    }

    /** True while any remote feed is still subscribed. */
    public static boolean hasFeeds() {
        return !SessionState.getInstance().feeds.isEmpty();
    }
}
