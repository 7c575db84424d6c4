/*
 * Unboxes a nullable Boolean for bindings, so a null value reads as false.
 */
package android.databinding;

public class DynamicUtil {
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : (boolean) boxed;
    }
}
