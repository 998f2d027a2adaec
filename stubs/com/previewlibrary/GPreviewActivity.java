/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves. It
 * pages through the pictures given to GPreviewBuilder, one page fragment each (the builder's
 * fragment class, BasePhotoFragment by default), starting at the given index, with "n/total"
 * over the pages for the Number indicator. A subclass may give its own layout through
 * setContentLayout; its first ViewPager holds the pages (one is added when it has none).
 */
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.List;

public class GPreviewActivity extends FragmentActivity {

    private List<IThumbViewInfo> imgUrls;
    private int currentIndex;
    private ViewPager viewPager;
    private TextView ltAddDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(GPreviewBuilder.KEY_FULLSCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        imgUrls = GPreviewBuilder.takeData();
        currentIndex = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);

        ViewGroup root;
        int layout = setContentLayout();
        if (layout != 0) {
            setContentView(layout);
            root = findViewById(android.R.id.content);
            viewPager = findPager(root);
        } else {
            root = new FrameLayout(this);
            root.setBackgroundColor(Color.BLACK);
            setContentView(root);
        }
        if (viewPager == null) {
            viewPager = new ViewPager(this);
            root.addView(viewPager, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (viewPager.getId() == View.NO_ID) {
            viewPager.setId(View.generateViewId());
        }

        Object type = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);
        // Only the Number indicator is drawn here. The library draws a row of dots for Dot, but in
        // this stub Dot shows nothing.
        if (type == GPreviewBuilder.IndicatorType.Number && imgUrls.size() > 1) {
            ltAddDot = new TextView(this);
            ltAddDot.setTextColor(Color.WHITE);
            ltAddDot.setTextSize(16);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
            addContentView(ltAddDot, lp);
        }

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(fragmentClass(), position);
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                showIndex();
            }
        });
        viewPager.setCurrentItem(currentIndex, false);
        showIndex();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends BasePhotoFragment> fragmentClass() {
        String name = getIntent().getStringExtra(GPreviewBuilder.KEY_FRAGMENT);
        if (name != null) {
            try {
                return (Class<? extends BasePhotoFragment>) Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return BasePhotoFragment.class;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void showIndex() {
        if (ltAddDot != null) {
            ltAddDot.setText((currentIndex + 1) + "/" + imgUrls.size());
        }
    }

    /** The pictures being previewed. */
    public List<IThumbViewInfo> getImgUrls() {
        return imgUrls;
    }

    /** A layout of the subclass's own, or 0 for the one built in code. */
    public int setContentLayout() {
        return 0;
    }

    /** Leaves the preview. */
    public void transformOut() {
        // Unlike the library, which first shrinks the picture back onto its thumbnail before
        // closing, this stub finishes at once with no transition, and the thumbnail bounds from
        // IThumbViewInfo are never read.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        }
    }
}
