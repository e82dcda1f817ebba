/*
 * Callback that Games wraps for NXPGames. It receives the Games instance itself.
 */
package com.callalin.platform.games;

import androidx.annotation.NonNull;

/**
 * Hears every change of the game identifiers; it receives the whole current set.
 */
public interface GameIdentifiersObserver {
  void onChange(@NonNull GameIdentifiers gameIdentifiers);
}
