package app.types;

/**
 * Marker interface with no members; it only adds the Named supertype.
 */
public interface TypeMarker extends Named {
}
