// Stand-in for Weex (org.apache.weex), which no registry here serves: one Weex page. There is no
// JS engine or renderer here, so render and renderByUrl tell the render listener (onException)
// that the page cannot be rendered; the page's modules are bound to this instance when the JS
// side calls them (WXSDKEngine.callModuleMethod).
package org.apache.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.weex.common.WXModule;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.utils.WXLogUtils;

import java.util.HashMap;
import java.util.Map;

public class WXSDKInstance {
    /** Error code given to onException when a page is asked to render. */
    public static final String ERR_NO_RENDERER = "-1";

    private static final String TAG = "WXSDKInstance";
    private static int sNextId = 1;

    private final Context mContext;
    private final String mInstanceId;
    private final Map<String, WXModule> mModules = new HashMap<>();
    private IWXRenderListener mRenderListener;
    private boolean mDestroyed;

    public WXSDKInstance(Context context) {
        mContext = context;
        synchronized (WXSDKInstance.class) {
            mInstanceId = String.valueOf(sNextId++);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            int width, int height, WXRenderStrategy flag) {
        reportCannotRender(pageName, url);
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        reportCannotRender(pageName, template == null ? null : "template of " + template.length() + " chars");
    }

    // Reported later on the main thread, as a real render answers after loading the bundle.
    private void reportCannotRender(final String pageName, final String what) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IWXRenderListener listener = mRenderListener;
                if (!mDestroyed && listener != null) {
                    listener.onException(WXSDKInstance.this, ERR_NO_RENDERER,
                            "Weex page " + pageName + " (" + what + ") cannot be rendered: this build has no Weex JS engine");
                }
            }
        });
    }

    /** Sends a component's event to the page's JS, which does not run here: it is only logged. */
    public void fireEvent(String ref, String type, Map<String, Object> data) {
        WXLogUtils.d(TAG, "event " + type + " from " + ref + " has no JS side to reach: " + data);
    }

    /** Weex pages are laid out on a 750-unit wide viewport. */
    public int getInstanceViewPortWidth() {
        return 750;
    }

    /** The module object of this page for the given registered module, made on first use. */
    WXModule getModule(String moduleName, Class<? extends WXModule> moduleClass) {
        synchronized (mModules) {
            WXModule module = mModules.get(moduleName);
            if (module == null || module.getClass() != moduleClass) {
                try {
                    module = moduleClass.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create module " + moduleName, e);
                }
                module.mWXSDKInstance = this;
                mModules.put(moduleName, module);
            }
            return module;
        }
    }

    public void onActivityCreate() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroy();
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    public void destroy() {
        mDestroyed = true;
        mRenderListener = null;
        synchronized (mModules) {
            mModules.clear();
        }
    }
}
