package app.types;

public interface TypeRelation {
    /**
     * This is the only abstract method, so a lambda can implement the interface.
     */
    boolean relate(@M1.l TypeNode a, @M1.l TypeNode b);
}
