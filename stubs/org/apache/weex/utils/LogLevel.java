// Stand-in for Weex (org.apache.weex), which no registry here serves.
package org.apache.weex.utils;

public enum LogLevel {
    OFF, ERROR, WARN, INFO, DEBUG, VERBOSE, ALL
}
