/*
 * Drives a three-level province, city and area picker from a JSON tree whose nodes carry "name"
 * and "children", with "code" on areas. The JS methods find and show load the tree into jsonArray,
 * resolve curAreaId to three option indexes in findAreaId, and fire "onAddressLoaded" with result
 * 1, a title and the area code. show also rebuilds the picker lists, creates the picker on first
 * use and opens it. Confirming a choice in the picker fires the same event from the select
 * listener.
 */
package com.solmera.app.component;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lantevan.util.DBUtil;
import com.lantevan.util.FileUtils;
import com.lantevan.util.FollowIosToast;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXVContainer;

public class HJCityPicker extends WXComponent<View> {
    public HJCityPicker(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
    /**
     * The picker is built once, on the first show, and reused on later calls.
     */
    private OptionsPickerView pickerView = null;
    /**
     * plist, clist and alist are index-aligned with jsonArray: province names, then per province a
     * list of city names, then per province a list of per-city area-name lists.
     */
    private ArrayList plist = new ArrayList();
    private ArrayList clist = new ArrayList();
    private ArrayList alist = new ArrayList();
    /**
     * The three indexes persist across calls. When no area code matches, the previous selection
     * stays, which starts at the first area of the first city of the first province.
     */
    private int optionP = 0;
    private int optionC=0;
    private int optionA=0;
    private String curAreaId;
    private JSONArray jsonArray;
    @JSMethod
    public void find(String obj){
        // Null or empty input becomes "0", which is then matched against area codes like any other
        // value.
        curAreaId=(obj==null||!(obj instanceof String)||obj.length()<1)?"0":obj;
        // find reads only the stored "citydata" and does not fall back to the bundled assets file,
        // unlike show.
        jsonArray = JSON.parseArray(DBUtil.getItem("citydata","[]"));
        findAreaId();
    }
    @JSMethod
    public void hidden(String obj){

    }
    @JSMethod
    public void show(String obj) {
        String text = "";
        curAreaId=(obj==null||!(obj instanceof String)||obj.length()<1)?"0":obj;
        if(pickerView==null){
            PickerOptions options = new PickerOptions(1);
            options.context = getContext();
            final HJCityPicker picker=this;
            options.optionsSelectListener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    optionP=options1;
                    optionC=option2;
                    optionA=options3;
                    // Names are read from whatever jsonArray holds when the user confirms, so it
                    // must still match the lists passed to setPicker.
                    String s1 = jsonArray.getJSONObject(options1).getString("name");
                    String s2 = jsonArray.getJSONObject(options1).getJSONArray("children").getJSONObject(option2).getString("name");
                    JSONObject jsonObject=jsonArray.getJSONObject(options1).getJSONArray("children").getJSONObject(option2).getJSONArray("children").getJSONObject(options3);
                    String s3 = jsonObject.getString("name");
                    curAreaId=jsonObject.getString("code");
                    String tx = s1 + s2 + s3;
                    String title=tx;
                    // The title drops the city name when it repeats the province name or is the
                    // literal 市辖区 entry, giving province plus area. Otherwise it joins all three
                    // names.
                    if(s1.equals(s2)||"市辖区".equals(s2)){
                       title=s1 + s3;
                    }
                    HashMap<String,Object> obj=new HashMap<>();
                    obj.put("result",Integer.parseInt("1"));
                    obj.put("title",title);
                    obj.put("areaId",curAreaId);
                    picker.fireEvent("onAddressLoaded",obj);
                }
            };
            pickerView = new OptionsPickerView(options);}
// 设置三级联动效果
        try {
            // Stored "citydata" is preferred, and the assets file "address" is read only when
            // nothing is stored. A failure shows a toast and leaves text as "".
            text = DBUtil.getItem("citydata","");
            if(TextUtils.isEmpty(text)) {
                text = FileUtils.readAssetsTxt(getContext(), "address");
            }
        } catch (Exception e) {
            FollowIosToast.myToast("麻烦联系一下客服妹妹");
        }
        jsonArray = JSON.parseArray(text);
        // praseData must run first because it fills the lists. findAreaId then fixes the indexes,
        // and only after that can they be passed to setSelectOptions.
        praseData();
        findAreaId();
        pickerView.setSelectOptions(optionP,optionC,optionA);
        pickerView.setPicker(plist,clist,alist);
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        pickerView.setTitleText("选择城市");
        pickerView.show();

    }

    public void findAreaId () {
        // Every area is scanned with no early exit, so if a code occurs twice the last match in
        // tree order wins.
        for(int i = 0;i < jsonArray.size(); ++i) {
            JSONArray jsonCitys = jsonArray.getJSONObject(i).getJSONArray("children");
            for(int j = 0;j < jsonCitys.size(); ++j) {
                JSONArray tmpAreas = jsonCitys.getJSONObject(j).getJSONArray("children");
                tmpAreas.listIterator();
                for (int k = 0; k<tmpAreas.size();k++) {
                    JSONObject jsonObject=tmpAreas.getJSONObject(k);
                    String tmpCode = jsonObject.getString("code");
                    // Codes are compared as strings, so "110101" and the number 110101 stored as
                    // text match, but padding or case differences do not.
                    if(curAreaId.length()>0&&tmpCode.equals(curAreaId)) {
                        optionP=i;
                        optionC=j;
                        optionA=k;
                    }
                }
            }
        }
        // These reads use the resolved indexes, or the earlier ones if nothing matched. curAreaId
        // is then overwritten with the code actually selected.
        String s1 = jsonArray.getJSONObject(optionP).getString("name");
        String s2 = jsonArray.getJSONObject(optionP).getJSONArray("children").getJSONObject(optionC).getString("name");
        JSONObject jsonObject=jsonArray.getJSONObject(optionP).getJSONArray("children").getJSONObject(optionC).getJSONArray("children").getJSONObject(optionA);
        String s3 = jsonObject.getString("name");
        curAreaId=jsonObject.getString("code");
        String tx = s1 + s2 + s3;
        String title=tx;
        if(s1.equals(s2)||"市辖区".equals(s2)){
            title=s1 + s3;
        }
        HashMap<String,Object> obj=new HashMap<>();
        obj.put("result",Integer.parseInt("1"));
        obj.put("title",title);
        obj.put("areaId",curAreaId);
        // The event fires on every find and show, even when the user has picked nothing.
        fireEvent("onAddressLoaded",obj);
    }
    public void praseData(){
        // lists are rebuilt on every show, so drop entries from earlier calls
        plist.clear();
        clist.clear();
        alist.clear();
        // Example: a province with two cities holding three and one areas adds its name to plist,
        // [c0, c1] to clist and [[a0, a1, a2], [a3]] to alist. The code match here sets the same
        // indexes that findAreaId sets afterwards.
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonProvince = jsonArray.getJSONObject(i);
            JSONArray jsonCitys = jsonProvince.getJSONArray("children");
            ArrayList<String> clists = new ArrayList<>();
            ArrayList<ArrayList> alists = new ArrayList<>();
            for (int j = 0; j < jsonCitys.size(); j++) {
                JSONObject jsonCity = jsonCitys.getJSONObject(j);
                JSONArray jsonAreas = jsonCity.getJSONArray("children");
                ArrayList<String> alisttmp = new ArrayList<>();
                jsonAreas.listIterator();
                for (int k = 0; k < jsonAreas.size(); k++) {
                    JSONObject aeraJson = jsonAreas.getJSONObject(k);
                    String tmpCode = aeraJson.getString("code");
                    if(curAreaId.length()>0&&tmpCode.equals(curAreaId)) {
                        optionP=i;
                        optionC=j;
                        optionA=k;
                    }
                    alisttmp.add(aeraJson.getString("name"));
                }
                alists.add(alisttmp);
                clists.add(jsonCity.getString("name"));
            }
            plist.add(jsonProvince.getString("name"));
            clist.add(clists);
            alist.add(alists);
        }
    }

}
