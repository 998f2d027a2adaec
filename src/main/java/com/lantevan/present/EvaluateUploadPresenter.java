/*
 * Backs the order-review screen, keeping one upload record per ordered SKU in
 * uploadEvaluteBeanList. That list is written by the logistics rating bar and the anonymous
 * switch, shared with the adapter, and posted as JSON by doEvalute. setGoodsRecycleView must run
 * before initUploadData, which hands the list to the adapter created there. initUploadData must
 * run before the rating or anonymous listeners fire, because they loop over that list. A picture
 * upload puts a "0" placeholder into the current row's picture list and later swaps it for the
 * returned URL or removes it; doEvalute refuses to submit while any placeholder remains.
 */
package com.lantevan.present;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.lantevan.activities.HJOrderListActivity;
import com.lantevan.adapter.AddPicAdapter;
import com.lantevan.adapter.DoEvaluateAdapter;
import com.lantevan.baseLib.net.CustomPostRequest;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityDoEvaluateBinding;
import com.lantevan.modal.OrderBean;
import com.lantevan.modal.OrderProduct;
import com.lantevan.modal.UploadEvaluteBean;
import com.lantevan.ui.DoEvaluateAc;
import com.lantevan.util.DBUtil;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.view.GridDividerItemDecoration;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluateUploadPresenter {
    private Context context;
    private ActivityDoEvaluateBinding binds;
    DoEvaluateAdapter adapter;

    public EvaluateUploadPresenter(Context context, ActivityDoEvaluateBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    /**
     * Set by setGoodsRecycleView; the picture helpers find each row's view through it.
     */
    LinearLayoutManager manager;
    /**
     * Null until initUploadData runs; the listeners and doEvalute read it directly.
     */
    List<UploadEvaluteBean> uploadEvaluteBeanList;


    public DoEvaluateAdapter setGoodsRecycleView() {
        manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binds.rvList.setLayoutManager(manager);
        adapter = new DoEvaluateAdapter(context);
        adapter.setManager(manager);
        binds.rvList.addItemDecoration(new GridDividerItemDecoration(1, ContextCompat.getColor(context, R.color.bg_color)));
        binds.rvList.setAdapter(adapter);

        // The logistics rating starts at 5 stars, matching the default grade in initUploadData;
        // any change is copied into every record, so one logistics grade covers the whole order.
        binds.rbLogistics.setStar(5f);
        binds.rbLogistics.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                for (int i = 0; i < uploadEvaluteBeanList.size(); i++) {
                    UploadEvaluteBean uploadEvaluteBean = uploadEvaluteBeanList.get(i);
                    uploadEvaluteBean.setLogisticsGrade(ratingCount);
                    uploadEvaluteBeanList.set(i, uploadEvaluteBean);
                }
            }
        });

        // The anonymous switch is likewise written into every record.
        binds.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (int i = 0; i < uploadEvaluteBeanList.size(); i++) {
                    UploadEvaluteBean uploadEvaluteBean = uploadEvaluteBeanList.get(i);
                    uploadEvaluteBean.setAnonymous(b);
                    uploadEvaluteBeanList.set(i, uploadEvaluteBean);
                }
            }
        });
        return adapter;
    }

    /**
     * Returns the picture list of row adapter.picPosition, taken from the AddPicAdapter of that
     * row's rv_img child; the row must have an attached view.
     */
    public List<String> getCurrentPicData() {
        RecyclerView recyclerView =
                manager.findViewByPosition(adapter.picPosition).findViewById(R.id.rv_img);
        AddPicAdapter picAdapter = (AddPicAdapter) recyclerView.getAdapter();
        List<String> picAdapterData = picAdapter.getList();
        return picAdapterData;
    }

    public void setPicAdapterData(List<String> picData) {
        adapter.setPicAdapterData(manager.findViewByPosition(adapter.picPosition).findViewById(R.id.rv_img), picData);
    }

    public void setAdapterData(DoEvaluateAdapter adapter, OrderBean orderBean) {
        adapter.replaceList(orderBean.getSkus());
    }

    /**
     * Records are checked in order: a "0" placeholder stops at once with a wait toast, while empty
     * text only sets a flag for the toast after the loop. For example, pics [url, "0"] with text
     * "" give the wait toast.
     */
    public void doEvalute() {
        boolean isHasText = true;
        for (int i = 0;i<uploadEvaluteBeanList.size();i++){
            for (int j = 0;j<uploadEvaluteBeanList.get(i).getPics().size();j++){
                if ("0".equals(uploadEvaluteBeanList.get(i).getPics().get(j))){
                    ToastUtil.toast("正在上传请稍后～");
                    return;
                }
            }

            if ("".equals(uploadEvaluteBeanList.get(i).getEvaluation())){
                isHasText = false;
            }
        }

        if (!isHasText){
            ToastUtil.toast("评价内容还没写，快告诉我们您的使用体验吧～");
            return;
        }

        // The whole record list is posted as JSON with a Bearer token read from DBUtil under
        // "token"; on success HJOrderListActivity.needUpdate is set and context is cast to
        // DoEvaluateAc and finished.
        String json = JSON.toJSONString(uploadEvaluteBeanList);
        HttpHeaders headers=new HttpHeaders();

        headers.put("Authorization", "Bearer " + DBUtil.getItem("token",""));
        CustomPostRequest customPostRequest = new CustomPostRequest("https://api.shop-service.example/api/v1/android/Evaluation/saveEvaluation");
        customPostRequest.baseUrl("https://api.shop-service.example/api/v1/android/");
        customPostRequest.headers(headers)
                .upJson(json).execute(new ProgressDialogCallBack<String>(Utils.LoadingProgress(context),false,false) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.toast("评价成功");
                HJOrderListActivity.needUpdate = true;
                ((DoEvaluateAc) context).finish();
            }
        });
    }



    /**
     * Builds one record per SKU: the order id, not anonymous, both grades 5, empty text and an
     * empty picture list. Calling it again replaces the list the listeners read.
     */
    public void initUploadData(OrderBean orderBean) {
        uploadEvaluteBeanList = new ArrayList<>();
        for (int i = 0; i < orderBean.getSkus().size(); i++) {
            UploadEvaluteBean uploadEvaluteBean = new UploadEvaluteBean();
            uploadEvaluteBean.setSkuId(((OrderProduct) orderBean.getSkus().get(i)).getSkuId());
            uploadEvaluteBean.setOrderId(orderBean.getId());
            uploadEvaluteBean.setAnonymous(false);
            uploadEvaluteBean.setLogisticsGrade(5);
            uploadEvaluteBean.setGoodsGrade(5);
            uploadEvaluteBean.setEvaluation("");
            uploadEvaluteBean.setPics(new ArrayList<>());
            uploadEvaluteBeanList.add(uploadEvaluteBean);
        }
        adapter.initUploadData(uploadEvaluteBeanList);
    }

    public void uploadImg(File file, int index) {
        // The row is fixed when the upload starts, so a later change of picPosition cannot send
        // this result to another row.
        final int row = adapter.picPosition;
        // A separate instance, so this upload's placeholder is told apart from the others
        final String placeholder = new String("0");
        List<String> strings = getCurrentPicData();
        // "0" marks a picture that is still being uploaded
        strings.add(placeholder);
        setPicAdapterData(strings);
        List<File> files = new ArrayList<>();
        files.add(file);
        String token = DBUtil.getItem("token","");
        // The file is sent as the multipart field "file", with the raw token in a "token" header
        // rather than the Bearer form used when saving.
        PostRequest request = EasyHttp.post("https://api.shop-service.example/api/v1/android/upload/imgUpload");
        request.headers("token",token);
        request.addFileParams("file", files, null);
        request.execute(new ProgressDialogCallBack<String>(null,false,false) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtil.toast("上传失败请重试");
                // The list is read again from the row the upload started in, and this upload's
                // placeholder is removed.
                removePlaceholder(row, placeholder);
            }

            @Override
            public void onSuccess(String s) {
                // The body is parsed with Gson, and data.url replaces this upload's placeholder.
                ResponseModel responseModel  = new Gson().fromJson(s, ResponseModel.class);
                if (responseModel == null || !responseModel.isSuccess()) {
                    ToastUtil.toast("上传失败请重试");
                    removePlaceholder(row, placeholder);
                    return;
                }
                // The row's list is read again instead of reusing the earlier one, so pictures
                // added or removed while the upload ran are kept.
                List<String> strings = picData(row);
                int i = indexOfRef(strings, placeholder);
                // If the placeholder is no longer there, nothing is replaced, but the list is
                // still written back to the row.
                if (i >= 0) {
                    strings.set(i, responseModel.data.url);
                }
                setRowPicData(row, strings);
            }
        });
    }

    /**
     * picPosition is switched to row only for the setPicAdapterData call and then restored, so the
     * adapter's current picture row is unchanged afterwards.
     */
    private void setRowPicData(int row, List<String> strings) {
        int current = adapter.picPosition;
        adapter.picPosition = row;
        adapter.setPicAdapterData(picView(row), strings);
        adapter.picPosition = current;
    }

    /**
     * The row needs an attached view, since findViewByPosition returns null for a position that
     * has none.
     */
    private RecyclerView picView(int row) {
        return manager.findViewByPosition(row).findViewById(R.id.rv_img);
    }

    private List<String> picData(int row) {
        return ((AddPicAdapter) picView(row).getAdapter()).getList();
    }

    /**
     * Compares by reference, not equals. With two uploads pending, each holding its own "0"
     * instance, only the caller's own placeholder matches; returns -1 when it is absent.
     */
    private int indexOfRef(List<String> list, String ref) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == ref) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes at most one entry, the first with the same reference, and writes the list back even
     * when nothing matched.
     */
    private void removePlaceholder(int row, String placeholder) {
        List<String> strings = picData(row);
        int i = indexOfRef(strings, placeholder);
        if (i >= 0) {
            strings.remove(i);
        }
        setRowPicData(row, strings);
    }

    public static class ResponseModel {
        public int code;
        public ResponseData data;

        /**
         * Success needs code 200, a data object and a non-empty url; code 200 with an empty url
         * counts as failure, so the placeholder is removed.
         */
        public boolean isSuccess() {
            return 200 == code && data != null && !TextUtils.isEmpty(data.url);
        }

    }

    /**
     * Only url is read; Gson fills this package-private field by reflection.
     */
    public static class ResponseData {
        String url;
    }
}
