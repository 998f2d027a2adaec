/*
 * Shows an address in a TextView, with two leading spaces, and can put a badge image in front of
 * it. Each of the "address" and "isDefalut" setters rebuilds the whole text from both stored
 * fields. The result is therefore the same whichever order Weex delivers the two props in, and
 * setting either prop again redraws the text.
 */
package com.solmera.app.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.lantevan.hjshop.R;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class HJAddressComponent extends WXComponent<TextView> {
    public HJAddressComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
    /**
     * These fields hold the latest value of each prop so either setter can rebuild the full text.
     * Because address starts as "", setting isDefalut first shows only the two spaces, plus the
     * badge when the flag is true.
     */
    private boolean isDefault=false;
    private String address="";
    @Override
    protected TextView initComponentHostView(Context context) {
        TextView tv = new TextView(context);
        int color = context.getResources().getColor(R.color.colorText);
        tv.setTextColor(color);
        return tv;
    }

    @WXComponentProp(name = "address")
    public void setAddress(String address) throws Exception {
        this.address=address;
        // The cast truncates scaledDensity, so a density of 2.75 gives 2 and bounds of 80x34
        // pixels. A density below 1.0 gives 0, and the badge then has zero size.
        int ratio = (int) getContext().getResources().getDisplayMetrics().scaledDensity;
        SpannableString ss = new SpannableString("  "+address);
        Drawable d = getContext().getResources().getDrawable(R.drawable.address_default);
        d.setBounds(0, 0, 40*ratio, 17*ratio);
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        if(isDefault){
            // The span covers only index 0, the first of the two leading spaces, so the second
            // space stays as a gap between the badge and the address.
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getHostView().setText(ss);

    }
    @WXComponentProp(name = "isDefalut")
    public void setIsDefalut(boolean isDefalut) throws Exception {
        this.isDefault=isDefalut;
        int ratio = (int) getContext().getResources().getDisplayMetrics().scaledDensity;
        SpannableString ss = new SpannableString("  "+address);
        Drawable d = getContext().getResources().getDrawable(R.drawable.address_default);
        d.setBounds(0, 0, 40*ratio, 17*ratio);
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        if(isDefault){
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getHostView().setText(ss);

    }

}
