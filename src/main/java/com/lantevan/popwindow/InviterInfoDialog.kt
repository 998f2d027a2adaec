/*
 * Runs the second step of binding an inviter: it shows who owns the entered ID and lets the user
 * confirm. showDialog opens the window, stores the member ID and clears uid, then asks the
 * presenter for that member's details. The callback fills in the avatar, bind text and nickname
 * and sets uid. Confirming calls bindInvite with that uid, and back only dismisses.
 */
package com.lantevan.popwindow

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.lantevan.hjshop.R
import com.lantevan.interfaces.OnInviteListener
import com.lantevan.modal.InviteInfo
import com.lantevan.present.BindInvitePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class InviterInfoDialog(context: Context,presenter: BindInvitePresenter) : Dialog(context,R.style.CommonBottomDialogStyle) {
    var mContext : Context = context
    lateinit var tvBack : TextView
    lateinit var tvSure : TextView
    lateinit var ivHeader : ImageView
    lateinit var tvContent : TextView
    lateinit var tvNike : TextView
    var presenter: BindInvitePresenter = presenter
    /**
     * Stays empty until the inviter details arrive, so confirm does nothing before the lookup
     * answers.
     */
    var uid: String? = ""
    lateinit var memberId : String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_inviter_info)
        initView()
        initListener()
    }

    fun initView(){
        tvBack = findViewById(R.id.csb_disagree)
        tvSure = findViewById(R.id.csb_agree)
        ivHeader = findViewById(R.id.iv_header)
        tvContent = findViewById(R.id.tv_content)
        tvNike = findViewById(R.id.tv_nike)
        // These casts set listeners that initListener replaces straight after, since onCreate
        // calls it next.
        tvBack.setOnClickListener(mContext as View.OnClickListener)
        tvSure.setOnClickListener(mContext as View.OnClickListener)
    }
    fun initListener(){
        tvBack.setOnClickListener(
                object :  View.OnClickListener{
                    override fun onClick(p0: View?) {
                        dismiss()
                    }

                }
        )

        tvSure.setOnClickListener(
                object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Confirm does not dismiss, so the dialog stays open while the presenter
                        // binds.
                        if (uid!!.length > 0){
                            presenter.bindInvite(uid!!)
                        }

                    }

                }
        )
    }

    fun showDialog(memberId: String){
        // On first display super.show() runs onCreate, so the views exist before the callback in
        // userInfo writes to them.
        super.show()
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.attributes = params
        this.memberId = memberId
        // Cleared on each showing so that a uid from an earlier lookup cannot be bound to a new
        // member ID.
        uid = ""
        userInfo()

    }

    fun userInfo(){
        // memberId must be set first, and showDialog sets it before this call.
        presenter.getInviterInfo(memberId,
                object : OnInviteListener{
                    override fun info(info: InviteInfo) {
                        Glide.with(mContext)
                                .load(info.getAvatar())
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .placeholder(R.mipmap.ic_face)
                                .into(ivHeader)
                        tvContent.setText(info.getBindText())
                        tvNike.setText(info.getNickname())
                        uid = info.getUid();
                    }
                }
        )
    }
}
