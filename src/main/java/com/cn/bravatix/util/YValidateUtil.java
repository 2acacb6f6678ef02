/*
 * Null and zero-length strings count as empty; whitespace-only strings do not.
 */
package com.cn.bravatix.util;

/**
 * Checks on values read from replies.
 */
public class YValidateUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
