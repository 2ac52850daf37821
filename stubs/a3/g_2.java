package a3;

/**
 * Stand-in for the reactive library's error consumer (not served): takes each emitted error.
 */
public interface g_2 {
    void d(Object obj);
}
