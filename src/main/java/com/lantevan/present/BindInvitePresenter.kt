/*
 * Wraps the invite-binding screen's list setup and its three network requests. setRecycleView
 * gives the list a vertical layout and returns the adapter, which getInviteList later fills from
 * the rank response. getInviterInfo fetches one inviter's details and passes them to a caller's
 * callback. bindInvite sends the chosen superior id, then shows a toast and closes the hosting
 * screen. Every request goes through the RequestUtils singleton, and each overrides only a success
 * callback.
 */
package com.lantevan.present

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.lantevan.adapter.InviteAdapter
import com.lantevan.hjshop.databinding.ActivityBindInviteBinding
import com.lantevan.interfaces.OnInviteListener
import com.lantevan.modal.InviteInfo
import com.lantevan.modal.RankBean
import com.lantevan.util.FollowIosToast
import com.lantevan.util.RequestUtils
import com.zh.networkframe.impl.RequestResultListener

class BindInvitePresenter(private val context: Context, private val binds: ActivityBindInviteBinding) {

    /**
     * Kept beside the constructor's context so bindInvite can cast it to Activity when it closes
     * the screen.
     */
    var mContext:Context = context

    /**
     * Must run before getInviteList, because that call needs the adapter returned here.
     */
    fun setRecycleView():InviteAdapter {
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binds.rvList.setLayoutManager(manager)
        val adapter = InviteAdapter(context)
        binds.rvList.setAdapter(adapter)
        return adapter
    }


    /**
     * Sends an empty parameter map and replaces the adapter's whole list, rather than appending to
     * it.
     */
    fun getInviteList(adapter: InviteAdapter) {
        val map = HashMap<String, Any>()
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/getSystemBlackGoldRankListV2", map, 0, true, true, object : RequestResultListener() {
            override fun success(url: String?, data: String?) {
                super.success(url, data)
                // The response is read twice: org.json pulls out the "rankList" field as raw text,
                // then fastjson maps that text to RankBean objects; a null body or a missing field
                // throws here, before the adapter is touched.
                val obj = org.json.JSONObject(data!!)
                val lists = JSONObject.parseArray(obj.getString("rankList"), RankBean::class.java)
                adapter.replaceList(lists)

            }
        })
    }


    fun getInviterInfo(uid: String, listener: OnInviteListener) {
        val map = HashMap<String, Any>()
        // toLong throws on a non-numeric uid before any request is sent.
        map["memberId"] = uid.toLong()
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Consumer/inviterInfo", map, 0, true, true, object : RequestResultListener() {
            override fun success(url: String?, data: String?) {
                super.success(url, data)
                val inviteInfo = JSONObject.parseObject(data, InviteInfo::class.java)
                listener.info(inviteInfo)
            }
        })
    }


    fun bindInvite(uid: String) {
        val map = HashMap<String, Any>()
        // Unlike getInviterInfo, the id goes out as the raw string.
        map["superviorId"] = uid
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Membership/superior", map, 0, true, true, object : RequestResultListener() {
            // Uses the success overload without a body, so the result is not parsed; the finish
            // call below needs mContext to be an Activity.
            override fun success(url: String?) {
                super.success(url)
                FollowIosToast.myToast("绑定成功")
                (mContext as Activity).finish()
            }
        })
    }

}
