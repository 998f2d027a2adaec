/*
 * Exposes the app's custom permission names as string constants nested in a permission class, for
 * compile-time reference.
 */
package com.lantevan.hjshop;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lantevan.hjshop.permission.JPUSH_MESSAGE";
        public static final String KW_SDK_BROADCAST = "com.lantevan.hjshop.permission.KW_SDK_BROADCAST";
    }
}
