/*
 * Wraps one private SharedPreferences file in static and instance helpers. getInstance must run
 * before any other member, because it fills the static context, preferences and editor that every
 * other method reads. Writes go through the single shared editor and are committed at once. The
 * logged-in HJUser is kept both in a static in-memory field and as a Java-serialized, URL-encoded
 * string under one key. A list under "search_history" is stored as Gson JSON. Many typed getter
 * and setter pairs fix a key name and a default for each value the app saves.
 */
package com.lantevan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lantevan.modal.HJUser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solmera.app.WXApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SPUtils {
    private static Context context;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static SPUtils preferenceUtil;
    /**
     * All keys of this class live in this one preferences file, opened in MODE_PRIVATE.
     */
    private static final String SHARED_FILE = "share_files";
    public static String isInvited = "INVITED";


    /**
     * Not synchronized; the first call reads the application context and opens the file, and later
     * calls return the same object. Calling the static put, get, contains, remove, clear or getAll
     * before this has run leaves sharedPreferences or editor null.
     */
    public static SPUtils getInstance() {
        if (preferenceUtil == null) {
            context = WXApplication.getAppContext();
            sharedPreferences = context.getSharedPreferences(SHARED_FILE, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            preferenceUtil = new SPUtils();
        }
        return preferenceUtil;
    }

    /**
     * 向SharedPreferences中插入数据
     *
     * @param key   　key String类型
     * @param value 　value 支持各种数据
     */
    public static void put(String key, Object value) {
        // The branch is chosen by the runtime type of value; any other type, Double included, is
        // stored as its toString() text, and a null value throws NullPointerException at
        // toString().
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // commit writes synchronously on the calling thread and returns once the write is done.
        editor.commit();
    }

    /**
     * 从SharedPreferences取出数据
     *
     * @param key          　key String类型
     * @param defaultValue 　value 支持各种数据
     * @return
     */
    public static Object get(String key, Object defaultValue) {
        // The type read is picked from defaultValue's runtime type, so it must match the type
        // stored under key, or SharedPreferences throws ClassCastException; other defaults are
        // read as strings via toString().
        if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else {
            return sharedPreferences.getString(key, defaultValue.toString());
        }
    }

    /**
     * 查询当前的key是否在sp中
     *
     * @param key
     * @return　boolean类型
     */
    public static boolean contains(String key) {
        return sharedPreferences.contains(key);
    }


    /**
     * 移除key以及对应的value值
     *
     * @param key
     */
    public static void remove(String key) {
        // An absent key is skipped, but commit still runs, so calling this for a missing key is
        // harmless.
        if (sharedPreferences.contains(key)) {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * 移除保存的数据
     */
    public static void clear() {
        editor.clear();
        editor.commit();
    }

    /**
     * 返回所有的键值对
     *
     * @return
     */
    public static HashMap<String, ?> getAll() {
        return (HashMap) sharedPreferences.getAll();
    }

    public void putString(String key,String str){
        editor.putString(key,str);
        editor.commit();
    }

    public void putInt(String key,int value){
        editor.putInt(key,value);
        editor.commit();
    }

    public void putBoolean(String key,Boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    public void putLong(String key,Long value){
        editor.putLong(key,value);
        editor.commit();
    }

    public void putFloat(String key,Float value){
        editor.putFloat(key,value);
        editor.commit();
    }

    /**
     * The one-argument getters use fixed defaults: -1 for int and long, "" for String, false for
     * boolean (true in getBooleanTrue) and 0.0f for float.
     */
    public int getInt(String key){
        return sharedPreferences.getInt(key,-1);
    }

    public int getInt(String key,int dev){
        return sharedPreferences.getInt(key,dev);
    }

    public String getString(String key){
        return sharedPreferences.getString(key,"");
    }

    public boolean getBoolean(String key){
        return sharedPreferences.getBoolean(key,false);
    }

    public boolean getBoolean(String key, boolean dev) {
        return sharedPreferences.getBoolean(key,dev);
    }

    public boolean getBooleanTrue(String key){
        return sharedPreferences.getBoolean(key,true);
    }

    public Long getLong(String key){
        return sharedPreferences.getLong(key,-1L);
    }

    public Float getFloat(String key){
        return sharedPreferences.getFloat(key,0.0f);
    }

    /**
     * Runs at logout: it removes the listed keys one by one (each with its own commit) and then
     * the cached and stored login info. Keys not listed here, such as currentTaskPosition,
     * isFirstEnter, noShow and lastSearchText, stay in the file.
     */
    public  void exitRemove(){
        remove("taoBaoAuth");
        remove("invited");
        remove("seeAdNum");
        remove("TKAUTHSTATUS");
        remove("search_history");
        remove("rechargeAddress");
        remove("showLeadingTask");
        remove("leadingTask2Active");
        remove("leadingTask2FirstEnter");
        remove("taskComplete1");
        remove("taskComplete2");
        remove("taskComplete3");
        remove("taskComplete4");
        remove("taskComplete5");
        clearLoginBean();
    }

    //当前的新手引导页面1
    public void setCurrentTaskPosition(int position){ putInt("currentTaskPosition",position);}
    public int getCurrentTaskPosition(){return getInt("currentTaskPosition",-1);}
    //当前页面2
    public void setLeadingTask2Active(boolean active){putBoolean("leadingTask2Active",active);}
    public boolean getLeadingTask2Active(){return getBoolean("leadingTask2Active");}
    public void setLeadingTask2FirstEnter(boolean active){putBoolean("leadingTask2FirstEnter",active);}
    /**
     * Defaults to true, so before the flag is ever written this reports a first entry.
     */
    public boolean getLeadingTask2FirstEnter(){return getBoolean("leadingTask2FirstEnter",true);}

    public void setLeadingTask1Complete(int complete){putInt("taskComplete1",complete);}
    public int  getLeadingTask1Complete(){return  getInt("taskComplete1",-1);}

    public void setshowLeadingTask(boolean active){putBoolean("showLeadingTask",active);}
    public boolean getShowLeadingTask(){return getBoolean("showLeadingTask");}

    /**
     * A non-null value here is returned by getLoginBean without reading storage, so it must be
     * cleared together with the stored copy, as clearLoginBean does.
     */
    private static HJUser loginBean;//登录用户信息的内存缓存

    //保存登录信息
    public void putLoginInfo(HJUser bean) {
        // A null bean clears the cache but leaves the stored copy in place, so a later
        // getLoginBean reloads the previous user from storage.
        loginBean = bean;
        if (loginBean != null) {
            try {
                putString("hj_file_login_info",serialize(loginBean));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    //获取保存的用户登录信息
    public HJUser getLoginBean() {
        // On a cache miss the stored string is deserialized into the cache; if reading fails, the
        // exception is printed and null is returned.
        if (loginBean != null) {
            return loginBean;
        } else {
            try {
                loginBean = (HJUser) deSerializable(getString("hj_file_login_info"));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return loginBean;
    }

    //清除登录内存数据，注销后清除该数据
    public void clearLoginBean() {
        loginBean = null;
        remove("hj_file_login_info");
    }
    //保存第一次进入标志
    public void putFirstEnter(){ putString("isFirstEnter","isFirstEnter");}

    public String getFirstEnter(){return  getString("isFirstEnter");}

    //保存是否授权
    public void putTaoBaoAuth(boolean taoBaoAuth){ putBoolean("taoBaoAuth",taoBaoAuth);}

    public boolean getTaoBaoAuth(){return getBoolean("taoBaoAuth");}

    //保存是否被邀请
    public void putInvited(boolean invited){ putBoolean("invited",invited);}

    public boolean getInvited(){return getBoolean("invited");}

    //保存看广告的次数
    public void putSeeAdNum(int seeAdNum){ putInt("seeAdNum",seeAdNum);}

    public int getSeeAdNum(){return getInt("seeAdNum");}

    //保存不显示的保存
    public void putNoShow(String noShow){ putString("noShow",noShow);}

    public String getNoShow(){
        // Returns "defaultNoShow" when the stored value is absent or empty, otherwise the stored
        // text.
        if (TextUtils.isEmpty(getString("noShow"))){
            return "defaultNoShow";
        }else {
            return getString("noShow");
        }
    }

    //保存最近同搜索
    public void putLastSearch(String str){ putString("lastSearchText",str);}

    public String getLastSearch(){
        if (TextUtils.isEmpty(getString("lastSearchText"))){
            return "defaultNoShow";
        }else {
            return getString("lastSearchText");
        }
    }

    // List集合的存储
    public <T> void setDataList(List<T> tList) {
        // A null or empty list returns early, leaving any history already stored unchanged instead
        // of clearing it.
        if (null == tList || tList.size() <= 0)
            return;
        Gson gson = new Gson();
        // 转换成json数据，再保存
        String strJson = gson.toJson(tList);
        LogUtil.e("strJson="+strJson);
        putString("search_history", strJson);
    }

    // List集合的获取，最多返回前10条
    public <T> List<T> getDataList(Class<T> cls) {
        List<T> tList = new ArrayList<>();
        String strJson = getString("search_history");
        if (strJson.equals("") || strJson.length() <= 0)
            return tList;
        // Expects a JSON array; each element is converted to cls with a new Gson instance.
        JsonArray jsonArray = new JsonParser().parse(strJson).getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            tList.add(new Gson().fromJson(jsonElement, cls));
        }
        if (tList.size() == 0) {
            return tList;
        }
        // At most the first 10 items are returned, e.g. 15 stored entries yield entries 0 to 9;
        // the sublist is a view backed by tList.
        if (tList.size() >= 10){
            return tList.subList(0, 10);
        } else {
            return tList.subList(0, tList.size());
        }
    }

    /**
     * 读取对象
     *
     * @param str
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static Serializable deSerializable(String str) throws IOException,
            ClassNotFoundException {
        // Reverses serialize: URL-decode, then turn each char back into one byte with ISO-8859-1
        // before reading the object.
        String redStr = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                redStr.getBytes("ISO-8859-1"));
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        Serializable serializable = (Serializable) objectInputStream.readObject();
        objectInputStream.close();
        byteArrayInputStream.close();
        return serializable;
    }



    //将对象序列化为字符串
    private String serialize(Serializable serializable) throws IOException {
        String serStr;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(serializable);
        // ISO-8859-1 maps each byte 0–255 to exactly one char, so the binary stream survives as a
        // String, and URL encoding then turns it into plain ASCII for storage.
        serStr = byteArrayOutputStream.toString("ISO-8859-1");
        serStr = URLEncoder.encode(serStr, "UTF-8");
        objectOutputStream.close();
        byteArrayOutputStream.close();
        return serStr;
    }
}
