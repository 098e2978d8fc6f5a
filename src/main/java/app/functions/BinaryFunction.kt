package app.functions

/**
 * Represents function with two arguments.
 */
public interface BinaryFunction<in P1, in P2, out R> {
    /**
     * Invokes this function with specified [p1] and [p2] arguments.
     */
    public operator fun invoke(p1: P1, p2: P2): R
}
