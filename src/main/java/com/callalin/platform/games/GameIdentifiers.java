/*
 * Read-only view of four nullable identifier strings. Games implements it by querying NXPGames on
 * every call.
 */
package com.callalin.platform.games;

import androidx.annotation.Nullable;

/**
 * The game's current identifiers as the platform reports them: NXCommand server, character, world
 * and channel. Each may be absent.
 */
public interface GameIdentifiers {
  @Nullable
  String getNxcmdServerID();

  @Nullable
  String getCharacterID();

  @Nullable
  String getWorldID();

  @Nullable
  String getChannelID();
}
