/*
 * Callback that receives the whole NXPGameIdentifiers set through onChange.
 */
package com.callalin.core_ktx.service.games

public interface NXPGameIdentifiersObserver {
    public fun onChange(gameIdentifiers: NXPGameIdentifiers)
}
