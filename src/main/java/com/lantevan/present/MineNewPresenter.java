/*
 * Fills the "mine" screen from several independent server calls, writing results directly into the
 * bound FragmentMineBinding views. These cover VIP card visibility, the superior-member box,
 * profile details, balances and counts, and the order badges. Nothing orders the calls, and each
 * one touches its own views. getUserInfo also saves the profile through DBUtil and records the
 * member ID in memidText for other code to read. The superior-member call keeps two flags that
 * outlive the request and reflect its latest answer. Several amounts are scaled before display.
 */
package com.lantevan.present;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentMineBinding;
import com.lantevan.modal.HJUser;
import com.lantevan.modal.OrderCount;
import com.lantevan.util.CommentHttps;
import com.lantevan.util.DBUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zh.networkframe.impl.RequestResultListener;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MineNewPresenter {

    private Context context;
    private FragmentMineBinding binds;

    /**
     * Whether the superior box is shown. It starts true and is set false by a data error or by a
     * superior with no member ID.
     */
    Boolean isShowSuper = true;
    /**
     * Stays true until a superior with a non-empty member ID arrives. A null response or an empty
     * ID sets it back to true.
     */
    boolean isEmptySup = true;

    public MineNewPresenter(Context context,
                            FragmentMineBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    /**
     * Shows the recharge entry when the response's show field is true. A missing field throws, and
     * the entry keeps its current visibility.
     */
    public void getRechargeShow() {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/config/vipCard", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                try {
                    JSONObject json = new JSONObject(mssage);
                    boolean isShow = json.getBoolean("show");
                    if (isShow) {
                        binds.hwRecharge.setVisibility(View.VISIBLE);
                    } else {
                        binds.hwRecharge.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void success(String message) {
                super.success(message);
            }

            @Override
            public void errorData(String code, String message, String action) {
                super.errorData(code, message, action);
            }

            @Override
            public void error(int code) {
                super.error(code);
            }
        });
    }

    public void initSup() {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Membership/superior", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                // A null result hides the box. Otherwise the name, ID and avatar are filled in
                // before visibility is decided.
                HJUser userBean = com.alibaba.fastjson.JSONObject.parseObject(mssage, HJUser.class);
                if (userBean != null) {
                    binds.superMemberNick.setText(userBean.getName() + " ID:" + userBean.getMemberId());
                    Glide.with(context).load(userBean.getAvatar()).placeholder(R.mipmap.ic_face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binds.ivSuperMemberImage);
                    // The box is visible only when memberId is non-empty. A null or empty ID hides
                    // it and sets isEmptySup, while "123" shows it and clears isEmptySup. The
                    // arrow turns to 90 degrees when the box is open and 0 when closed.
                    isShowSuper = false;
                    if (userBean != null && userBean.getMemberId() != null && userBean.getMemberId().length() > 0) {
                        isShowSuper = true;
                        isEmptySup = false;
                    } else {
                        isEmptySup = true;
                    }
                    binds.arrawInvite.setRotation(isShowSuper ? 90 : 0);
                    binds.superMemberBox.setVisibility(isShowSuper ? View.VISIBLE : View.GONE);
                } else {
                    isEmptySup = true;
                    binds.superMemberBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(String message) {
                super.success(message);
            }

            @Override
            public void errorData(String code, String message, String action) {
                // A data error hides the box and resets the arrow, but leaves isEmptySup
                // unchanged.
                super.errorData(code, message, action);
                isShowSuper = false;
                binds.arrawInvite.setRotation(isShowSuper ? 90 : 0);
                binds.superMemberBox.setVisibility(isShowSuper ? View.VISIBLE : View.GONE);
            }

            @Override
            public void error(int code) {
                super.error(code);
            }
        });
    }

    /**
     * Set by getUserInfo, and null until that call has delivered a user.
     */
    public String memidText;

    public void getUserInfo() {
        CommentHttps.getPersonalInfo((HJUser user) -> {
            // The profile is stored first and then shown.
            DBUtil.saveUserInfo(user);
            Glide.with(context).load(user.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.ic_face).into(binds.itemFace);
            binds.textMemid.setText("我的ID:" + user.getMemberId());
            memidText = user.getMemberId();
            binds.textNick.setText(user.getName());
            // pLevel is a numeric string shown one lower: "3" becomes P2 and "1" becomes P0. "0"
            // gives -1, which hides the badge, and a null level shows P0. A non-numeric string
            // throws NumberFormatException.
            int vipLevel = 0;
            if (user.getpLevel() != null) {
                vipLevel = Integer.parseInt(user.getpLevel()) - 1;
            }
            binds.textVipLevel.setText("P" + vipLevel);
            binds.textVipLevel.setVisibility(vipLevel >= 0 ? View.VISIBLE : View.GONE);
            // mLevel "2" shows one icon and "3" shows both. Anything else, including null, hides
            // the whole row. The "2" branch hides ivTwoZun explicitly, so a previous "3" answer
            // does not leave it visible.
            if ("2".equals(user.getmLevel())) {
                binds.llZun.setVisibility(View.VISIBLE);
                binds.ivOneZun.setVisibility(View.VISIBLE);
                binds.ivTwoZun.setVisibility(View.GONE);
            } else if ("3".equals(user.getmLevel())) {
                binds.llZun.setVisibility(View.VISIBLE);
                binds.ivOneZun.setVisibility(View.VISIBLE);
                binds.ivTwoZun.setVisibility(View.VISIBLE);
            } else {
                binds.llZun.setVisibility(View.GONE);
            }
        });
    }

    public void getUserCenter() {
        CommentHttps.getUserPersonal(userCenterBean -> {
            // The number is drawn at 50px and the unit suffix at 24px. A balance of 120 puts
            // characters 0 to 3 at 50 and the rest at 24.
            String couponText = userCenterBean.getInterests().getStampBalance() + "";
            SpannableString couponSpan = new SpannableString(couponText + "粮票");
            couponSpan.setSpan(new AbsoluteSizeSpan(50), 0, couponText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponSpan.setSpan(new AbsoluteSizeSpan(24), couponText.length(), couponSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binds.valueCoupon.setText(couponSpan);

            DecimalFormat df = new DecimalFormat("00.00");
            // The coin balance goes through Utils.getBigDecimal with 100, and the result is split
            // into sized spans the same way.
            String coinText = Utils.getBigDecimal(userCenterBean.getInterests().getCoinBalance(), 100) + "";
            SpannableString coinSpan = new SpannableString(coinText + "金币");
            coinSpan.setSpan(new AbsoluteSizeSpan(50), 0, coinText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            coinSpan.setSpan(new AbsoluteSizeSpan(24), coinText.length(), coinSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binds.valueCoin.setText(coinSpan);

            float blacks = userCenterBean.getInterests().getBlackGoldBalance();
            // Divided by 1,000,000 for display with a g suffix, so 2500000 shows as 2.5g.
            blacks /= 1000000f;

            binds.itemBtnHejin.setText(blacks + "g");

            binds.mineFanceNum.setText(userCenterBean.getSubordinates().getSuboridateCount() + "");
            binds.mineFanceNewNum.setText(userCenterBean.getSubordinates().getLatestIncrement() + "");
            binds.mineOrderNum.setText(userCenterBean.getSubordinates().getLatestOrderCount() + "");

            // Recent income shows the coin increment when it is non-zero and the other increment
            // otherwise, with numbers at 36px. Coins are divided by 100, so 250 shows as 2.5
            // before the suffix.
            int newCoins = userCenterBean.getInterests().getLatestIncrementalCoin();
            int newStamp = userCenterBean.getInterests().getLatestIncrementalStamp();
            if (newCoins == 0) {
                String incomeText = newStamp + "";
                SpannableString incomeSpan = new SpannableString(incomeText + "粮票");
                incomeSpan.setSpan(new AbsoluteSizeSpan(36), 0, incomeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                incomeSpan.setSpan(new AbsoluteSizeSpan(24), incomeText.length(), incomeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binds.mineIncomeNum.setText(incomeSpan);
            } else {
                String incomeText = newCoins / 100f + "";
                SpannableString incomeSpan = new SpannableString(incomeText + "金币");
                incomeSpan.setSpan(new AbsoluteSizeSpan(36), 0, incomeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                incomeSpan.setSpan(new AbsoluteSizeSpan(24), incomeText.length(), incomeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binds.mineIncomeNum.setText(incomeSpan);
            }
        });
    }


    public void getOrderCount() {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Order/count", params, 1, false, true, new RequestResultListener() {

            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                OrderCount orderCount = com.alibaba.fastjson.JSONObject.parseObject(mssage, OrderCount.class);
                // A null count hides all three badges. INVISIBLE rather than GONE keeps their
                // space, so the layout does not shift.
                if (orderCount == null) {
                    binds.tvUnpaidNum.setVisibility(View.INVISIBLE);
                    binds.tvUnpaidWaitDeliver.setVisibility(View.INVISIBLE);
                    binds.tvUnpaidDelivered.setVisibility(View.INVISIBLE);
                } else {
                    if (orderCount.getUnpaid() > 0) {
                        // Counts over 99 are capped, so 150 shows 99 and 5 shows 5. A count of
                        // zero or below hides the badge.
                        binds.tvUnpaidNum.setText(String.valueOf(orderCount.getUnpaid() > 99 ? 99 : orderCount.getUnpaid()));
                        binds.tvUnpaidNum.setVisibility(View.VISIBLE);
                    } else {
                        binds.tvUnpaidNum.setVisibility(View.INVISIBLE);
                    }

                    if (orderCount.getWaitDeliver() > 0) {
                        binds.tvUnpaidWaitDeliver.setText(String.valueOf(orderCount.getWaitDeliver() > 99 ? 99 : orderCount.getWaitDeliver()));
                        binds.tvUnpaidWaitDeliver.setVisibility(View.VISIBLE);
                    } else {
                        binds.tvUnpaidWaitDeliver.setVisibility(View.INVISIBLE);
                    }

                    if (orderCount.getDelivered() > 0) {
                        binds.tvUnpaidDelivered.setText(String.valueOf(orderCount.getDelivered() > 99 ? 99 : orderCount.getDelivered()));
                        binds.tvUnpaidDelivered.setVisibility(View.VISIBLE);
                    } else {
                        binds.tvUnpaidDelivered.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void errorData(String code, String message, String action) {
                // Failures change no badge, so earlier counts stay on screen.
                super.errorData(code, message, action);
            }

            @Override
            public void error(int code) {
                super.error(code);
            }
        });
    }
}
