// Stand-in for Weex (org.apache.weex), which no registry here serves: the text field behind
// <input>.
package org.apache.weex.ui.view;

import android.content.Context;
import android.widget.EditText;

public class WXEditText extends EditText {
    public WXEditText(Context context) {
        super(context);
    }
}
