/*
 * Shared app-wide constants: int codes for request methods, key strings, two fixed web page
 * addresses, and two mutable static web value callbacks that any class can set and read.
 */
package com.lantevan.common;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

public class SystemParams {
    public static final String group = "/app/";
    public static final int POST = 0;
    public static final int GET = 1;

    public static final String TITLE = "title";
    public static final String WEBURL = "url";
    public static final String isYetShowGuide = "guideShow";
    public static final String isAgreeLimit = "appLimit";

    public static final String RECHARGE = "http://testh5.mallapp.example/#/recharge";
    public static final String VIP = "http://testh5.mallapp.example/#/member";
    public static ValueCallback<Uri> mUploadMessage;
    public static ValueCallback<Uri[]> mFilePathCallback;


}
