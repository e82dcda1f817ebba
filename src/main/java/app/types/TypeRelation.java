package app.types;

public interface TypeRelation {
    /**
     * This is the only abstract method, so a lambda can implement the interface.
     */
    boolean relate(@org.jetbrains.annotations.NotNull TypeNode a, @org.jetbrains.annotations.NotNull TypeNode b);
}
