/*
 * Lets the user pick an inviter from a ranked list, or open a dialog to enter one, then confirm
 * the binding. initView creates the binding, presenter, adapter and both dialogs. initData and
 * initListener read those lateinit fields, so initView has to run first. Tapping a row keeps at
 * most one row checked and mirrors it in memberId. The agree button reads memberId to open the
 * inviter-info dialog.
 */
package com.lantevan.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View
import com.lantevan.adapter.InviteAdapter
import com.lantevan.hjshop.R
import com.lantevan.hjshop.databinding.ActivityBindInviteBinding
import com.lantevan.modal.RankBean
import com.lantevan.popwindow.InputInviteDialog
import com.lantevan.popwindow.InviterInfoDialog
import com.lantevan.present.BindInvitePresenter
import com.lantevan.ui.base.BaseAc
import com.lantevan.ui.base.CommonRecyclerAdapter
import com.lantevan.ui.base.RecyclerViewHolder
import com.lantevan.util.FollowIosToast

class BindInviteAc : BaseAc() {
    /**
     * The id of the checked row, or empty when no row is checked.
     */
    var memberId = ""
    var context:Context ?= null
    var binds : ActivityBindInviteBinding? =null
    lateinit var adapter:InviteAdapter
    lateinit var inputDialog:InputInviteDialog
    lateinit var infoDialog:InviterInfoDialog
    lateinit var presenter:BindInvitePresenter
    override fun initView() {
        context = this
        binds = DataBindingUtil.setContentView(this, R.layout.activity_bind_invite)
        // Not-null assertions hold because context and binds were assigned just above.
        presenter = BindInvitePresenter(context!!,binds!!)
        adapter = presenter.setRecycleView()
        inputDialog = InputInviteDialog(context!!,presenter)
        infoDialog = InviterInfoDialog(context!!,presenter)

        TestMain("s", "6", ::method1)
    }

    fun  TestMain(s: String,b:String, method:()->String):String{
            return  method()
        }

    fun method1(): String {
        return "adfsdf"
    }

    override fun initData() {
        presenter.getInviteList(adapter)
    }

    override fun initListener() {
        binds!!.tvInviteOther.setOnClickListener(this)
        binds!!.tvContent.setOnClickListener(this)
        binds!!.ivBlack.setOnClickListener(this)
        binds!!.csbAgree.setOnClickListener(this)
        adapter.setOnItemClickListener(object : CommonRecyclerAdapter.OnNavItemTouchListener<RankBean> {
            override fun OnItemClick(holder: RecyclerViewHolder?, position: Int, list: MutableList<RankBean>?) {
                // Single-choice toggle. With nothing checked, tapping row 2 clears every row,
                // checks row 2 and stores its id. Tapping row 2 again only unchecks it and leaves
                // memberId empty. Tapping row 3 while row 2 is checked moves the check and the id
                // to row 3.
                memberId = ""
                if (list!![position].isCheck) {
                    list[position].isCheck = false
                } else {
                    for (b in list) {
                        b.isCheck = false
                    }
                    list[position].isCheck = true
                    memberId = list[position].memberId
                }
                // Redraws the whole list, since the checked flag may have changed on any row.
                adapter.notifyDataSetChanged()
            }

            override fun OnItemLongClick(holder: RecyclerViewHolder?, position: Int, list: MutableList<RankBean>?) {
                TODO("not implemented")
            }

        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_invite_other -> {
                inputDialog.show()
            }
            R.id.csb_agree -> {
                // An empty memberId means no row is checked, so a toast asks the user to choose an
                // inviter instead of opening the dialog.
                if (memberId.isNotEmpty()) {
                    infoDialog.showDialog(memberId)
                } else {
                    FollowIosToast.myToastWithImg("请选择邀请人", -1)
                }

            }
            R.id.iv_black -> {
                finish()
            }
        }
    }

}
