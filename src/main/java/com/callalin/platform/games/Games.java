/*
 * Exposes the game identifiers held by NXPGames through the GameIdentifiers interface. Every
 * getter reads NXPGames.INSTANCE when called and keeps no copy, so two calls can return different
 * values. The single instance also registers platform observers with NXPGames, wrapping each one
 * so it is handed this live view.
 */
package com.callalin.platform.games;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callalin.core_ktx.service.games.NXPGameIdentifiersObserver;
import com.callalin.core_ktx.service.games.NXPGames;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The platform's view of the game identifiers held by NXPGames: it keeps no values of its own and
 * passes observers on to NXPGames.
 */
public final class Games implements GameIdentifiers {
  private static final Games instance = new Games();

  /**
   * The NXPGames observer registered for each platform observer, so a second add is ignored.
   */
  private final Map<GameIdentifiersObserver, NXPGameIdentifiersObserver> observers =
      new ConcurrentHashMap<>();

  private Games() {
  }

  @NonNull
  public static Games getInstance() {
    return instance;
  }

  @Nullable
  @Override
  public String getNxcmdServerID() {
    return NXPGames.INSTANCE.getNXCMDServerID();
  }

  @Nullable
  @Override
  public String getCharacterID() {
    return NXPGames.INSTANCE.getCharacterID();
  }

  @Nullable
  @Override
  public String getWorldID() {
    return NXPGames.INSTANCE.getWorldID();
  }

  @Nullable
  @Override
  public String getChannelID() {
    return NXPGames.INSTANCE.getChannelID();
  }

  @Nullable
  public String getGameServerCode() {
    // Not part of GameIdentifiers, so it is reachable only through Games itself.
    return NXPGames.INSTANCE.getGameServerCode();
  }

  public void addGameIdentifiersChangeObserver(@NonNull GameIdentifiersObserver observer) {
    // The wrapper ignores the value NXPGames passes and hands over this instance instead. An
    // observer therefore reads current values, which may be newer than the change that fired it.
    NXPGameIdentifiersObserver nxpObserver = gameIdentifiers -> observer.onChange(this);
    // putIfAbsent keeps the first wrapper for an observer. A repeated add builds a wrapper that is
    // dropped, so NXPGames is registered with each observer only once. A null observer throws
    // because ConcurrentHashMap rejects null keys.
    if (observers.putIfAbsent(observer, nxpObserver) == null) {
      NXPGames.INSTANCE.addGameIdentifiersChangeObserver(nxpObserver);
    }
  }
}
