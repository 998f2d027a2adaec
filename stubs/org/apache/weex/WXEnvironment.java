// Stand-in for Weex (org.apache.weex), which no registry here serves: the SDK's global settings.
package org.apache.weex;

import org.apache.weex.utils.LogLevel;

import java.util.HashMap;
import java.util.Map;

public class WXEnvironment {
    public static LogLevel sLogLevel = LogLevel.WARN;
    public static boolean sDebugServerConnectable = false;
    public static boolean sRemoteDebugMode = false;
    public static String sRemoteDebugProxyUrl = "";

    private static final Map<String, String> sCustomOptions = new HashMap<>();

    /** Options that WXSDKEngine.addCustomOptions set, which pages read as their environment. */
    public static Map<String, String> getCustomOptions() {
        return sCustomOptions;
    }
}
