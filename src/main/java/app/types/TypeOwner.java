package app.types;

/**
 * Marker interface with no members; the other markers of this package extend it.
 */
public interface TypeOwner {
}
