/*
 * Callback for a click on a child view within a list item.
 */
package com.lantevan.event;

import android.view.View;

public interface OnItemChildClickListener<T> {
	
	void onItemChildClick(View view,int position, T data);

}
