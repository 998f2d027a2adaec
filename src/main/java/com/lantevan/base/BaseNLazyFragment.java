package com.lantevan.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that inflates its layout once into rootView and calls init() on it, then lazyLoad()
 * the first time it is shown: when it is visible in its ViewPager (or not in one) and not hidden.
 * Views given this fragment as their click listener reach onWidgetClick.
 */
public abstract class BaseNLazyFragment extends Fragment implements View.OnClickListener {

    protected View rootView;

    private boolean isInit;
    private boolean isLoaded;

    /**
     * Layout resource of the fragment.
     */
    protected abstract int setContentView();

    /**
     * Finds and sets up the views of rootView; runs once.
     */
    protected abstract void init();

    /**
     * Loads the data the first time the fragment is shown.
     */
    protected abstract void lazyLoad();

    public abstract void onWidgetClick(View view);

    @Override
    public void onClick(View v) {
        onWidgetClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(setContentView(), container, false);
            init();
            isInit = true;
        } else {
            // The view is kept across onDestroyView, so it leaves its old parent first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        tryLazyLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        if (isInit && !isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * Dark (true) or light status-bar text and icons for the hosting activity.
     */
    protected void setStatusBarFontIconDark(boolean dark) {
        FragmentActivity activity = getActivity();
        if (activity == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
