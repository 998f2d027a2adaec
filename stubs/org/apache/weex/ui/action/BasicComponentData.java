// Stand-in for Weex (org.apache.weex), which no registry here serves: what a page says about one
// component (its ref, type and parent).
package org.apache.weex.ui.action;

public class BasicComponentData {
    public final String mRef;
    public final String mComponentType;
    public final String mParentRef;

    public BasicComponentData(String ref, String componentType, String parentRef) {
        this.mRef = ref;
        this.mComponentType = componentType;
        this.mParentRef = parentRef;
    }
}
