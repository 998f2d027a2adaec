/*
 * Callback for a click on a list item and its data.
 */
package com.lantevan.event;

import android.view.View;

public interface OnItemClickListener<T> {
	
	void onItemClick(View v, int position, T data);

}
