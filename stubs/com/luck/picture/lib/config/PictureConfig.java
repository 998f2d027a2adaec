/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves:
 * the selection modes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
