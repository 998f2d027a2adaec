/*
 * Shows a paged, pull-to-refresh list of items and handles the share, copy and picture-preview
 * actions raised by its MaterialAdapter. init finds the views, wires the refresh layout and
 * adapter, and registers TestImageLoader; lazyLoad fetches the first page. Refresh, load-more and
 * the request callback share the page counter. Share asks for storage permissions before saving
 * pictures and copying text. Copy fetches a tkl value for one item before filling the clipboard. A
 * picture tap records the thumbnail bounds that the preview opens from.
 */
package com.lantevan.material.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.base.util.MPermissionUtil;
import com.lantevan.base.util.MyGridLayoutManager;
import com.lantevan.base.util.OpenThirdAppUtil;
import com.lantevan.hjshop.R;
import com.lantevan.material.activity.ImageLookFragment;
import com.lantevan.material.adapter.MaterialAdapter;
import com.lantevan.material.bean.MaterialBean;
import com.lantevan.material.bean.MaterialPicBean;
import com.lantevan.material.bean.TestImageLoader;
import com.lantevan.material.widget.WeiChatDialog;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.FileUtils;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

public class CircleFragment extends BaseNLazyFragment implements BlackSmartRefreshLayout.RefreshLoadMoreListener {
    private BlackSmartRefreshLayout smart_refresh_circle;
    private RecyclerView rv_circle_list;
    private LinearLayout lin_empty_data;

