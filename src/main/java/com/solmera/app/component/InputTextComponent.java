/*
 * Wraps a WXEditText set to phone input and reports every text change to JS as an "input" event
 * carrying the current text under "value". The "placeholder" prop sets the field's hint.
 */
package com.solmera.app.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import java.util.HashMap;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;
import org.apache.weex.ui.view.WXEditText;

public class InputTextComponent extends WXComponent<WXEditText> {
    public InputTextComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected WXEditText initComponentHostView(Context context) {
        WXEditText view=new WXEditText(context);
        // TYPE_CLASS_PHONE brings up the phone-number keypad instead of the full keyboard.
        view.setInputType(InputType.TYPE_CLASS_PHONE);
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // This fires for every change, including text set from code, and passes the
                // CharSequence as it is rather than converting it to a String.
                HashMap<String,Object> obj=new HashMap<>();
                obj.put("value",text);
                getInstance().fireEvent(getRef(),"input",obj);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return view;
    }

    @WXComponentProp(name = "placeholder")
    public void setPlaceholder(String text){
        getHostView().setHint(text);
    }
}
