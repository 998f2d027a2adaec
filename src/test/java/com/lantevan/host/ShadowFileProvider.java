package com.lantevan.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * On a device each start of the app is a new process, so FileProvider finds its roots anew. Under
 * Robolectric the tests of one run share its static cache, whose roots lie in the folders of the
 * test that used it first: here each uri is made from the current app's folders.
 */
@Implements(FileProvider.class)
public class ShadowFileProvider {

    @Implementation
    protected static Uri getUriForFile(Context context, String authority, File file) throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        return reflector(FileProviderReflector.class).getUriForFile(context, authority, file);
    }

    @ForType(FileProvider.class)
    interface FileProviderReflector {
        @Static
        @Direct
        Uri getUriForFile(Context context, String authority, File file);
    }
}
