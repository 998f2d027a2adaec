/*
 * Binds each RankBean row of the invite ranking: a selection circle, a rank number, a crown image
 * for the top three places, the nickname, a level badge and a round avatar. The layout ID and the
 * mList and mContext used here come from CommonRecyclerAdapter.
 */
package com.lantevan.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lantevan.hjshop.R
import com.lantevan.modal.RankBean
import com.lantevan.ui.base.BaseViewHolder
import com.lantevan.ui.base.CommonRecyclerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zh.custom_view.commonshapeview.CommonShapeButton

class InviteAdapter(var context: Context) : CommonRecyclerAdapter<RankBean>(context) {



    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_inviter_view
    }

    override fun onDirection(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bean = mList[position]
        val tvNumber = holder.get<TextView>(R.id.tv_number)
        val ivCheck = holder.get<ImageView>(R.id.iv_check)
        val ivHeader = holder.get<ImageView>(R.id.iv_header)
        val ivCrown = holder.get<ImageView>(R.id.iv_crown)
        val tvMode = holder.get<CommonShapeButton>(R.id.csb_leave)
        val tvNike = holder.get<TextView>(R.id.tv_content)

        // The check image follows isCheck() on every bind, so a reused row never keeps the
        // previous bean's selection image.
        if (bean.isCheck()) ivCheck.setBackgroundResource(R.mipmap.circle_selected) else ivCheck.setBackgroundResource(R.mipmap.circle_unselected)
        // Reset to visible first because rows are recycled: a view hidden at position 5 and reused
        // for position 0 would otherwise keep its crown hidden.
        ivCrown.visibility = View.VISIBLE
        when (position) {
            0 -> ivCrown.setBackgroundResource(R.mipmap.first)
            1 -> ivCrown.setBackgroundResource(R.mipmap.second)
            2 -> ivCrown.setBackgroundResource(R.mipmap.third)
            else -> ivCrown.visibility = View.INVISIBLE
        }
        // Rank is one-based, so position 0 shows "1".
        tvNumber.text = (position + 1).toString()
        tvNike.text = bean.getNickname()
        // The level gets a "p" prefix, so level 3 shows "p3".
        tvMode.setText("p" + bean.getUserLevel())
        Glide.with(mContext)
                .load(bean.getAvatar())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.mipmap.ic_face)
                .into(ivHeader)
    }
}
