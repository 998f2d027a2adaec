/*
 * Binds each community post to a feed row: avatar, nickname, post time, share count, an HTML
 * title, a nested three-column picture grid and three tap areas. The title tap and the
 * comment-area tap open the goods detail screen, and the copy area calls the copy listener. Each
 * of these taps first passes the same gate: login, then Taobao authorization, then invitation.
 * Rows with exactly four pictures get a blank spacer in their grid. Picture taps are turned into a
 * MaterialPicBean list for the pic listener, together with the grid's layout manager.
 */
package com.lantevan.material.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.base.util.MyGridLayoutManager;
import com.lantevan.dialog.InventDialog;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.material.bean.MaterialBean;
import com.lantevan.material.bean.MaterialPicBean;
import com.lantevan.material.widget.CopyTitleDialog;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.DateUtil;
import com.lantevan.util.GlideUtil;
import com.lantevan.util.SPUtils;
import com.taobao.weex.devtools.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MaterialAdapter extends CommonRecyclerAdapter<MaterialBean> {
  /**
   * Attached only during binds that happen after it is set, so it must be set before rows are
   * bound.
   */
  OnShareClickListener onShareClickListener;
  /**
   * Called without a null check on every non-blank picture tap, so it must be set before any
   * picture is tapped.
   */
  OnPicClickListener onPicClickListener;
  /**
   * Called without a null check once a copy tap passes the gate.
   */
  OnCopyClickListener onCopyClickListener;
  /**
   * Set on every bind. True when the row bound most recently got a spacer slot. The pic listener
   * works this out from its own row's list instead.
   */
  boolean isInsert=false;

  public MaterialAdapter(Context context) {
    super(context);
  }



  /**
   * Every row uses the same layout, whatever the view type.
   */
  @Override
  public int onCreateViewLayoutID(int viewType) {
    return R.layout.item_source_material;
  }

  @Override
  public int onDirection() {
    return 0;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // Runs on every bind, including recycled rows, so each listener is set again here and refers
    // to this position's bean.
    MaterialBean materialBean = getList().get(position);
    ImageView ivMaterialHeadImg = holder.get(R.id.iv_material_head_img);
    // When there is no URL, or while the inherited isScrolling flag is set, the default image is
    // shown and no Glide load starts.
    if(TextUtils.isEmpty(materialBean.getImage())||isScrolling){
      ivMaterialHeadImg.setImageResource(R.mipmap.ic_default_img);
    }else{
      GlideUtil.loadImage(mContext,materialBean.getImage(),ivMaterialHeadImg);
    }
    TextView tvMaterialNickName = holder.get(R.id.tv_material_nick_name);
    // Only null falls back to the fixed nickname; an empty name is shown empty.
    tvMaterialNickName.setText(materialBean.getName() == null ? "示例社区-小助手" : materialBean.getName());

    //显示发表时间
    TextView tvMaterialTime = holder.get(R.id.tv_material_time);
    tvMaterialTime.setText(DateUtil.getDateToString(materialBean.getShowTime(), "yyyy-MM-dd HH:mm:ss"));

    //显示分享次数
    LinearLayout linShareNum = holder.get(R.id.lin_share_num);
    TextView tvShareNum = holder.get(R.id.tv_share_num);
    // A null count shows "0"; any other string is shown as it is.
    tvShareNum.setText(materialBean.getDummyClickStatistics() == null ? "0" : materialBean.getDummyClickStatistics());

    //显示内容
    TextView tvMaterialTitle = holder.get(R.id.tv_material_title);
    // The copy content is parsed as HTML, and string concatenation flattens the result to plain
    // text. The title, a line break, that text and a gold label are then parsed as HTML once more.
    tvMaterialTitle.setText(Html.fromHtml(materialBean.getTitle() + "<br/>" + Html.fromHtml(materialBean.getCopyContent()) + "<font color = '#EFB800'>  查看详情</font>"));

    //跳转商品详情
    tvMaterialTitle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        // Gate order: not logged in opens the login route, no Taobao authorization opens the auth
        // page, and not invited opens the invite dialog. Only a user who passes all three reaches
        // the detail screen. The casts need the adapter to have been built with an Activity
        // context.
        if(!HJAppManager.getInstance().isAppLogin){// 判断用户是否登录
          // 跳转登录界面
          HJRouteManager.getInstance().presentAppRoute((Activity) mContext,"weex?js=login?");
          return;
        }
        if(!SPUtils.getInstance().getTaoBaoAuth()){
          TaoBaoNewAuthActivity.jumpToWebViewActivity((Activity) mContext);
          return;
        }
        if(!SPUtils.getInstance().getInvited()) {
          InventDialog   inventDialog=new InventDialog(mContext);
          inventDialog.setOnSuccessCaaBack(new InventDialog.callback() {
            @Override public void onBindSuccess() {
              // After a successful bind only the invite state is refreshed; the tap is not
              // resumed, so the user has to tap again.
              HJAppManager.getInstance().getInvite();
            }
          });
          inventDialog.show();
          return;
        }

        Intent intent = new Intent(mContext, TkGoodsDetailActivity.class);
        // The item id goes to the detail screen under the "taoId" key.
        intent.putExtra("taoId", materialBean.getItemId());
        mContext.startActivity(intent);


      }
    });
    //复制内容
    tvMaterialTitle.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        // The copied text holds only the title and the flattened copy content, without the gold
        // label.
        new CopyTitleDialog(mContext, Html.fromHtml(materialBean.getTitle() + "<br/>" + Html.fromHtml(materialBean.getCopyContent())).toString(),tvMaterialTitle).show();
        // Returning false leaves the long press unconsumed, so Android also delivers the click
        // when the finger lifts.
        return false;
      }
    });

    // If no share listener is set, a recycled row keeps whatever share listener an earlier bind
    // gave it.
    if (onShareClickListener != null) {
      linShareNum.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          onShareClickListener.onShareClick(materialBean);
        }
      });
    }

    RecyclerView rvMaterialPic = holder.get(R.id.rv_show_goods_pic);
    List<String> picList = materialBean.getItemPic();


    // With exactly four pictures a blank entry goes in at index 2, so the three-column grid shows
    // pictures 0 and 1 and a gap, then pictures 2 and 3 on the next row. Lists of any other size
    // are left as they are.
    if (picList.size() == 4){
      picList.add(2, "");
      isInsert=true;
    }else{
      isInsert=false;
    }

    // A new layout manager and a new adapter are made on each bind, and the manager is passed on
    // to the pic listener.
    final MyGridLayoutManager myGridLayoutManager=new MyGridLayoutManager(mContext, 3);;
    rvMaterialPic.setLayoutManager(myGridLayoutManager);
    final MaterialPicAdapter materialPicAdapter = new MaterialPicAdapter(mContext);
    rvMaterialPic.setAdapter(materialPicAdapter);
    materialPicAdapter.replaceList(materialBean.getItemPic());
    materialPicAdapter.setOnItemClickListener(new OnNavItemTouchListener<String>() {
      @Override public void OnItemClick(RecyclerViewHolder viewHolder, int postion, List<String> list) {
        LogUtil.e("点击的picList = "+picList.size());
        // Tapping the blank spacer does nothing.
        if (!TextUtils.isEmpty(picList.get(postion))) {
          List<MaterialPicBean> picBeanList = new ArrayList<>();
          // Spacers are dropped here, so list indices can be one lower than grid positions. For
          // example, grid position 3 is picture index 2 when this row holds a spacer.
          for (int i = 0; i < picList.size(); i++) {
            LogUtil.e("picList 的值="+picList.get(i));
            if(!TextUtils.isEmpty(picList.get(i))){
              picBeanList.add(new MaterialPicBean(picList.get(i)));
            }
          }
          // The position passed on is the grid position, not an index into picBeanList. The flag
          // is true whenever a blank entry was dropped; a four-picture row gives 4 < 5, so it is
          // true.
          onPicClickListener.onPickClick(picBeanList, postion,picBeanList.size() < picList.size(),myGridLayoutManager);
        }
      }

      @Override public void OnItemLongClick(RecyclerViewHolder viewHolder, int postion, List<String> list) {

      }
    });

    RelativeLayout rlComment = holder.get(R.id.lin_comment_content);
    TextView tvContent = holder.get(R.id.tv_comment_content);
    // Passes the same gate as the title tap and then opens the same detail screen.
    rlComment.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if(!HJAppManager.getInstance().isAppLogin){// 判断用户是否登录
          // 跳转登录界面
          HJRouteManager.getInstance().presentAppRoute((Activity) mContext,"weex?js=login?");
          return;
        }
        if(!SPUtils.getInstance().getTaoBaoAuth()){
          TaoBaoNewAuthActivity.jumpToWebViewActivity((Activity) mContext);
          return;
        }
        if(!SPUtils.getInstance().getInvited()) {
          InventDialog   inventDialog=new InventDialog(mContext);
          inventDialog.setOnSuccessCaaBack(new InventDialog.callback() {
            @Override public void onBindSuccess() {
              HJAppManager.getInstance().getInvite();
            }
          });
          inventDialog.show();
          return;
        }

        Intent intent = new Intent(mContext, TkGoodsDetailActivity.class);
        intent.putExtra("taoId", materialBean.getItemId());
        mContext.startActivity(intent);
      }
    });
    final LinearLayout linCopyContent=holder.get(R.id.lin_copy_comment_content);
    // Passes the same gate, then hands this post's item id to the copy listener.
    linCopyContent.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if(!HJAppManager.getInstance().isAppLogin){// 判断用户是否登录
          // 跳转登录界面
          HJRouteManager.getInstance().presentAppRoute((Activity) mContext,"weex?js=login?");
          return;
        }
        if(!SPUtils.getInstance().getTaoBaoAuth()){
          TaoBaoNewAuthActivity.jumpToWebViewActivity((Activity) mContext);
          return;
        }
        if(!SPUtils.getInstance().getInvited()) {
          InventDialog   inventDialog=new InventDialog(mContext);
          inventDialog.setOnSuccessCaaBack(new InventDialog.callback() {
            @Override public void onBindSuccess() {
              HJAppManager.getInstance().getInvite();
            }
          });
          inventDialog.show();
          return;
        }

        onCopyClickListener.onCopy(materialBean.getItemId());
      }
    });
  }

  private void computeBoundsBackward(int firstCompletelyVisibleItemPosition,
      List<MaterialPicBean> picList,RecyclerView rvMaterialPic) {
    for (int i = firstCompletelyVisibleItemPosition; i < picList.size(); i++) {
      View itemView = rvMaterialPic.getChildAt(i - firstCompletelyVisibleItemPosition);
      Rect bounds = new Rect();
      if (itemView != null) {
        ImageView thumbView = (ImageView) itemView.findViewById(R.id.iv);
        thumbView.getGlobalVisibleRect(bounds);
      }

      picList.get(i).setBounds(bounds);
    }
  }


  public OnShareClickListener getOnShareClickListener() {
    return onShareClickListener;
  }

  public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
    this.onShareClickListener = onShareClickListener;
  }

  public OnPicClickListener getOnPicClickListener() {
    return onPicClickListener;
  }

  public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
    this.onPicClickListener = onPicClickListener;
  }

  public void setOnCopyClickListener(OnCopyClickListener onCopyClickListener){
    this.onCopyClickListener=onCopyClickListener;
  }

  public interface OnShareClickListener {
    void onShareClick(MaterialBean materialBean);
  }

  public interface OnPicClickListener {
    /**
     * hasNoPic is true when blank entries were left out of the list, so list indices can be lower
     * than the grid position given.
     */
    void onPickClick(List<MaterialPicBean> list, int position, boolean hasNoPic,MyGridLayoutManager myGridLayoutManager);
  }

  public interface OnCopyClickListener{
    void onCopy(String taoId);
  }
}
