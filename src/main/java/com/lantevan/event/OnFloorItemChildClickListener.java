/*
 * Callback for a click on a child view inside a grouped item.
 */
package com.lantevan.event;

import android.view.View;

public interface OnFloorItemChildClickListener<T> {
	
	void onItemChildClick(View view,int group, int child, T data);

}
