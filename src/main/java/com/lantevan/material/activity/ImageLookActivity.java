/*
 * Full-screen picture preview built on the preview library's activity: on creation it hides the
 * system bars, it supplies its own layout, and back presses also run the library's transformOut.
 */
package com.lantevan.material.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.lantevan.hjshop.R;
import com.previewlibrary.GPreviewActivity;

public class ImageLookActivity extends GPreviewActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDatas();
  }

  private void initDatas() {
    // API 21 and newer get sticky immersive mode, with status and navigation bars hidden and
    // content laid out beneath them; older versions only hide the status bar.
    if (Build.VERSION.SDK_INT >= 21) {//5.0及以上
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    } else {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    transformOut();
  }

  @Override public int setContentLayout() {
    return R.layout.activity_image_look;
  }
}
