package com.lantevan.host;

import dalvik.system.DexFile;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of the app's dex file: on a device, ARouter lists the classes of the app's dex
 * to find its generated route roots; under Robolectric the app's classes are the build's class
 * folder, so a DexFile of the app lists the classes there.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws Exception {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws URISyntaxException {
        URL r = ShadowDexFile.class.getClassLoader().getResource("com/lantevan/hjshop/R.class");
        File root = new File(r.toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
        List<String> names = new ArrayList<>();
        collect(root, "", names);
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void collect(File dir, String prefix, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, prefix + f.getName() + ".", names);
            } else if (f.getName().endsWith(".class")) {
                names.add(prefix + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }
}
