/*
 * Gives Weex JavaScript pages native actions: opening URLs, loading dialogs, toasts, WeChat and
 * Alipay payment launches, Umeng events, cache handling, image picking and a refund submission.
 * The payment and picker methods store the page's JSCallback in public static fields, so the
 * callback outlives the call and other classes can reach it; each new call overwrites the previous
 * one. Order data is shared through WXApplication.getData() under the key "orderInfo":
 * getOrderInfo reads it, and setOrderAddress and clearOrderAddress write it back. A refund runs
 * sumbitRefund, then doUploadImgUrls once per image, then refundGoods, and every step answers
 * through the same callback.
 */
package com.solmera.app.extend;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.HJOrderListActivity;
import com.lantevan.alipay.AliPayTask;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.dialog.HomeAdDialog;
import com.lantevan.dialog.InventDialog;
import com.lantevan.hjshop.R;
import com.lantevan.modal.BaseModel;
import com.lantevan.modal.HomeAdBean;
import com.lantevan.modal.OrderInfo;
import com.lantevan.modal.PayResultBean;
import com.lantevan.modal.WechatRespModel;
import com.lantevan.util.CacheUtil;
import com.lantevan.util.DBUtil;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.UIUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.WXUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.solmera.app.WXApplication;
import com.solmera.app.WXPageActivity;
import com.zh.networkframe.impl.RequestResultListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class WXEventModule extends WXModule {

    /**
     * Holds the latest dialog from showLoading. Only one is kept: showLoading dismisses the
     * earlier one before replacing it, and hiddenLoading and the upload chain dismiss it.
     */
    ProgressDialog dialog;

    /**
     * Web and file URLs open inside WXPageActivity. Any other scheme, such as "tel:123", goes to
     * ACTION_VIEW so the system picks an app. An empty url, or one with no scheme such as
     * "page/home", is ignored.
     */
    @JSMethod
    public void openURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return;
        }
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file")) {
            Intent intent = new Intent(mWXSDKInstance.getContext(), WXPageActivity.class);
            intent.setData(uri);
            mWXSDKInstance.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }

    /**
     * uiThread makes Weex call this on the main thread, where the dialog has to be built.
     */
    @JSMethod(uiThread = true)
    public void showLoading(String msg){
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new ProgressDialog(mWXSDKInstance.getContext());
        dialog.setMessage(msg);
        dialog.show();
    }

    /**
     * content is a response such as {"code":10009,"msg":"..."}. Code 200 shows nothing. Any other
     * code toasts msg, and 10009 also opens InventDialog after the toast.
     */
    @JSMethod(uiThread = true)
    public void showAlert(String content){
        BaseModel  base = JSONObject.parseObject(content, BaseModel.class);
        if(base.getCode() !=200){
            ToastUtil.toast(base.getMsg());
           if(base.getCode()==10009){
               InventDialog dialog = new InventDialog(mWXSDKInstance.getContext());
               dialog.show();
           }
        }
    }
    @JSMethod
    public void mbindlogin(Object msg){


    }

    /**
     * Static so the callback stays reachable after wxPay returns and the payment finishes in
     * WeChat. Only the last caller's callback is kept.
     */
    public static JSCallback wxPayCallBack;
    /**
     * Builds a PayReq from the server's prepay JSON (mch_id, prepay_id, nonce_str) and sends it to
     * WeChat. If WeChat is not installed, it replies at once with a PayResultBean whose result is
     * false. invokeAndKeepAlive leaves the callback usable for later replies.
     */
    @JSMethod(uiThread = true)
    public void wxPay(String data, JSCallback callback){
        wxPayCallBack  = callback;
        if(WXUtil.isWeiXinAppInstall()){
           WechatRespModel model = JSONObject.parseObject(data, WechatRespModel.class);
            IWXAPI api =  WXAPIFactory.createWXAPI(mWXSDKInstance.getContext(), null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            // The timestamp is in whole seconds and is taken on the device when the request is
            // built.
            int timeStamp = WXUtil.getSecondTimestamp(new Date());

            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId=model.getMch_id();
            request.prepayId=model.getPrepay_id();
            request.nonceStr=model.getNonce_str();
            request.timeStamp= String.valueOf(timeStamp);
            request.packageValue="Sign=WXPay";
            // genPayReq receives the filled-in request, so this step must stay after every
            // assignment above.
            request.sign= WXUtil.genPayReq(request);
            api.sendReq(request);
        }else{
            PayResultBean bean = new PayResultBean();
            bean.setResult(false);
            wxPayCallBack.invokeAndKeepAlive(bean);
        }
    }


    /**
     * Stored for the Alipay result. This method never invokes it.
     */
    public static JSCallback aliPayCallBack;
    @JSMethod(uiThread = true)
    public void aliPay(String args, JSCallback callback){
        aliPayCallBack = callback;
        new AliPayTask(WXApplication.getInstance().getApplicationBean().getActivity(),args).Execute();
    }

    /**
     * The field keeps the dismissed dialog, so a later showLoading dismisses it again before
     * replacing it.
     */
    @JSMethod(uiThread = true)
    public void hiddenLoading(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Replies with whatever object is stored under "orderInfo" in the shared application data,
     * logging it as JSON first.
     */
    @JSMethod(uiThread = true)
    public void getOrderInfo(Object args, JSCallback callback){
        Log.d("orderInfo__UI_thread_", JSON.toJSONString(WXApplication.getData().get("orderInfo")));

        callback.invokeAndKeepAlive(WXApplication.getData().get("orderInfo"));
    }

    /**
     * Fetches popup data for the order and shows HomeAdDialog only when the reply is non-null with
     * a non-zero status. An empty orderId sends no request.
     */
    @JSMethod(uiThread = true)
    public void showOrderPopWindow(String orderId){
        if(!TextUtils.isEmpty(orderId)) {
            GetRequest request = HttpManager.get("home/popWindowInfo").params("orderId",orderId);

            request.execute(new ProgressDialogCallBack<HomeAdBean>(Utils.LoadingProgress(WXApplication.getInstance().getApplicationBean().getActivity()),false,true) {
                @Override
                public void onSuccess(HomeAdBean model) {
                    if(model!=null&&model.getStatus()!=0){
                        try {
                            HomeAdDialog view  = new HomeAdDialog(WXApplication.getInstance().getApplicationBean().getActivity());
                            view.setData(WXApplication.getInstance().getApplicationBean().getActivity(),model);
                            ImageView iv_ad_center    =  view.getWindow().findViewById(R.id.iv_ad_center);

                            // The 10 dp corner radius is converted to pixels for the current
                            // screen before Glide rounds the image.
                            Glide.with(WXApplication.getInstance().getApplicationBean().getActivity())
                                    .load(model.getPicUrl())
                                    .transform(new RoundedCorners(DensityUtils.dip2px(WXApplication.getInstance().getApplicationBean().getActivity(), 10)))
                                    .into(iv_ad_center);
                            view.show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                }
            });
        }
    }


    /**
     * Parses the address JSON, sets it on the stored OrderInfo, and passes setData a map whose
     * only key is "orderInfo". Any exception while parsing or updating is caught and ignored.
     */
    @JSMethod(uiThread = true)
    public void setOrderAddress(String data){
        Log.d("data:",data);
        try {
            OrderInfo.address address = JSONObject.parseObject(data, OrderInfo.address.class);
            Map<String, Object> data1 = new HashMap();
            OrderInfo orderInfo = (OrderInfo)WXApplication.getData().get("orderInfo");
            orderInfo.setAddress(address);
            data1.put("orderInfo", orderInfo);
            WXApplication.setData(data1);
        } catch (Exception e) {
        }
    }



    /**
     * Accepts a plain string or a JSONObject whose "title" is shown. Any other type shows nothing.
     */
    @JSMethod
    public void showError(Object data){
        if (data == null) {
            return;
        }
        if (data instanceof String) {
            Toast.makeText(mWXSDKInstance.getContext(), ((String) data).toString(), Toast.LENGTH_LONG).show();
        }else if(data instanceof JSONObject){
            JSONObject json=(JSONObject) data;
            Toast.makeText(mWXSDKInstance.getContext(), json.getString("title"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same handling as showError: a string, or the "title" of a JSONObject.
     */
    @JSMethod
    public void showSuccess(Object data){
        if (data == null) {
            return;
        }
        if (data instanceof String) {
            Toast.makeText(mWXSDKInstance.getContext(), ((String) data).toString(), Toast.LENGTH_LONG).show();
        }else if(data instanceof JSONObject){
            JSONObject json=(JSONObject) data;
            Toast.makeText(mWXSDKInstance.getContext(), json.getString("title"), Toast.LENGTH_LONG).show();
        }
    }
    @JSMethod
    public void getAppVersion(JSCallback callback) {
        callback.invokeAndKeepAlive(Utils.getVersionName(WXApplication.getAppContext()));
    }
    /**
     * msg such as {"action":"buy","info":{"sku":"1"}} sends the Umeng event "buy" with the info
     * map. If either key is missing, nothing is sent. info must be a JSON object because it is
     * cast to Map.
     */
    @JSMethod
    public void userBehaviorAnalysis(String msg){
        Map map = JSONObject.parseObject(msg);
        if(map.get("action")!=null&&map.get("info")!=null){
            MobclickAgent.onEventObject(mWXSDKInstance.getContext(),map.get("action").toString(),(Map)map.get("info"));
        }
    }

    /**
     * Replies {"size": ...} with the value CacheUtil.getTotalCacheSize returns.
     */
    @JSMethod(uiThread = true)
    public void getCacheInfo(JSCallback callback){
        Map map = new HashMap();
        map.put("size",CacheUtil.getTotalCacheSize(mWXSDKInstance.getContext()));
        callback.invokeAndKeepAlive(map);
    }

    @JSMethod(uiThread = true)
    public void showUpload(){
        Utils.doUpload(mWXSDKInstance.getContext());
    }
    /**
     * Clears the cache, shows a toast, then replies with result as the string "true". The refund
     * replies use the boolean true instead.
     */
    @JSMethod(uiThread = true)
    public void clearCacheInfo(JSCallback callback){
        CacheUtil.clearAllCache(mWXSDKInstance.getContext());
        Map map = new HashMap();
        map.put("result","true");
        ToastUtil.toast("清除缓存成功");
        callback.invokeAndKeepAlive(map);
    }
    /**
     * Acts only when flag is "clear". A null flag does nothing, because equals is called on the
     * literal.
     */
    @JSMethod(uiThread = true)
    public void clearOrderAddress(String flag){
        if("clear".equals(flag)){
            Map<String, Object> data = new HashMap();
            OrderInfo orderInfo = (OrderInfo)WXApplication.getData().get("orderInfo");
            // Reads the stored OrderInfo, clears its address, and writes it back the same way
            // setOrderAddress does.
            orderInfo.setAddress(null);
            data.put("orderInfo", orderInfo);
            WXApplication.setData(data);
        }
    }
    /**
     * Shared by openImagePicker, doRefuseUploadImage and openAndUploadImage. The latest call's
     * callback replaces the earlier one.
     */
    public static JSCallback imageUploadCallBack;
    @JSMethod(uiThread = true)
    public void doUpdate(){
            // Only raises the static flag on HJOrderListActivity. No callback is answered.
            HJOrderListActivity.needUpdate =true;
    }
    /**
     * Opens the gallery for one compressed image with request code 188. The pick comes back
     * through the activity's result, not here. The Weex context must be an Activity, because it is
     * cast.
     */
    @JSMethod(uiThread = true)
    public void openImagePicker(Object url, JSCallback callback){
        imageUploadCallBack = callback;
        PictureSelector.create((Activity)mWXSDKInstance.getContext())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(188);

    }
    /**
     * Same picker and the same request code 188 as openImagePicker, so both picks arrive under one
     * code.
     */
    @JSMethod(uiThread = true)
    public void doRefuseUploadImage(Object value, JSCallback callback) {
        imageUploadCallBack = callback;
        PictureSelector.create((Activity)mWXSDKInstance.getContext())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(188);
    }

    /**
     * Parses the refund JSON with Gson. Each imageList entry becomes a File, and paths that fail
     * URI parsing are skipped. For ["/sdcard/a.jpg","/sdcard/b.jpg"] both files are uploaded
     * before the refund. If the list is empty, or every path is skipped, the refund is sent with
     * no images. An empty string returns without replying.
     */
    @JSMethod(uiThread = true)
    public void sumbitRefund(String object, JSCallback callback) {
        if (TextUtils.isEmpty(object)) {
            return;
        }
        Gson gson = new Gson();
        RefundInfo refundInfo = gson.fromJson(object, RefundInfo.class);
        if(refundInfo!=null&&refundInfo.imageList!=null&&refundInfo.imageList.size()>=1){
            List<File> files =  new ArrayList<>();
            for(int i =0;i<refundInfo.imageList.size();i++){
                String value  = refundInfo.imageList.get(i);
                Uri uri = Uri.parse("file:" + value);
                URI temp = null;
                try {
                    // This constructor quotes characters such as spaces, so "/sdcard/my pic.jpg"
                    // still parses. A relative path such as "a.jpg" throws URISyntaxException
                    // because a scheme is given.
                    temp = new URI("file", null, value, null);
                    File file = new File(temp);
                    files.add(file);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if(files.size()>0) {
                doUploadImgUrls(files, refundInfo,callback);
            }else{
                refundGoods(refundInfo,callback);
            }
        }else{
            refundGoods(refundInfo,callback);
        }

    }

    // Uploads the first file, then recurses on the rest; submits the refund once all are uploaded.
    public void doUploadImgUrls(List<File> files, RefundInfo refundInfo, JSCallback callback){
        // The caller's list is consumed: each success removes index 0, so the list must be
        // non-empty on entry. With three files, three requests run in order, filling uploadedImgs
        // with three URLs before refundGoods runs once.
        List<File> paramsFiles = new ArrayList<>();
        paramsFiles.add(files.get(0));
        String token = DBUtil.getItem("token","");
        PostRequest request =EasyHttp.post("https://api.shop.example/api/v1/android/upload/imgUpload")
                .headers("token", token).addFileParams("file",paramsFiles,null);
        request.execute(new ProgressDialogCallBack<String>(null,false,false) {
            @Override
            public void onSuccess(String data) {
                hiddenLoading();
                Gson gson = new Gson();
                ResponseModel responseModel = gson.fromJson(data, ResponseModel.class);
                // Success means code 200 and a non-empty url, as checked by
                // ResponseModel.isSuccess.
                if(responseModel.isSuccess()){
                    refundInfo.uploadedImgs.add(responseModel.data.url);
                    files.remove(0);
                    if(files.size()>0){
                        doUploadImgUrls(files,refundInfo,callback);
                    }else{
                        refundGoods(refundInfo,callback);
                        onCompleted();
                        // Dismisses the module's loading dialog only if it is still on screen.
                        if(dialog!=null&&dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                }else{
                    ToastUtil.toast("上传失败");
                    onCompleted();
                    if(dialog!=null&&dialog.isShowing()){
                        dialog.dismiss();
                    }
                    // invoke, unlike invokeAndKeepAlive, makes this a one-time answer. The
                    // remaining files are not uploaded and no refund is sent.
                    callback.invoke(failure("上传失败"));
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                callback.invoke(failure(e.getMessage()));
            }
        });
    }

    /**
     * Gson sets url by reflection even though it is package-private.
     */
    public static class ResponseData{
        String url;
    }
    /**
     * The upload reply, shaped like {"code":200,"data":{"url":"..."}}.
     */
    public static class ResponseModel {
        public int code;
        public WXEventModule.ResponseData data;

        /**
         * A reply with code 200 but a missing or empty url still counts as failure.
         */
        public boolean isSuccess() {

            if (200 == code) {
                if (data != null &&!TextUtils.isEmpty(data.url)) {
                    return true;
                }
            }
            return false;
        }
    }

    @JSMethod(uiThread = true)
    public void openAndUploadImage(Object url, JSCallback callback){
        imageUploadCallBack = callback;
        PictureSelector.create((Activity)mWXSDKInstance.getContext())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(199);

    }

    /**
     * Sends the refund fields with images as a JSON array string, such as ["u1","u2"], or [] when
     * nothing was uploaded. On success it replies {"result":true} and then finishes the hosting
     * activity.
     */
    public void refundGoods(RefundInfo refundInfo, JSCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderId",refundInfo.orderId);
        params.put("skuId",refundInfo.skuId);
        params.put("quantity",refundInfo.quantity );
        params.put("type",refundInfo.type);
        params.put("reason",refundInfo.reason);
        params.put("refundAmount",refundInfo.refundAmount);
        params.put("images", JSONObject.toJSONString(refundInfo.uploadedImgs));
        params.put("refundDescription",refundInfo.refundDescription);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Order/refund", params, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String response) {
                super.success(response);
            }

            @Override
            public void success(String response, String msg) {
                super.success(response, msg);
                hiddenLoading();
                Map map = new HashMap();
                map.put("result",true);
                callback.invoke(map);
                ((Activity)mWXSDKInstance.getContext()).finish();
            }

            @Override
            public void transferSuccess(String response, String msg) {
                super.transferSuccess(response, msg);
            }

            // Server-reported errors pass their own message to the page. error and noNetwork send
            // fixed messages instead.
            @Override
            public void errorData(String errorCode, String msg, String tag) {
                super.errorData(errorCode, msg, tag);
                callback.invoke(failure(msg));
            }

            @Override
            public void error(int code) {
                super.error(code);
                callback.invoke(failure("服务器好像在开小差"));
            }

            @Override
            public void noNetwork(String url) {
                super.noNetwork(url);
                callback.invoke(failure("网络已断开"));
            }
        });

    }

    /**
     * The answer a page gets when an upload or refund fails: result false and the message.
     */
    private static Map failure(String message) {
        Map map = new HashMap();
        map.put("result",false);
        map.put("message",message);
        return map;
    }

    @JSMethod(uiThread = true)
    public void httpHeaderParameter(JSCallback callback) {
        callback.invoke(UIUtil.getComment());
    }
    /**
     * Gson fills the private fields directly, so the setters are not needed for parsing. The class
     * has a default constructor, so Gson runs the field initializers and uploadedImgs starts empty
     * unless the JSON supplies it.
     */
    public static class RefundInfo {
        private String orderId;
        private String skuId;
        private int quantity;
        private int type;
        private int reason;
        private int refundAmount;
        private String refundDescription;
        private List<String> imageList;
        public List<String> uploadedImgs = new ArrayList<>();

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }

        public int getReason() {
            return reason;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public void setRefundDescription(String refundDescription) {
            this.refundDescription = refundDescription;
        }

        public String getRefundDescription() {
            return refundDescription;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
