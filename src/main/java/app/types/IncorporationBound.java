package app.types;

/**
 * Marker interface with no members; it only adds the TypeNode supertype.
 */
public interface IncorporationBound extends TypeNode {
}
