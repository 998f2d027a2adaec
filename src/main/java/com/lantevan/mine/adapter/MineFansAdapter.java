/*
 * Binds MineFansBean items into item_mine_fans rows: each row loads a circular avatar with a
 * placeholder, shows the name and an "ID:"-prefixed member ID, and shows an invite date and a
 * WeChat block only when they exist. Items come from the CommonRecyclerAdapter base through
 * getList(), so the adapter reads the element at the bound position. The WeChat copy button puts
 * the ID on the clipboard, stores it through SPUtils.putNoShow and shows a toast.
 */
package com.lantevan.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.MineFansBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.DateUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class MineFansAdapter extends CommonRecyclerAdapter<MineFansBean> {

    /**
     * Kept from the constructor and passed to Glide.with for avatar loads.
     */
    private Context context;

    public MineFansAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int onDirection() {
        return LinearLayout.HORIZONTAL;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_mine_fans;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MineFansBean mineFansBean = getList().get(position);
        ImageView iv_mine_fans_head = holder.get(R.id.iv_mine_fans_head);
        TextView tv_mine_fans_name = holder.get(R.id.tv_mine_fans_name);
        TextView tv_mine_fans_id = holder.get(R.id.tv_mine_fans_id);
        TextView tv_mine_fans_inviter_time = holder.get(R.id.tv_mine_fans_inviter_time);

        Glide.with(context)
                .load(mineFansBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.ic_face)
                .into(iv_mine_fans_head);
        tv_mine_fans_name.setText(mineFansBean.getName());
        tv_mine_fans_id.setText("ID:" + mineFansBean.getMemberId());
        // A memberTime of 0 means there is no invite time, so the field is hidden rather than
        // formatted. Both branches set visibility explicitly because a holder may be rebound to a
        // different item and must not keep the previous row's state.
        if (mineFansBean.getMemberTime() == 0) {
            tv_mine_fans_inviter_time.setVisibility(View.GONE);
        } else {
            tv_mine_fans_inviter_time.setVisibility(View.VISIBLE);
            tv_mine_fans_inviter_time.setText("邀请时间：" + DateUtil.getDateToString(mineFansBean.getMemberTime(), "yyyy-MM-dd"));
        }
        LinearLayout lin_wei_chat = holder.get(R.id.lin_wei_chat);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole WeChat row.
        // The click listener is attached again on every bind, so a rebound row copies the ID of
        // the item it currently shows.
        if (TextUtils.isEmpty(mineFansBean.getWechatId())){
            lin_wei_chat.setVisibility(View.GONE);
        }else {
            lin_wei_chat.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_wei_chat,"微信号：" + mineFansBean.getWechatId());
            TextView tv_copy_wei_chat = holder.get(R.id.tv_copy_wei_chat);
            tv_copy_wei_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipBoardUtil.copy(mContext,mineFansBean.getWechatId());
                    SPUtils.getInstance().putNoShow(mineFansBean.getWechatId());
                    ToastUtil.toast("复制微信号成功");
                }
            });
        }

    }
}
