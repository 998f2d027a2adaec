/*
 * Renders a flat list of OrderBean rows as order cards, where each order appears as a header row,
 * one product row per SKU and a footer row, chosen by the bean's item type, plus a blank
 * placeholder type. The adapter is the click listener for every tappable view. convert tags each
 * view with its OrderBean, and onClick reads the tag back to open the order detail, pay, evaluate,
 * or run the cancel, delete and confirm-receipt requests. Each request is confirmed in a dialog
 * and then POSTed. Cancel and delete drop the order's rows locally on success, and every finished
 * request calls mCallBack.onUpdate.
 */
package com.lantevan.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.baseLib.net.NetWorkCallBack;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.mine.activity.MineOrderDetailActivity;
import com.lantevan.modal.OrderBean;
import com.lantevan.modal.OrderProduct;
import com.lantevan.util.Utils;
import com.lantevan.util.glide.RoundImageLoader;
import com.lantevan.view.countdownview.CountdownView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing View.OnClickListener lets this one instance serve as the listener for the header,
 * product, footer and button views of every row.
 */
public class OrderItemAdapter  extends BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> implements View.OnClickListener {


    /**
     * Maps each item type returned by OrderBean.getItemType to a layout: 0 is the blank
     * placeholder, 1 the order header, 2 one product line, and 3 the footer with totals and action
     * buttons.
     */
    public OrderItemAdapter(List<OrderBean> data) {
        super(data);
        addItemType(0, R.layout.layout_blank);
        addItemType(1,R.layout.list_order_item_header);
        addItemType(2,R.layout.list_order_item);
        addItemType(3,R.layout.list_order_item_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean orderBean) {
        switch (orderBean.getItemType()){
            case 0:
                helper.setText(R.id.blank_title_default,"订单数据为空");
                break;
            case 1:
                long createTime= orderBean.getCreateTime();
                // createTime is in seconds, and multiplying the long by 1000 gives epoch
                // milliseconds; for example, 86400 becomes 86400000 ms. The day is then formatted
                // in the device's default time zone.
                Date date = new Date(createTime*1000);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                helper.setText(R.id.order_text_time,sdf.format(date));

                // The status indexes this array directly, so it must be 0 to 5: unpaid, awaiting
                // shipment, awaiting receipt, completed, cancelled, awaiting review. Any other
                // value throws ArrayIndexOutOfBoundsException.
                String[] statusTexts={"待付款","待发货","待收货","已完成","已取消","待评价"};
                helper.setText(R.id.order_text_status,statusTexts[orderBean.getStatus()]);
                // The bean is stored as the view's tag so that onClick can recover the tapped
                // order without tracking adapter positions.
                helper.getView(R.id.order_item_header).setTag(orderBean);
                helper.getView(R.id.order_item_header).setOnClickListener(this);
                break;
            case 2:

                // proIndex picks which SKU of the order this row shows, so an order with three
                // SKUs is shown as three type-2 beans with proIndex 0, 1 and 2. An index past the
                // SKU list throws.
                OrderProduct orderProduct=orderBean.getSkus().get(orderBean.getProIndex());
                // Joins the sales properties with " , ", so ["Red", "XL"] gives "Red , XL" and an
                // empty list gives an empty string.
                StringBuilder stringBuilder=new StringBuilder();
                int  p=orderProduct.getSalesProperties().size();
                for (int i = 0; i <p ; i++) {
                    stringBuilder.append(orderProduct.getSalesProperties().get(i));
                    if (i<p-1){
                        stringBuilder.append(" , ");
                    }
                }
                // Applies a rounded-corner transform with radius argument 10 and shows the default
                // image while loading.
                RequestOptions requestOptions=new RequestOptions()
                        .transform(new RoundImageLoader(mContext,10))
                        .placeholder(R.mipmap.ic_default_img);
                // Orders of type 12 load the image URL unchanged. Every other type appends an
                // image-processing style query parameter to the URL.
                if (orderBean.getType() ==12){
                    Glide.with(mContext).load(orderProduct.getImage())
                            .apply(requestOptions)
                            .into((ImageView) helper.getView(R.id.order_product_image));
                }else {
                    Glide.with(mContext).load(orderProduct.getImage()+"?x-oss-process=style/list")
                            .apply(requestOptions)
                            .into((ImageView) helper.getView(R.id.order_product_image));
                }

                helper.setText(R.id.order_product_name,orderProduct.getGoodsName());
                helper.setText(R.id.order_product_sku,stringBuilder.toString());
                // Prices are integer cents divided as floats, so 2500 shows as 25.0 and 1999 as
                // 19.99, with no currency formatting.
                helper.setText(R.id.order_product_price,orderProduct.getSalesPrice()/100.0f+"");
                helper.setText(R.id.order_product_num,"x"+orderProduct.getQuantity());
                helper.getView(R.id.order_item_product).setTag(orderBean);
                helper.getView(R.id.order_item_product).setOnClickListener(this);
                break;
            case 3:
                // The span start counts characters of the text built next: "共" plus "件 总额: " is 7
                // characters, plus the digits of num, which lands on "¥". For example, num 3 gives
                // start 1+7=8 in "共3件 总额: ¥ 1.0", so the red colour covers the currency sign and
                // the amount.
                String totalNum=orderBean.getNum()+"";
                SpannableString stz = new SpannableString("共"+orderBean.getNum()+"件 总额: ¥ "+orderBean.getMoney()/100.0f);
                stz.setSpan(new ForegroundColorSpan(0xFFD63F3F), totalNum.length()+7, stz.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.order_text_money,stz);

                // Listeners are attached only for the buttons of the current status. setBtnVisible
                // hides the others, so any listener left over from a recycled view sits on a
                // hidden button.
                if (orderBean.getStatus()==0){
                    View orderPayBtn= helper.getView(R.id.order_pay_btn);
                    orderPayBtn.setOnClickListener(this);
                    orderPayBtn.setTag(orderBean);


                    View orderCancelBtn= helper.getView(R.id.order_cancel_btn);
                    orderCancelBtn.setTag(orderBean);
                    orderCancelBtn.setOnClickListener(this);

                    CountdownView countdownView = (CountdownView)helper.getView(R.id.order_pay_time);

                    // The remaining time is the 30-minute window minus the time since creation. An
                    // order created 10 minutes ago gives 1800000 − 600000 = 1200000 ms on the
                    // countdown.
                    Long beginTime= orderBean.getCreateTime()*1000L;
                    Date date2 = new Date();
                    Long t=date2.getTime()-beginTime;
                    // unpaid orders expire 30 minutes after creation
                    countdownView.start(30*60*1000L-t);


                }else if (orderBean.getStatus()==2){
                    View orderSureBtn= helper.getView(R.id.order_sure_btn);
                    orderSureBtn.setTag(orderBean);
                    orderSureBtn.setOnClickListener(this);


                }else if (orderBean.getStatus()==4){
                    View orderCancleBtn= helper.getView(R.id.order_cancel_delete);
                    orderCancleBtn.setTag(orderBean);
                    orderCancleBtn.setOnClickListener(this);

                }else if (orderBean.getStatus()==5){
                    View orderEvaluateBtn= helper.getView(R.id.order_evaluate_btn);
                    orderEvaluateBtn.setTag(orderBean);
                    orderEvaluateBtn.setOnClickListener(this);

                }
                // Tapping anywhere on the footer outside its buttons opens the same detail route
                // as the header.
                helper.getView(R.id.order_item_footer).setTag(orderBean);
                helper.getView(R.id.order_item_footer).setOnClickListener(this);

                // Runs last so that button visibility always matches this order's status, even
                // when the row was recycled from another order.
                setBtnVisible(helper,orderBean.getStatus());
                break;
        }
    }

    /**
     * Each action view is shown only for its own status: cancel, pay and the countdown for 0,
     * confirm receipt for 2, delete for 4, and evaluate for 5. Every other status hides them.
     */
    public void setBtnVisible(BaseViewHolder helper,int status){
        int isVisible=View.GONE;
        if (status==1 ||status==3){
            isVisible=View.VISIBLE;
        }
        // This ternary maps VISIBLE to GONE, so the whole action bar is hidden for statuses 1 and
        // 3 and shown for every other status.
        helper.getView(R.id.order_action_btns).setVisibility(isVisible== View.VISIBLE? View.GONE:View.VISIBLE);

        //取消
        isVisible=View.GONE;
        if (status==0){
            isVisible=View.VISIBLE;
        }
        helper.getView(R.id.order_cancel_btn).setVisibility(isVisible== View.VISIBLE? View.VISIBLE:View.GONE);

        //支付
        isVisible=View.GONE;
        if (status==0){
            isVisible=View.VISIBLE;
        }
        TextView orderPayBtn= helper.getView(R.id.order_pay_btn);
        orderPayBtn.setVisibility(isVisible== View.VISIBLE? View.VISIBLE:View.GONE);

        CountdownView orderPayTime= helper.getView(R.id.order_pay_time);
        orderPayTime.setVisibility(isVisible== View.VISIBLE? View.VISIBLE:View.GONE);

        //去评价
        isVisible=View.GONE;
        if (status==5){
            isVisible=View.VISIBLE;
        }
        helper.getView(R.id.order_evaluate_btn).setVisibility(isVisible== View.VISIBLE? View.VISIBLE:View.GONE);

        //确认收货
        isVisible=View.GONE;
        if (status==2){
            isVisible=View.VISIBLE;
        }
        helper.getView(R.id.order_sure_btn).setVisibility(isVisible== View.VISIBLE? View.VISIBLE:View.GONE);

        //删除
        isVisible=View.GONE;
        if (status==4){
            isVisible=View.VISIBLE;
        }
        helper.getView(R.id.order_cancel_delete).setVisibility(isVisible== View.VISIBLE? View.VISIBLE:View.GONE);

    }

    /**
     * Rebuilds the list without every row whose order number equals the given bean's, so the
     * header, product and footer rows that share that number go together. getData must be an
     * ArrayList or the cast throws, and the given bean's number must be non-null.
     */
    public void deleteObject(OrderBean orderBean){
        ArrayList<OrderBean> newDatas= new ArrayList<>();
        ArrayList<OrderBean> datas= (ArrayList<OrderBean>) getData();
        for (int i = 0; i <datas.size() ; i++) {
            OrderBean orderBean1=datas.get(i);
            if (!orderBean.getNumber().equals(orderBean1.getNumber())){
                newDatas.add(orderBean1);
            }
        }

        // setNewData swaps in the filtered list, and notifyDataSetChanged then redraws all rows.
        setNewData(newDatas);
        notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // Every view this listener is set on carries an OrderBean tag from convert. A view without
        // one would leave orderBean null, and the next line would throw.
        OrderBean orderBean=(OrderBean)v.getTag();

        // Orders of type 11 open the native detail screen whichever view was tapped, including the
        // action buttons. Pay, cancel and the other actions therefore never run for that type.
        if (orderBean.getType()==11){
            MineOrderDetailActivity.jumpToMineOrderDetailActivity((Activity) mContext, orderBean.getId());
        }else {
            // Detail route shared by header, footer and product taps, keyed by the order id.
            String url="weex?js=orderdetail&oid="+orderBean.getId();
            switch (v.getId()){
                case R.id.order_pay_btn:
                    payOrder(orderBean);
                    break;
                case R.id.order_evaluate_btn:

                    ARouter.getInstance().build("/app/DoEvaluateAc")
                            .withString("orderid", orderBean.getId())
                            .navigation();
                    break;
                case R.id.order_cancel_btn:
                    cancelOrder(v);
                    break;
                case R.id.order_cancel_delete:
                    deleteOrder(v);
                    break;
                case R.id.order_item_header:
                    HJRouteManager.getInstance().openAppRoute(mContext,url);
                    break;
                case R.id.order_item_footer:
                    HJRouteManager.getInstance().openAppRoute(mContext,url);
                    break;
                case R.id.order_item_product:
                    // Product taps do nothing for order types 3, 4, 5 and 6.
                    if (orderBean.getType()!=3 && orderBean.getType()!=4 && orderBean.getType()!=5 && orderBean.getType()!=6){
                        HJRouteManager.getInstance().openAppRoute(mContext,url);
                    }
                    break;
                case R.id.order_sure_btn:
                    completeOrder(orderBean);
                    break;
            }
        }
    }




    /**
     * The POST runs only from the positive button. The order is read from the tapped view's tag
     * inside that handler.
     */
    private void deleteOrder(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("确定要删除订单么");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                OrderBean orderBean=(OrderBean) v.getTag();

                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId",orderBean.getId());
                HttpManager.post("Order/delete", params)
                        .execute(new NetWorkCallBack<HashMap>(mContext, Utils.LoadingProgress(mContext)) {
                                                    @Override
                                                    public void onSuccess(HashMap o) {
                                                        // On success the order's rows are dropped locally
                                                        // before the host is notified. On error the list is
                                                        // left as it is, but the host is still notified.
                                                        deleteObject(orderBean);
                                                        mCallBack.onUpdate();
                                                    }

                                                    @Override
                                                    public void onError(ApiException e) {
                                                        super.onError(e);
                                                        mCallBack.onUpdate();

                                                    }
                                                });
            }

        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    /**
     * Host hook called after every delete, cancel or confirm request finishes, on success or
     * error. It is called without a null check, so setCallBack must run before any of those
     * requests can complete.
     */
    Callback  mCallBack;


    public interface Callback{
        void onUpdate();
    }

    public void setCallBack(Callback callBack){
        mCallBack=callBack;
    }

    private void cancelOrder(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("确定要取消订单么");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                OrderBean orderBean=(OrderBean) v.getTag();

                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId",orderBean.getId());
                // This list always sends reasonId as "0".
                params.put("reasonId","0");

                HttpManager.post("Order/cancel", params)
                        .execute(new NetWorkCallBack<HashMap>(mContext, Utils.LoadingProgress(mContext)) {
                    @Override
                    public void onSuccess(HashMap o) {
                        Log.d(OrderItemAdapter.TAG, "123123"+ o.toString());
                        // A cancelled order leaves this list immediately, the same as a deleted
                        // one.
                        deleteObject(orderBean);
                        mCallBack.onUpdate();
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.d(OrderItemAdapter.TAG, "123123"+ e.toString());
                        super.onError(e);
                        mCallBack.onUpdate();
                    }
                });
            }

        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    /**
     * Unlike cancel and delete, success here does not change the local list. The row keeps its old
     * status until the host reacts to onUpdate.
     */
    private void completeOrder(OrderBean orderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("我已经确定收到货了!");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", orderBean.getId());
                HttpManager.post("Order/complete", params)
                        .execute(new NetWorkCallBack<HashMap>(mContext, Utils.LoadingProgress(mContext)) {
                    @Override
                    public void onSuccess(HashMap o) {
                        Log.d(OrderItemAdapter.TAG, "123123"+ o.toString());
                        mCallBack.onUpdate();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Here onUpdate runs before the base error handling, the reverse of the
                        // order used by the cancel and delete error paths.
                        mCallBack.onUpdate();
                        Log.d(OrderItemAdapter.TAG, "123123zzzzz"+ e.toString());
                        super.onError(e);
                    }
                });
            }

        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }



    /**
     * Payment takes place on a routed cashier page keyed by the order id. This adapter sends no
     * request for it.
     */
    private void payOrder(OrderBean orderBean) {
        String url="weex?js=cashier&isShowNav=true&navTitle=收银台&from=orderList&orderId="+ orderBean.getId();
        HJRouteManager.getInstance().openAppRoute(mContext,url);
    }
}
