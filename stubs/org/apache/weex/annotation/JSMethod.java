// Stand-in for Weex (org.apache.weex), which no registry here serves: marks a module method that
// the JS side may call through WXSDKEngine.callModuleMethod.
package org.apache.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    /** When true the bridge runs the method on the main thread. */
    boolean uiThread() default true;

    /** Name the JS side uses; empty means the method's own name. */
    String alias() default "";
}
