// Stand-in for Weex (org.apache.weex), which no registry here serves. It keeps what the app
// registers (options, adapters, components, modules) and plays the bridge for module calls:
// callModuleMethod takes what the JS side would send and invokes the module's @JSMethod. There is
// no JS engine, so pages themselves do not render (see WXSDKInstance).
package org.apache.weex;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXException;
import org.apache.weex.common.WXModule;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.utils.WXLogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final String TAG = "WXSDKEngine";

    private static final Map<String, Class<? extends WXComponent>> sComponents = new HashMap<>();
    private static final Map<String, Class<? extends WXModule>> sModules = new HashMap<>();
    private static Application sApplication;
    private static InitConfig sConfig;

    public static void addCustomOptions(String key, String value) {
        WXEnvironment.getCustomOptions().put(key, value);
    }

    public static synchronized void initialize(Application application, InitConfig config) {
        sApplication = application;
        sConfig = config;
    }

    public static synchronized boolean isInitialized() {
        return sApplication != null;
    }

    public static synchronized IWXImgLoaderAdapter getIWXImgLoaderAdapter() {
        return sConfig == null ? null : sConfig.getImgAdapter();
    }

    public static synchronized boolean registerComponent(String type, Class<? extends WXComponent> clazz) throws WXException {
        if (TextUtils.isEmpty(type) || clazz == null) {
            throw new WXException("cannot register component " + type + ": " + clazz);
        }
        sComponents.put(type, clazz);
        return true;
    }

    public static synchronized boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (TextUtils.isEmpty(moduleName) || moduleClass == null) {
            throw new WXException("cannot register module " + moduleName + ": " + moduleClass);
        }
        sModules.put(moduleName, moduleClass);
        return true;
    }

    /** The component class registered for a page tag, or null. */
    public static synchronized Class<? extends WXComponent> getComponentClass(String type) {
        return sComponents.get(type);
    }

    /**
     * Calls a registered module's @JSMethod for the given page, as the bridge does for the JS side:
     * the module object belongs to the instance (made on first call, with mWXSDKInstance set), and
     * each argument is converted to its parameter type (a Map or List given for a String becomes
     * JSON text, for an Object a fastjson JSONObject/JSONArray; JSON text given for a bean or Map
     * is parsed; numbers and strings are cast; a JSCallback is passed as it is; missing arguments
     * are null, or zero/false for primitives). A uiThread method called off the main thread is
     * posted to it and null is returned; otherwise the method runs now, its result is returned and
     * what it throws is thrown on.
     */
    public static Object callModuleMethod(WXSDKInstance instance, String moduleName, String methodName, Object... args) {
        Class<? extends WXModule> moduleClass;
        synchronized (WXSDKEngine.class) {
            moduleClass = sModules.get(moduleName);
        }
        if (moduleClass == null) {
            throw new IllegalArgumentException("no module registered as " + moduleName);
        }
        final Method method = findJSMethod(moduleClass, methodName);
        if (method == null) {
            throw new IllegalArgumentException("module " + moduleName + " has no @JSMethod " + methodName);
        }
        final WXModule module = instance.getModule(moduleName, moduleClass);
        Type[] types = method.getGenericParameterTypes();
        final Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            params[i] = convert(args != null && i < args.length ? args[i] : null, types[i]);
        }
        if (method.getAnnotation(JSMethod.class).uiThread() && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        invoke(module, method, params);
                    } catch (RuntimeException | Error e) {
                        WXLogUtils.e(TAG, "module method " + method.getName() + " failed: " + e);
                    }
                }
            });
            return null;
        }
        return invoke(module, method, params);
    }

    private static Method findJSMethod(Class<?> moduleClass, String methodName) {
        for (Method m : moduleClass.getMethods()) {
            JSMethod ann = m.getAnnotation(JSMethod.class);
            if (ann != null && methodName.equals(ann.alias().isEmpty() ? m.getName() : ann.alias())) {
                return m;
            }
        }
        return null;
    }

    private static Object invoke(WXModule module, Method method, Object[] params) {
        try {
            return method.invoke(module, params);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }

    private static Object convert(Object arg, Type type) {
        Class<?> raw = TypeUtils.getClass(type);
        if (arg == null) {
            return raw.isPrimitive() ? TypeUtils.cast(raw == boolean.class ? Boolean.FALSE : (Object) 0, raw, ParserConfig.getGlobalInstance()) : null;
        }
        if (raw == JSCallback.class) {
            if (!(arg instanceof JSCallback)) {
                throw new IllegalArgumentException("a JSCallback is needed, got " + arg.getClass().getName());
            }
            return arg;
        }
        if (arg instanceof JSCallback || raw.isInstance(arg) && raw != Object.class) {
            return arg;
        }
        if (raw == String.class) {
            return JSON.toJSONString(arg);
        }
        if (raw == Object.class) {
            return JSON.toJSON(arg);
        }
        if (arg instanceof String && !isSimple(raw)) {
            return JSON.parseObject((String) arg, type);
        }
        return TypeUtils.cast(arg, type, ParserConfig.getGlobalInstance());
    }

    private static boolean isSimple(Class<?> c) {
        return c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Boolean.class || c == Character.class;
    }
}
