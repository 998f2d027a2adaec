// Stand-in for the Weex plugin loader (com.alibaba.weex.plugin.loader), which no registry here
// serves. The real loader registers the components and modules that its annotation processor
// listed; this build runs no such processor and the app declares no plugin, so nothing loads.
package com.alibaba.weex.plugin.loader;

import android.content.Context;

public class WeexPluginContainer {
    public static void loadAll(Context context) {
    }
}
