/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves. One
 * preview page: it loads its picture (a GIF through displayGifImage) with the app's image loader
 * into imageView, the first ImageView of the page's layout (one is added when the layout has
 * none); a tap on the picture leaves the preview.
 */
package com.previewlibrary.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.List;

public class BasePhotoFragment extends Fragment {

    private static final String KEY_INDEX = "key_item_index";

    protected ImageView imageView;
    protected View loading;

    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass, int index) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = findImageView(view);
        if (imageView == null && view instanceof ViewGroup) {
            imageView = new ImageView(view.getContext());
            ((ViewGroup) view).addView(imageView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (imageView == null) {
            return;
        }
        // The page shows a plain ImageView with FIT_CENTER, so, unlike the library's page, the
        // picture cannot be pinched or dragged to zoom.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (view instanceof FrameLayout) {
            loading = new ProgressBar(view.getContext());
            ((FrameLayout) view).addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof GPreviewActivity) {
                    ((GPreviewActivity) getActivity()).transformOut();
                }
            }
        });
        // Only getUrl is read; getVideoUrl is ignored. The library puts a play button on pages
        // that carry a video, but here every page shows only its still picture.
        IThumbViewInfo info = getBeanViewInfo();
        if (info == null) {
            return;
        }
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                hideLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                hideLoading();
                if (errorDrawable != null && imageView != null) {
                    imageView.setImageDrawable(errorDrawable);
                }
            }
        };
        String url = info.getUrl();
        if (url != null && url.toLowerCase().contains(".gif")) {
            ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, imageView, target);
        } else {
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, imageView, target);
        }
    }

    private void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The picture this page shows. */
    public IThumbViewInfo getBeanViewInfo() {
        if (!(getActivity() instanceof GPreviewActivity) || getArguments() == null) {
            return null;
        }
        int index = getArguments().getInt(KEY_INDEX);
        List<IThumbViewInfo> list = ((GPreviewActivity) getActivity()).getImgUrls();
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
