package app.types;

/**
 * Marker interface with no members; it only adds the TypeOwner supertype.
 */
public interface TypeBound extends TypeOwner {
}
