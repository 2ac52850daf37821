package reactive;

/**
 * Stand-in for the reactive library's consumer callback (not served): takes each emitted value.
 */
public interface ValueConsumer {
    void accept(Object value);
}
