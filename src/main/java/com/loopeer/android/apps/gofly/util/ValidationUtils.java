/*
 * Both checks trim the input first, and null fails both. A phone number must be 11 digits starting
 * with 1, and a name must be one or more letters, digits or CJK unified ideographs.
 */
package com.loopeer.android.apps.gofly.util;

public final class ValidationUtils {

    public static boolean isValidPhone(String phone) {
        return phone != null && phone.trim().matches("^1[0-9]{10}$");
    }

    public static boolean isValidName(String name) {
        return name != null && name.trim().matches("^[\u4E00-\u9FA5a-zA-Z0-9]+$");
    }
}
