package com.valnovan.common.util;

public class ObjectUtils {

    /**
     * 对象相等比较。
     *
     * @param first  A
     * @param second B
     * @return 若A == null, return B == null;
     * 若B == null, return A == null;
     * 若A != null && B != null, return A.equals(B)
     */
    public static boolean safeEquals(Object first, Object second) {
        boolean result;
        // Two nulls are equal. When both are non-null, first's equals decides, so the argument
        // order matters for asymmetric equals.
        if (first == null) {
            result = second == null;
        } else {
            if (second == null) {
                result = false;
            } else {
                result = first.equals(second);
            }
        }
        return result;
    }
}
