/*
 * Shows a centered consent dialog whose agree and disagree buttons only report the choice to an
 * OnAgreeListener. The dialog never dismisses itself, so the listener has to. onCreate inflates
 * the layout and wires the buttons through setData, and show() resizes the window once it is up.
 * Two ClickableSpan classes color link text and open webviewActivity with a page address in the
 * "url" extra.
 */
package com.lantevan.popwindow

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.lantevan.activities.webviewActivity
import com.lantevan.hjshop.R
import com.lantevan.interfaces.OnAgreeListener
import com.zh.custom_view.commonshapeview.CommonShapeButton

class AgreeLimitsDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var csbAgree: CommonShapeButton? = null
    private var csbUnagree: CommonShapeButton? = null
    private var listener: OnAgreeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_limits)
        // Touches outside the dialog do not close it, so the choice goes through the two buttons.
        setCanceledOnTouchOutside(false)
        setData()

    }

    /**
     * Must run after setContentView, since findViewById finds nothing before the layout is set.
     * With no listener set, both buttons do nothing.
     */
    fun setData() {
        csbAgree = findViewById(R.id.csb_agree)
        csbUnagree = findViewById(R.id.csb_disagree)
        csbAgree!!.setOnClickListener {
            if (listener != null) {
                listener!!.onAgreeClick()
            }
        }
        csbUnagree!!.setOnClickListener {
            if (listener != null) {
                listener!!.onDisAgreeClick()
            }
        }
    }

    fun setOnAgreeListener(l: OnAgreeListener) {
        listener = l
    }

    /**
     * Window attributes are changed after super.show() so they apply to the shown window. Zero
     * decor padding plus WRAP_CONTENT sizes the window to the layout alone.
     */
    override fun show() {
        super.show()
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.attributes = params
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }
    inner class UserClick : ClickableSpan() {
        /**
         * Keeps the default clickable style but replaces its color and removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.yellow_C2A866)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val  intent = Intent(context, webviewActivity::class.java)
            intent.putExtra("url", "https://static.shop.example/#/usage/people")
            context.startActivity(intent)
        }
    }
    inner class PrivacyClick : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.yellow_C2A866)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val  intent = Intent(context, webviewActivity::class.java)
            intent.putExtra("url", "https://static.shop.example/#/praviteMini")
            context.startActivity(intent)
        }
    }
}