    /**
     * Puts title and fansOrderState into the fragment's arguments Bundle, which Android keeps when
     * the fragment is re-created.
     */
    public static CircleFragment getInstance(String title, String fansOrderState) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("fansOrderState", fansOrderState);
        CircleFragment sf = new CircleFragment();
        sf.setArguments(bundle);
        return sf;
    }

    private MaterialAdapter materialAdapter;

    @Override
    protected void init() {
        lin_empty_data = (LinearLayout) rootView.findViewById(R.id.lin_empty_data);
        smart_refresh_circle = (BlackSmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_circle);
        smart_refresh_circle.initView(getActivity(), true);
        smart_refresh_circle.setOnRefreshLoadMoreListener(this);

        // The anonymous subclass returns true from canScrollVertically unconditionally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_circle_list = (RecyclerView) rootView.findViewById(R.id.rv_circle_list);
        rv_circle_list.setLayoutManager(layoutManager);
        materialAdapter = new MaterialAdapter(getActivity());
        // While the list moves, the adapter is flagged as scrolling. When the list settles to
        // idle, the flag is cleared and every row is rebound with notifyDataSetChanged, so rows
        // bound during the scroll are drawn again in the idle state.
        rv_circle_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    materialAdapter.setScrolling(false);
                    materialAdapter.notifyDataSetChanged();
                } else {
                    materialAdapter.setScrolling(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        rv_circle_list.setAdapter(materialAdapter);
        // This must run before any preview starts, because GPreviewBuilder loads its pictures
        // through the loader registered here. It is registered again each time init runs.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        initEvent();
    }

    private void initEvent() {
        materialAdapter.setOnShareClickListener(new MaterialAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(final MaterialBean materialBean) {
                // Uses request code 106 for both storage permissions. Nothing is saved or copied
                // until the grant callback runs.
                MPermissionUtil.requestPermissionsResult(getActivity(),
                        106,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        new MPermissionUtil.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Pictures are saved, text copied and the dialog shown only when
                                // the package com.tencent.mm is installed; otherwise a toast is
                                // the only effect.
                                if (OpenThirdAppUtil.isAppInstalled(getActivity(), "com.tencent.mm")) {
                                    FileUtils.saveProductPic(getActivity(), materialBean.getItemPic(), false);
                                    // The title and the HTML-rendered copyContent are joined with
                                    // a line break and rendered again. The same plain-text result
                                    // goes to the clipboard and to SPUtils.putNoShow.
                                    ClipBoardUtil.copy(getActivity(), Html.fromHtml(materialBean.getTitle() + "<br/>" + Html.fromHtml(materialBean.getCopyContent())).toString());
                                    SPUtils.getInstance().putNoShow(Html.fromHtml(materialBean.getTitle() + "<br/>" + Html.fromHtml(materialBean.getCopyContent())).toString());
                                    WeiChatDialog weiChatDialog = new WeiChatDialog(getActivity(), materialBean.getItemPic());
                                    weiChatDialog.show();
                                } else {
                                    ToastUtil.toast("请先安装微信客户端");
                                }
                            }

                            @Override
                            public void onPermissionDenied() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage("您拒绝了权限申请，此功能将不能正常使用，您可以去设置页面重新授权");
                                builder.setTitle("权限申请失败");
                                builder.setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // From API 9 on, the app-details settings action is opened
                                        // with a package URI for this app. Below that, the legacy
                                        // settings component is named directly, with the package
                                        // passed as an extra. The two conditions cover every
                                        // SDK_INT value, so the intent always gets a target.
                                        if (Build.VERSION.SDK_INT >= 9) {
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                        } else if (Build.VERSION.SDK_INT <= 8) {
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                                        }
                                        startActivity(intent);
                                    }
                                });
                                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        });
            }
        });
        materialAdapter.setOnPicClickListener(new MaterialAdapter.OnPicClickListener() {
            @Override
            public void onPickClick(List<MaterialPicBean> picBeans, int sPosition, boolean isZHttps, MyGridLayoutManager gridLayoutManager) {
                // lastPosition holds the first visible grid position; bounds are recorded from
                // there to the end of the list.
                int lastPosition = gridLayoutManager.findFirstVisibleItemPosition();
                computeBoundsBackward(picBeans, lastPosition, gridLayoutManager);
                GPreviewBuilder.from(getActivity())
                        .setData(picBeans)
                        .setCurrentIndex(picBeans.size() == 4 && sPosition >= 2 ? sPosition - 1 : sPosition)
                        .setUserFragment(ImageLookFragment.class)
                        .setFullscreen(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();

            }
        });
        materialAdapter.setOnCopyClickListener(new MaterialAdapter.OnCopyClickListener() {
            @Override
            public void onCopy(String itemId) {
                requestTao(itemId);
            }
        });
    }

    /**
     * Gives each picture, from lastPosition through the last one, the on-screen rectangle of its
     * iv_goods_pic thumbnail. A position with no laid-out view gets an empty Rect, which is still
     * set so that no stale bounds remain. Pictures before lastPosition are left untouched.
     */
    private void computeBoundsBackward(List<MaterialPicBean> pics, int lastPosition, MyGridLayoutManager gridLayoutManager) {
        for (int i = lastPosition; i < +pics.size(); i++) {
            View itemView = gridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            pics.get(i).setBounds(bounds);
        }
    }

    @Override
    protected void lazyLoad() {
        // The first fetch uses type 0 with page still at 1, so it replaces whatever the adapter
        // holds.
        requestTaoKeList(0);
    }


    /**
     * Sends the item id and reads the tkl field from the JSON reply. A missing or empty tkl only
     * shows an error toast. Otherwise, the text built around tkl is copied to the clipboard and
     * stored with SPUtils.putNoShow before the success toast.
     */
    private void requestTao(String itemId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("itemId", itemId);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/TaoKe/getTaoKeGaoYong", param, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                String tkl = JSONObject.parseObject(result).getString("tkl");
                if (TextUtils.isEmpty(tkl)) {
                    ToastUtil.toast("获取淘口令异常");
                } else {
                    ClipBoardUtil.copy(getActivity(), "復製评论" + tkl + "，去【tao寶】下单");
                    SPUtils.getInstance().putNoShow("復製评论" + tkl + "，去【tao寶】下单");
                    ToastUtil.toast("复制成功");
                }

            }
        });
    }

    /**
     * Holds the page number for the next list request. It starts at 1, onRefresh resets it to 1,
     * and it grows by one only after a response that contains items. A failed or empty request
     * leaves it unchanged, so the next load-more asks for the same page again. Example: the first
     * load sends 1 and moves the counter to 2; a load-more sends 2 and moves it to 3.
     */
    private int page = 1;

    /**
     * type 0 replaces the adapter's list, and any other value appends to it. The loading indicator
     * is closed on success, on an HTTP error and on error data alike.
     */
    private void requestTaoKeList(final int type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/TK/getSelectionItemList", param, 1, false, false, new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                smart_refresh_circle.closeLoadingView();
                List<MaterialBean> goodList = FastJsonUtil.toList(result, MaterialBean.class);

                if (goodList != null && goodList.size() != 0) {
                    lin_empty_data.setVisibility(View.GONE);
                    smart_refresh_circle.setVisibility(View.VISIBLE);
                    page++;
                    if (type == 0) {
                        materialAdapter.replaceList(goodList);
                    } else {
                        materialAdapter.addListAtEnd(goodList);
                    }
                } else {
                    // A null or empty list shows the empty view only while page is still 1, that
                    // is, before any page has loaded since the last reset. On later pages it just
                    // ends loading and keeps the current list.
                    if (page <= 1) {
                        lin_empty_data.setVisibility(View.VISIBLE);
                        smart_refresh_circle.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void error(int statusCode) {
                super.error(statusCode);
                smart_refresh_circle.closeLoadingView();
            }

            @Override
            public void errorData(String url, String code, String msg) {
                super.errorData(url, code, msg);
                smart_refresh_circle.closeLoadingView();
            }
        });
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout refreshLayout) {
        page = 1;
        requestTaoKeList(0);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout refreshLayout) {
        // Requests the current page with type 1 so the result is appended; the last successful
        // load already advanced page.
        requestTaoKeList(1);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_circle;
    }
}
