/*
 * Holds process-wide app state (login flag, invite flag, user) and sends the app's startup network
 * requests. setUp marks the app as logged in when a non-empty token is saved in the "save_file"
 * preferences, then fetches district data into local storage. Each of the other methods sends one
 * request through RequestUtils and stores the outcome in SPUtils or DBUtil from its callback, so
 * the results arrive asynchronously after the call returns. When the server answers "true",
 * getWithJob chains to addNewJob, which then calls initLeadingTask.
 */
package com.lantevan.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.home.bean.LeadingTaskBean;
import com.lantevan.modal.AuthUrlBean;
import com.lantevan.modal.HJUser;
import com.lantevan.util.DBUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.google.gson.Gson;
import com.mob.adsdk.AdSdk;
import com.zh.networkframe.impl.RequestResultListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HJAppManager {
    private static HJAppManager instance;
    public HJUser user;
    /**
     * Set only by setUp and never cleared in this class.
     */
    public boolean isAppLogin;
    public boolean isInvited;
    public String appSecretKey;
    private HJAppManager() {

    }

    public static HJAppManager getInstance() {
       if (instance == null) {
           instance = new HJAppManager();
       }
        return instance;
    }

    /**
     * isAppLogin only moves from false to true here, and an empty or missing token leaves it as it
     * was. The config fetch runs whatever the login state.
     */
    public void setUp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("save_file", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        if (token != null && token.length() > 0) {
          isAppLogin = true;
        }

        fetchConfigData();
    }

    /**
     * Uses its own OkHttpClient and enqueues the call, so both callbacks run on an OkHttp
     * background thread, not on the caller's thread.
     */
    public void  fetchConfigData() {
      OkHttpClient okHttpClient = new OkHttpClient();
      Request request = new Request.Builder()
          .url("https://api.shop.example/api/v1/android/District")
          .get()
          .build();
      okHttpClient.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          // On success, the "data" array is serialised again and saved under "citydata". Any parse
          // error, such as a missing "data" key, is swallowed and nothing is saved. Unsuccessful
          // responses are closed without saving.
          if (response.isSuccessful()) {
             String result = response.body().string();
            Log.d("app", result);
            try {
              JSONObject jsonObject = JSONObject.parseObject(result);

              JSONArray jsonArray = jsonObject.getJSONArray("data");

              DBUtil.saveItem("citydata", jsonArray.toJSONString());
            } catch (Exception ex) {
            }
          } else {
            response.close();
          }
        }
      });
    }

    /**
     * The request is asynchronous, so the returned value is the field as set by earlier calls. The
     * callbacks update the field and SPUtils later.
     */
    public  boolean getInvite() {
        HashMap<String, Object> params =  new HashMap();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Membership/superior", params, 1,false,false,new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                // Any non-null body counts as invited, whatever its content. The one-argument
                // success callback below always records the user as not invited.
                if (result == null) {
                   HJAppManager.this.isInvited = false;
                } else {
                   HJAppManager.this.isInvited = true;
                }
                SPUtils.getInstance().putInvited(HJAppManager.this.isInvited);
            }

            @Override
            public void success(String url) {
                super.success(url);
                HJAppManager.this.isInvited = false;
                SPUtils.getInstance().putInvited(HJAppManager.this.isInvited);
            }
        });
       return this.isInvited;
    }

    /**
     * Stores in SPUtils whether the auth-url response reports a bound rid.
     */
    public void getTaoBao() {
        HashMap<String, Object> params =  new HashMap();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/getOauthUrlByUserId", params, 0, false,true,new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                AuthUrlBean bean = new Gson().fromJson(result,AuthUrlBean.class);
                SPUtils.getInstance().putTaoBaoAuth(bean.isBindRid());
                bean.getOauthUrl();
            }
        });
    }

    /**
     * Parses the user, saves it to the database and to preferences, and passes its member id to
     * the ad SDK as the user id.
     */
    public void getUserInfo() {
        HashMap<String, Object> params =  new HashMap();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Consumer", params, 1,false,false,new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                HJUser user = FastJsonUtil.toBean(result, HJUser.class);
                DBUtil.saveUserInfo(user);
                AdSdk.getInstance().setUserId(user.getMemberId());

                SPUtils.getInstance().putLoginInfo(user);
            }
        });
    }

    public void getWithJob() {
        HashMap<String, Object> params =  new HashMap();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/task/withNewJob", params, 1,false,false,new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                // Only the exact string "true" turns the leading task on and registers the new
                // job; any other result turns it off.
                if (result.equals("true")) {
                    SPUtils.getInstance().setshowLeadingTask(true);
                    addNewJob();
                }else{
                    SPUtils.getInstance().setshowLeadingTask(false);
                }
            }
        });
    }

    private void initLeadingTask() {
        HashMap<String, Object> params =  new HashMap();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/task/taskList", params, 1,true,true,new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                LeadingTaskBean bean = FastJsonUtil.toBean(result, LeadingTaskBean.class);
                if (bean == null) {
                    return;
                }
                // Example: a list of three tasks writes taskComplete1, taskComplete2 and
                // taskComplete3 with each task's status, in list order. A null bean or an empty
                // list saves nothing.
                List<LeadingTaskBean.TaskDTOListBean> taskDTOListBeanList = bean.getTaskDTOList();
                if (taskDTOListBeanList == null || taskDTOListBeanList.size() == 0) {
                    return;
                }
                // task keys are numbered from 1
                for (int i = 0;i < taskDTOListBeanList.size(); i++) {
                    SPUtils.getInstance().putInt("taskComplete"+(i+1), taskDTOListBeanList.get(i).getStatus());
                }
            }
        });
    }

    /**
     * initLeadingTask runs only from the one-argument success callback, after the job request
     * succeeds.
     */
    public void addNewJob() {
        HashMap<String, Object> params =  new HashMap();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/task/addNewJob", params, 1,false,false,new RequestResultListener() {
            @Override
            public void success(String url) {
                super.success(url);
                initLeadingTask();
            }
        });
    }

    /**
     * The response goes only to the base listener and gets no further handling here.
     */
    public void generatePosition() {
        HashMap<String, Object> params =  new HashMap();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/PingDuoDuo/generatePosition", params, 0,false,false,new RequestResultListener() {
            @Override
            public void success(String url, String s) {
                super.success(url, s);
            }
        });

    }

}
