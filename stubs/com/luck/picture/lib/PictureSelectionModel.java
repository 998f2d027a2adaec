/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: the
 * settings of one request; forResult opens the system's image picker for the activity's result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {

    private final Activity mActivity;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private boolean compress;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        compress = isCompress;
        return this;
    }

    public void forResult(int requestCode) {
        boolean multiple = selectionMode != PictureConfig.SINGLE;
        // This intent sets no cap on the count, so, unlike the library's gallery, which stops the
        // user at the limit while choosing, extra images are dropped only when
        // obtainMultipleResult reads the result.
        PictureSelector.maxSelectNum = multiple ? maxSelectNum : 1;
        PictureSelector.compress = compress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
