/*
 * Declares the two sets of names an application config is keyed by. One says which SDK server an
 * address is asked for; the other says which stage of servers is in use. A lenient parser turns
 * configured text into a stage.
 */
package com.callalin.core.android;

/**
 * Names of the SDK's servers and server environments that an application config refers to.
 */
public interface NXPApplicationConfigInterface {

    /**
     * The SDK's servers; NXPApplicationConfigManager.getServerURL gives each one's address.
     */
    enum ServerType {
        Bolt,
        Page,
        Store,
        Push,
        Community,
        Commerce,
        Incart,
        BatchNotice,
        BoaraServer,
        InfaceSdkApi,
        Gtable,
        InSign,
        ArenaFront,
        Lorralor,
        PlexLog
    }

    /**
     * Which stage of the servers the application talks to.
     */
    enum ServerEnvironment {
        Live,
        Pre,
        QA,
        Alpha;

        /**
         * Matches the name without regard to case; anything else is Live.
         */
        public static ServerEnvironment fromName(String name) {
            if (name != null) {
                for (ServerEnvironment environment : values()) {
                    // Surrounding spaces and case are ignored, so " qa " gives QA, while an empty
                    // or unknown name falls through to Live.
                    if (environment.name().equalsIgnoreCase(name.trim())) {
                        return environment;
                    }
                }
            }
            return Live;
        }
    }
}
