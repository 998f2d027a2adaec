/*
 * Wraps the private SharedPreferences file "save_file" for string key-value pairs and for the user
 * bean. The bean is stored as Gson JSON under "userInfo". Writes use commit, which blocks until
 * the value is written and whose result is ignored. clear wipes every key in the file, including
 * the stored user and any token.
 */
package com.lantevan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantevan.modal.HJUser;
import com.google.gson.Gson;
import com.solmera.app.WXApplication;

/**
 * <p>描述：本地存储工具类<br>
 * <p>
 * <p>
 */
public class DBUtil {

    /**
     * 设置存入值
     * @param item 存入键值
     * @param counts 存入缓存值
     */
    public static void saveItem(String item, String counts){

        // Uses the application context, so it works from any screen; commit blocks the calling
        // thread until the write is done.
        SharedPreferences sp = WXApplication.getAppContext().getSharedPreferences("save_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(item, counts);
        editor.commit();
    }
    /**
     * 根据键获取值
     * @param item 存入键值
     * @param def 该键的默认值
     * @return
     */
    public static String getItem(String item,String def){

        SharedPreferences sp = WXApplication.getAppContext().getSharedPreferences("save_file", Context.MODE_PRIVATE);
        // def comes back when the key is absent, e.g. BaichuanHelper passes "empty" to detect a
        // missing token.
        String returnValue = sp.getString(item, def);

        return returnValue;
    }



    /**
     * 清除所有存储的值
     * @param context 上下文
     */
    public static void clear(Context context){

        SharedPreferences sp = context.getSharedPreferences("save_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes all keys in the file, not just one item.
        editor.clear();
        editor.commit();

    }
       /*
     * 存储用户信息 *
     */
    public static void saveUserInfo(HJUser bean) {
        SharedPreferences sp = WXApplication.getAppContext().getSharedPreferences("save_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The whole bean is serialised and replaces any user saved before.
        String jsonString=new Gson().toJson(bean);
        editor.putString("userInfo", jsonString);
        editor.commit();
    }

    /**
     * 返回保存的用户实体  *
     */
    public static HJUser getUserInfo() {
        SharedPreferences sp = WXApplication.getAppContext().getSharedPreferences("save_file", Context.MODE_PRIVATE);
        String returnValue = sp.getString("userInfo", "");
        // When no user has been saved, the stored value is an empty string and Gson returns null,
        // so callers must handle null.
        HJUser jsonResult=new Gson().fromJson(returnValue,HJUser.class);
        return jsonResult;
    }
    /**
     *微信客服ID
     */
    public static String getServiceWeChatId(){
        SharedPreferences sp = WXApplication.getAppContext().getSharedPreferences("save_file", Context.MODE_PRIVATE);
        String returnValue = sp.getString("userInfo", "");
        HJUser jsonResult=new Gson().fromJson(returnValue,HJUser.class);
        // Parses the same stored JSON as getUserInfo and returns null when no user is stored.
        return jsonResult == null ? null : jsonResult.getServiceWeChatId();
    }
}
