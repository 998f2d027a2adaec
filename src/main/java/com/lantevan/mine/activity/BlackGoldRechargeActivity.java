/*
 * Shows the user's deposit address as text and as QR codes, next to their avatar, name and member
 * id, and lets them copy the address or save the info panel as an image. onCreate binds views with
 * ButterKnife, registers the two click targets and calls getUctInfo, whose success callback fills
 * the views from the response fields "address", "payContext" and "saveContext". Copying reads the
 * shown address and puts it on the clipboard. Saving first requests storage permissions and, once
 * they are granted, savePoster renders lin_dialog_info into a bitmap.
 */
package com.lantevan.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.MPermissionUtil;
import com.lantevan.base.util.QRCodeUtil;
import com.lantevan.hjshop.R;
import com.lantevan.modal.HJUser;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.DBUtil;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.FileUtils;
import com.lantevan.util.QrcodeUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值黑金页面
 */
public class BlackGoldRechargeActivity extends BaseNActivity {
    /**
     * Address from the last successful response; it stays null until getUctInfo succeeds and feeds
     * both QR images.
     */
    private String content;

    /**
     * The bound fields are package-visible because BlackGoldRechargeActivity_ViewBinding assigns
     * them directly.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_copy_address)
    TextView tvCopyAddress;
    @BindView(R.id.iv_show_zxing_code)
    ImageView ivShowZxingCode;
    @BindView(R.id.tv_save_zxing_code)
    TextView tvSaveZxingCode;
    @BindView(R.id.iv_head_recharge)
    ImageView iv_head_recharge;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_person_id)
    TextView tv_person_id;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_tips_1)
    TextView tv_tips_1;
    @BindView(R.id.tv_tips_2)
    TextView tv_tips_2;

    @BindView(R.id.lin_dialog_info)
    LinearLayout lin_dialog_info;
    /**
     * Second tip text from the response, also shown in tv_tips_2.
     */
    private String saveContext;

    public static void jumpToBlackGoldRechargeActivity(Activity activity) {
        Intent intent = new Intent(activity, BlackGoldRechargeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_gold_recharge);
        // The bind must follow setContentView, because the binding searches the window's decor
        // view and each lookup is required.
        ButterKnife.bind(this);
        setWindowStyle(0);
        initHeadLeftAndTitle("黑金充值");
        tvCopyAddress.setOnClickListener(this);
        tvSaveZxingCode.setOnClickListener(this);
        // The request starts right away. Until it succeeds, the views show only the layout's
        // defaults.
        getUctInfo();

    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_address:
                // The copy reads the displayed text, so before the response arrives it copies
                // whatever the layout shows.
                String address = tvAddress.getText().toString();
                ClipBoardUtil.copy(this, address);//复制，粘贴
                SPUtils.getInstance().putNoShow(address);
                ToastUtil.toast("复制成功");
                break;
            case R.id.tv_save_zxing_code:
                //保存二维码
                int requestCode = 101;


                //向用户申请权限
                MPermissionUtil.requestPermissionsResult(this, requestCode, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        savePoster(true);
                    }

                    // On denial, a dialog offers to open this app's system settings page so the
                    // user can grant the permissions by hand.
                    @Override
                    public void onPermissionDenied() {
                        //没有授权，编写申请权限失败的代码
                        AlertDialog.Builder builder = new AlertDialog.Builder(BlackGoldRechargeActivity.this);
                        builder.setMessage("您拒绝了权限申请，此功能将不能正常使用，您可以去设置页面重新授权");
                        builder.setTitle("权限申请失败");
                        builder.setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // API 9 and above use the application-details settings action with
                                // a package URI. The other branch targets the settings activity by
                                // class name and passes the package as an extra.
                                if (Build.VERSION.SDK_INT >= 9) {
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= 8) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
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
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission result goes to MPermissionUtil, the helper that took the listener in
        // onWidgetClick, before the default handling runs.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 将二维码信息区域保存为图片
     */
    private void savePoster(boolean isAddGallery) {
        // Looks the panel up by the same id as the bound lin_dialog_info field.
        View v = findViewById(R.id.lin_dialog_info);
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        // When the drawing cache gives no bitmap, the view is measured and laid out at its current
        // size and then drawn onto a new ARGB_8888 bitmap.
        if (bitmap == null || "".equals(bitmap)) {
            // The view must have a non-zero width and height here, because Bitmap.createBitmap
            // rejects zero sizes.
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(), (int) v.getY() + v.getMeasuredHeight());
            v.draw(canvas);
        }
        FileUtils.savePotoToGallery(this, bitmap, isAddGallery);
        // The cache is destroyed only after saving, because the saved bitmap may be the cache
        // itself.
        v.destroyDrawingCache();
    }

    /**
     * 获取收币地址和二维码
     */
    private void getUctInfo() {
        // ownerId comes from the locally stored user and the currency is fixed to "UCT".
        Map<String, Object> params = new HashMap<>();
        params.put("ownerId", DBUtil.getUserInfo().getId());
        params.put("currency", "UCT");
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/uct/getUtcUrl",
                params, 1, true, true, new RequestResultListener() {
                    @Override
                    public void success(String apiName, String respStr) {
                        super.success(apiName, respStr);
                        // A null body returns early and leaves every view as laid out.
                        if (null == respStr){
                            return;
                        }
                        // fastjson's getString returns null for a missing key, so a missing field
                        // leaves the matching text empty or the QR input null.
                        JSONObject result = JSON.parseObject(respStr);
                        content = result.getString("address");
                        String tips_1 = result.getString("payContext");
                        saveContext = result.getString("saveContext");
                        tvAddress.setText(content);
                        tv_tips_2.setText(saveContext);
                        tv_tips_1.setText(tips_1);
                        BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
                        // Both QR codes encode the same address at 180dp converted to pixels. This
                        // one uses QrcodeUtil with separate width and height; iv_qr_code below
                        // uses QRCodeUtil with a single size.
                        ivShowZxingCode.setImageBitmap(QrcodeUtil.createQRImage(content, DensityUtils.dp2px(BlackGoldRechargeActivity.this,180), DensityUtils.dp2px(BlackGoldRechargeActivity.this, 180), null));



                        // The user is read again from the local store for the header: a
                        // circle-cropped avatar with a placeholder, the name, and the member id
                        // with an "ID: " prefix.
                        HJUser hjUser = DBUtil.getUserInfo();
                        Glide.with(BlackGoldRechargeActivity.this)
                                .load(hjUser.getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .placeholder(R.mipmap.ic_face)
                                .into(iv_head_recharge);
                        tv_nick_name.setText(hjUser.getName());
                        tv_person_id.setText("ID: "+hjUser.getMemberId());

                        Bitmap myBitmap = QRCodeUtil.createQRCodeBitmap(content, DensityUtils.dp2px(BlackGoldRechargeActivity.this,180), null);
                        iv_qr_code.setImageBitmap(myBitmap);
                    }
                });
    }
}
