/*
 * Exposes the current game-side identifiers, any of which may be null.
 */
package com.callalin.core_ktx.service.games

public interface NXPGameIdentifiers {
    public val characterID: String?
    public val worldID: String?
    public val channelID: String?
    public val nXCMDServerID: String?
}
