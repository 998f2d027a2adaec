/*
 * One page of the picture preview: it shows the layout for one image and, on a long press, opens a
 * save dialog for that image's URL. It takes its data from the preview item the library hands to
 * the fragment.
 */
package com.lantevan.material.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantevan.hjshop.R;
import com.lantevan.material.bean.MaterialPicBean;
import com.lantevan.material.widget.SavePicDialog;
import com.previewlibrary.view.BasePhotoFragment;

public class ImageLookFragment extends BasePhotoFragment {
  private MaterialPicBean materialPicBean;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Precondition: the preview must be started with MaterialPicBean items, or this cast throws.
    materialPicBean = (MaterialPicBean) getBeanViewInfo();
    imageView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        Log.d("SmoothImageView", "onLongClick");
        new SavePicDialog(getActivity(), materialPicBean.getUrl()).show();
        // Returning false leaves the long press unconsumed.
        return false;
      }
    });
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Attach is false because the fragment manager adds the returned view to the container itself.
    return inflater.inflate(R.layout.fragment_image_look, container, false);
  }
}
