package android.arch.lifecycle;

/**
 * Factory methods for {@link x} class.
 */
public class y {

    /**
     * Returns the {@link x} of the given activity.
     * @param activity an activity whose {@code x} is requested
     * @return a {@code x}
     */
    public static x a(android.support.v4.a.i activity) {
        // The store is not built here; it is whatever e_2.a(activity).a() returns for this
        // activity.
        return e_2.a(activity).a();
    }

    /**
     * Returns the {@link x} of the given fragment.
     * @param fragment a fragment whose {@code x} is requested
     * @return a {@code x}
     */
    public static x a(android.support.v4.a.j fragment) {
        return e_2.a(fragment).a();
    }
}
