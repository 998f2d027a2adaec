/*
 * Shows a row of picture slots from a list of strings. Each entry is either the add-slot marker
 * "-1", the uploading marker "0", or an image address loaded with Glide. The adapter is built with
 * the index of the group it belongs to, and both callbacks report that index so the owner can tell
 * which group's pictures were touched. Deleting an entry edits the list in place, hands it back
 * through replaceList, and may put the add slot back at the front.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public class AddPicAdapter extends CommonRecyclerAdapter<String> {


    /**
     * Both click listeners call this directly, so it has to be set through setOnPicClickCallBack
     * before the first click.
     */
    public onPicClickCallBack onPicClickCallBack;
    /**
     * Group index passed as groupPosition in every callback; it is not an index into this
     * adapter's own list.
     */
    public int adapterPosition;

    public AddPicAdapter(Context context, int adapterPosition) {
        super(context);
        this.adapterPosition = adapterPosition;
    }
    @Override
    public int onDirection() {
        return 0;
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_add_pic_image;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ImageView iv_pic = holder.get(R.id.iv_pic);
        ImageView iv_delete = holder.get(R.id.iv_delete);
        TextView tv_uploding= holder.get(R.id.tv_uploding);
        ImageView iv_add = holder.get(R.id.iv_add);

        // "-1" marks the add slot, "0" an upload in progress
        if("-1".equals(getList().get(position))){
            iv_delete.setVisibility(View.GONE);
            iv_pic.setVisibility(View.VISIBLE);
            tv_uploding.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
        }else if("0".equals(getList().get(position))){
            iv_delete.setVisibility(View.GONE);
            iv_pic.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            tv_uploding.setVisibility(View.VISIBLE);
        }else{
            // Any other string is treated as an image address: the delete button shows and the
            // picture is loaded into iv_pic.
            iv_delete.setVisibility(View.VISIBLE);
            tv_uploding.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            iv_pic.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(getList().get(position))
                    .into(iv_pic);
        }

        // The listener keeps the position from bind time. The entry at that index is removed and
        // the list handed back through replaceList. The owner is told only the group index, not
        // which entry went.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = getList();
                list.remove(position);
                replaceList(list);
                onPicClickCallBack.onDelete(adapterPosition);

                // With fewer than six entries left, the "-1" add slot goes back at index 0 when
                // the check on the first entry passes. For example, deleting one of six pictures
                // leaves five, and the add slot in front makes six again.
                if(list.size()<6&& "-1"!=getList().get(0)){
                    List<String> l = getList();
                    l.add(0,"-1");
                    replaceList(l);
                }
            }
        });
        // Fires in every state, including the add slot, since iv_pic is visible there too; the
        // owner tells the cases apart by the item position.
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPicClickCallBack.onItemClick(adapterPosition,position);
            }
        });
    }

    public void setOnPicClickCallBack(onPicClickCallBack onPicClickCallBack){
        this.onPicClickCallBack=onPicClickCallBack;
    }

    interface onPicClickCallBack{
        void onItemClick(int groupPosition,int position);
        void onDelete(int groupPosition);
    }

}
