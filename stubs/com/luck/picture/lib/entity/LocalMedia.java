/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves:
 * one chosen picture: the local copy of the file, and its compressed copy when compression was
 * asked for.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
