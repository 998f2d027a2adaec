package com.zh.networkframe.https;

import java.util.ArrayList;
import java.util.List;

/**
 * APIs whose failures are not shown to the user as a toast. An url is blacklisted when it
 * contains one of the listed paths.
 */
public class BlackApiListUtils {
    private static final List<String> BLACK_LIST = new ArrayList<>();

    public static boolean blacklist(String url) {
        if (url == null) {
            return false;
        }
        for (String path : BLACK_LIST) {
            if (url.contains(path)) {
                return true;
            }
        }
        return false;
    }
}
