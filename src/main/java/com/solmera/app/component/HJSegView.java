/*
 * Shows a row of equal-width text tabs in a fixed-mode TabLayout. initComponentHostView styles the
 * layout and picks the label set. Setting the "itemtype" prop stores the value and rebuilds the
 * tabs through addSubComponents, so no tabs appear until that prop arrives.
 */
package com.solmera.app.component;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;

import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class HJSegView extends WXComponent<View> {
    public HJSegView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
    private String type;
    private String[] catArray={"综合","价格"};
    private String[] couponArray={"收入","支出"};
    private String[] friendOrderArray={"全部","未结算","已取消","已结算"};
    /**
     * array is the label set addSubComponents turns into tabs. initComponentHostView assigns the
     * two-entry couponArray to it.
     */
    private String[] array;
    private int selIndex=0;
    @Override
    protected View initComponentHostView(final Context context) {
        TabLayout tabLayout=new TabLayout(context);
        tabLayout.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Selected and unselected text use the same color, so only the theme-colored indicator
        // marks the current tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.colorText),ContextCompat.getColor(context,R.color.colorText));
        tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.themeColor));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        array=couponArray;
        return tabLayout;
    }
    @Override
    protected void onHostViewInitialized(View view) {
        super.onHostViewInitialized(view);
        Log.d("debug","");
    }

    @WXComponentProp(name = "itemtype")
    public void setItemType(String obj){
        this.type=obj;
        addSubComponents();
    }
    @Override
    public void updateStyles(Map<String, Object> styles) {
        super.updateStyles(styles);
    }

    public void addSubComponents(){
        TabLayout tlayout  = (TabLayout) getHostView();
        // Clearing first keeps repeated itemtype updates from appending duplicate tabs.
        tlayout.removeAllTabs();
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        for(int i=0;i<array.length;i++){
            TabLayout.Tab tab=tlayout.newTab();
            LinearLayout ll=new LinearLayout(getContext());
            TextView tv=new TextView(getContext());
            tv.setText(array[i]);
            // The size is in scaled pixels, so it follows the user's font-size setting.
            tv.setTextSize(17);
            tv.setTextColor(getContext().getResources().getColor(R.color.colorText));
            tv.setGravity(Gravity.CENTER);
            ll.addView(tv,-1,-1);
            // The division is done in integers before the float assignment, so a viewport width of
            // 750 with two labels gives tabs 375 wide. With three labels the remainder is dropped,
            // giving 250 each.
            float w=getViewPortWidth()/array.length;
            ll.setLayoutParams(new LinearLayout.LayoutParams((int)w,-1));
            tab.setCustomView(ll);
            ll.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.transparent));
            tlayout.addTab(tab);
        }
    }
    View lineView;

}
