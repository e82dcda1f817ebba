package app.types;

/**
 * Marker interface with no members; it only adds the TypeElement supertype.
 */
public interface TypeNode extends TypeElement {
}
