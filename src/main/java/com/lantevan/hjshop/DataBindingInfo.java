/*
 * Declares an empty public class in the app package; it has no members or behavior.
 */
package com.lantevan.hjshop;

public class DataBindingInfo {
}
