/*
 * Base for guide-page fragments, each of which must start, stop and remove its own animation.
 */
package com.lantevan.ui;

import com.lantevan.ui.base.BaseLazyFragment;

public abstract class LauncherBaseFragment extends BaseLazyFragment {

    public abstract void startAnimation();
    public abstract void stopAnimation();
    public abstract void removeAnimation();
}
