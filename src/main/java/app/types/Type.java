package app.types;

/**
 * Marker interface with no members; TypeList holds values of it.
 */
public interface Type {
}
