/*
 * Builds a shareable Uri for one fixed image file under the app's external cache directory. getUri
 * chains getNewFile, which creates the folder and file if they are missing, into getUriByFile.
 * Every call yields the same path, so each use overwrites the previous content.
 */
package com.lantevan.base.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.taobao.weex.devtools.common.LogUtil;
import com.solmera.app.WXApplication;

import java.io.File;
import java.io.IOException;

public class FilUriUtil {
    /**
     * Computed once at class load from the application context, so that context must exist before
     * this class is first touched.
     */
    public  static  String ROOT_PATH  =  WXApplication.getAppContext().getExternalCacheDir()+"/blackGold";
    public  static Uri getUri(Context context){
        String filePath = getNewFile();
        LogUtil.e("获取Uri=="+filePath);
        Uri uri = getUriByFile(context,new File(filePath));
        LogUtil.e("获取Uri=="+uri);
       return uri;
    }

    /**
     * Android 7.0及以上通过FileProvider获取Uri，否则使用Uri.fromFile
     * @param context
     * @param file
     * @return
     */
    public static Uri getUriByFile(Context context,File file){

        Uri imageUri;
        // On API 24 and above, FileProvider throws if the authority or file path is not configured
        // for a provider.
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(context, "com.lantevan.hjshop.fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * A failed mkdirs or createNewFile is not reported. The path is returned either way.
     */
    public  static  String getNewFile(){
        File file = null;
        File rootFile = new File(ROOT_PATH);
        if (!rootFile.exists()){
            rootFile.mkdirs();
        }
        file =  new File(rootFile,"blackgold.png");
        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file.getAbsolutePath();
    }
}
