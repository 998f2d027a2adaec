// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: reads the type
// arguments that callbacks and proxies carry in their generic superclasses.
package com.zhouyou.http.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public class Utils {

    /**
     * The type that cls gives to generic's type parameter number index, following type variables
     * through the classes between them; Object when it stays unknown.
     */
    public static Type findTypeArgument(Class<?> cls, Class<?> generic, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = cls;
        while (c != null && c != generic) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] actual = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type a = actual[i];
                    bound.put(vars[i], a instanceof TypeVariable && bound.containsKey(a) ? bound.get(a) : a);
                }
                c = raw;
            } else {
                c = (Class<?>) sup;
            }
        }
        Type t = c == null ? null : bound.get(generic.getTypeParameters()[index]);
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }

    public static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }
}
