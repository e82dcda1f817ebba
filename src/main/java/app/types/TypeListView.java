package app.types;

/**
 * Marker interface with no members; TypeList implements it.
 */
public interface TypeListView {
}
