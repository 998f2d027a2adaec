/*
 * Runs the first step of binding an inviter: the user types an inviter ID and confirms. A
 * non-empty ID goes to an InviterInfoDialog built in onCreate with the same presenter, and this
 * dialog closes. An empty ID shows a toast asking for the ID.
 */
package com.lantevan.popwindow

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.lantevan.hjshop.R
import com.lantevan.present.BindInvitePresenter
import com.lantevan.util.FollowIosToast
import com.lantevan.view.ClearEditText
import com.zh.custom_view.commonshapeview.CommonShapeButton

/*
*输入邀请人id点击确认弹框
 */
class InputInviteDialog(context: Context, presenter: BindInvitePresenter) : Dialog(context, R.style.CommonBottomDialogStyle) {
    var mContext : Context = context
    lateinit var sureText : CommonShapeButton
    lateinit var inputText : ClearEditText
    var pr : BindInvitePresenter = presenter
    lateinit var sureDialog : InviterInfoDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_inviter_input)
        sureText = findViewById(R.id.csb_sure)
        inputText = findViewById(R.id.cet_input)
        sureDialog = InviterInfoDialog(mContext, pr)
        // initListener below sets a new listener on the same button, which replaces this one, so
        // the dialog's own handler is the one that runs.
        sureText.setOnClickListener(mContext as android.view.View.OnClickListener)
        initListener()
    }

    fun initListener(){
        sureText.setOnClickListener(
                object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val uid = inputText.getText().toString()
                        // Only emptiness is checked, so an ID made of spaces still goes on to the
                        // lookup.
                        if (uid.length > 0){
                            sureDialog.showDialog(uid)
                            dismiss()
                        }else{
                            FollowIosToast.myToast(" 请输入绑定id")
                        }

                    }
                }
        )
    }

    override fun show() {
        super.show()
        // Applied after super.show(): full width, wrapped height and centered, with the decor
        // padding removed so the layout reaches the screen edges.
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.attributes = params
    }
}
