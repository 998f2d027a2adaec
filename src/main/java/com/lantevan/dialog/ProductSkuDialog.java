/*
 * Shows a bottom-sheet dialog where a shopper picks a product's sales properties and a quantity,
 * then adds to cart or buys. setData puts a GoodsAttrsAdapter into the RecyclerView and registers
 * this dialog as its selection and image listener. Every attribute tap then flows into setSkuInfo,
 * which rebuilds the label, re-matches a SKU through getSKU and refreshes the prices. The action
 * buttons also resolve the SKU through getSKU and pass it, with the stepper count, to the
 * Callback. setData must run before setVisible or any selection, since those read
 * mGoodsDetailsBean and callback.
 */
package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.baseLib.Interface.SKUImageInterface;
import com.lantevan.baseLib.Interface.SKUInterface;
import com.lantevan.baseLib.adapter.GoodsAttrsAdapter;
import com.lantevan.baseLib.view.sku.bean.Sku;
import com.lantevan.hjshop.R;
import com.lantevan.modal.GoodsDetailsBean;
import com.lantevan.modal.Product;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.StepperView;
import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.List;

public class ProductSkuDialog extends Dialog implements SKUInterface, SKUImageInterface {
    TextView btnSkuQuantityMinus;
    TextView btnSkuQuantityPlus;
    EditText etSkuQuantityInput;

    private Product product;
    private List<Sku> skuList;

    private String priceFormat;
    private String stockQuantityFormat;
    private Sku selectedSku;

    private Callback callback;
    RecyclerView rvSku;
    ImageView iv_sku_logo;
    TextView tv_sku_selling_price;
    TextView tv_sku_market_price;
    TextView tv_sku_info;
    StepperView stepperView;
    GoodsAttrsAdapter mAdapter;
    /**
     * Product data stored by setData; getSKU, isHotGoods and setVisible all read this field rather
     * than a parameter.
     */
    GoodsDetailsBean mGoodsDetailsBean;
    Integer minPrice;
    Integer maxPrice;
    private Context mContext;
    private String TAG = "PRODUCT2SKUDIALOG";
    /**
     * Latest selection from the adapter, one slot per sales property in order; getSKU compares
     * slot j against a SKU's j-th value.
     */
    String[] selectSkuArray;
    /**
     * Slash-joined label of the chosen values, rebuilt by setSkuInfo and sent to onBuy; it keeps
     * its last value when the selection becomes empty.
     */
    StringBuffer skuPropsInfo = new StringBuffer();
    int mShowType = 1;//弹框目的是什么，选择规格参数，加入购物车，还是立即购买

    /**
     * Assigns both `context` and `mContext`. The Glide calls read `mContext`, so either
     * constructor leaves the dialog ready to load images.
     */
    public ProductSkuDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.mContext = context;
        // initView runs here, so the views exist before setData or setVisible touches them.
        initView();
    }

    public ProductSkuDialog(Context mContext) {
        this(mContext, R.style.CommonBottomDialogStyle);
        this.mContext = mContext;

    }

    /**
     * init the view
     */
    private void initView() {
        // The content view has to be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_product_sku);


        rvSku = (RecyclerView) findViewById(R.id.rv_sku);
        iv_sku_logo = (ImageView) findViewById(R.id.iv_sku_logo);
        tv_sku_selling_price = (TextView) findViewById(R.id.tv_sku_selling_price);
        tv_sku_market_price = (TextView) findViewById(R.id.tv_sku_market_price);
        tv_sku_info = (TextView) findViewById(R.id.tv_sku_info);
        stepperView = (StepperView) findViewById(R.id.stepper);
        stepperView.setMinDefaultNum(1); //设置最小值

        // Tapping the top area closes the dialog.
        findViewById(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProductSkuDialog.this.dismiss();
            }
        });

        findViewById(R.id.tv_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add-to-cart and buy both reject a missing or id-less SKU with a toast. callback
                // comes from setData, which has to have run before these buttons are tapped.
                GoodsDetailsBean.SkusBean skusBean = ProductSkuDialog.this.getSKU();

                if (skusBean == null || skusBean.getId() == null) {
                    ToastUtil.toast("请选择规格参数");

                } else {
                    callback.onAddShopCar(skusBean, stepperView.getNumText());
                }


            }
        });

        findViewById(R.id.tv_add_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsBean.SkusBean skusBean = ProductSkuDialog.this.getSKU();
                if (skusBean == null || skusBean.getId() == null) {
                    ToastUtil.toast("请选择规格参数");

                } else {
                    // Only the buy path receives the property label, which setSkuInfo keeps
                    // current on every selection change.
                    callback.onBuy(skusBean, stepperView.getNumText(), skuPropsInfo.toString());

                }
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsBean.SkusBean skusBean = ProductSkuDialog.this.getSKU();
                if (skusBean == null || skusBean.getId() == null) {
                    ToastUtil.toast("请选择规格参数");

                }else{
                    // mShowType 2 sends the single submit button to the cart; every other type,
                    // including 3, buys.
                    if(mShowType==2){
                        callback.onAddShopCar(skusBean, stepperView.getNumText());

                    }else{
                        callback.onBuy(skusBean, stepperView.getNumText(), skuPropsInfo.toString());

                    }
                }

            }
        });


    }

    /**
     * Chooses the buttons for a purpose. Type 1 shows the separate cart and buy buttons. Any other
     * type shows one submit button titled by type; for example, 2 gives 加入购物车 and 4 falls back to
     * 确定. An off-shelf product shows only btn_disable. mGoodsDetailsBean must already be set by
     * setData.
     */
    public void setVisible(int showType) {
        mShowType = showType;
        Button btn_submit = (Button) findViewById(R.id.btn_submit);
        Button btn_disable = (Button) findViewById(R.id.btn_disable);
        TextView tv_add_cart = (TextView) findViewById(R.id.tv_add_cart);
        TextView tv_add_buy = (TextView) findViewById(R.id.tv_add_buy);
        if (mGoodsDetailsBean.isIsOnShelves()) {
            btn_disable.setVisibility(View.GONE);
            btn_submit.setVisibility(
                    showType == 1
                            ? View.GONE
                            : View.VISIBLE
            );
            String btnText = showType == 2 ? "加入购物车"
                    : showType == 3 ? "立即购买" : "确定";
            btn_submit.setText(btnText);
            tv_add_cart.setVisibility(showType == 1 ? View.VISIBLE : View.GONE);
            tv_add_buy.setVisibility(showType == 1 ? View.VISIBLE : View.GONE);
        } else {
            btn_disable.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.GONE);
            tv_add_buy.setVisibility(View.GONE);
            tv_add_cart.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the callback, builds the attribute adapter from the product's sales properties and
     * SKUs, and registers this dialog for both its selection and image events. When canBuyMore is
     * true the stepper's maximum is set to 1; otherwise the maximum is left untouched.
     */
    public void setData(Boolean canBuyMore, GoodsDetailsBean goodsDetailsBean, Callback callback) {
        this.callback = callback;
        if (canBuyMore) {
            stepperView.setMaxValue(1);
        }
        mAdapter = new GoodsAttrsAdapter(getContext(), goodsDetailsBean.getSalesProperties(), goodsDetailsBean.getSkus());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSku.setLayoutManager(linearLayoutManager);
        rvSku.setFocusable(false);
        mAdapter.setSKUInterface(this);
        mAdapter.setSKUImageInterface(this);
        rvSku.setAdapter(mAdapter);
        // The field is assigned before initViewData because isHotGoods, called there, reads the
        // field and not the parameter.
        mGoodsDetailsBean = goodsDetailsBean;
        initViewData(mGoodsDetailsBean);
    }

    /**
     * Fills the header before any selection. It shows the first product image and a selling price:
     * the special-offer price while an offer runs, otherwise the default SKU's sales price. The
     * default SKU's market price is shown struck through. getImages must hold at least one entry.
     */
    public void initViewData(GoodsDetailsBean goodsDetailsBean) {

        // The styled first image is kept as the fallback that skuImageUrl and loadNormalUrl
        // restore.
        normalImageUrl = goodsDetailsBean.getImages().get(0) + "?x-oss-process=style/list";

        Glide.with(mContext)
                .load(normalImageUrl)
                .into(iv_sku_logo);

        if (isHotGoods()) {
            tv_sku_selling_price.setText("¥" + PriceUtil.getPriceText(goodsDetailsBean.getLatestSpecialOffer().getPrice()));

        } else {
            tv_sku_selling_price.setText("¥" + PriceUtil.getPriceText(goodsDetailsBean.getDefaultSKU().getSalesPrice()));

        }
        tv_sku_market_price.setText("¥" + PriceUtil.getPriceText(goodsDetailsBean.getDefaultSKU().getMarketPrice()));
        tv_sku_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }


    private void updateQuantityOperator(int inputQuantity) {
        if (selectedSku == null) {
            btnSkuQuantityMinus.setEnabled(false);
            btnSkuQuantityPlus.setEnabled(false);
            etSkuQuantityInput.setEnabled(false);
        } else {
            if (inputQuantity <= 1) {
                btnSkuQuantityMinus.setEnabled(false);
                btnSkuQuantityPlus.setEnabled(true);
            } else if (inputQuantity >= selectedSku.getStockQuantity()) {
                btnSkuQuantityMinus.setEnabled(true);
                btnSkuQuantityPlus.setEnabled(false);
            } else {
                btnSkuQuantityMinus.setEnabled(true);
                btnSkuQuantityPlus.setEnabled(true);
            }
            etSkuQuantityInput.setEnabled(true);
        }
    }

    /**
     * True only while the latest special offer runs, with both bounds exclusive and compared in
     * seconds. For example, start 1000 and end 2000 with the clock at 1500000 ms gives 1500 s, so
     * true; at exactly 2000 s it is false. No offer gives false.
     */
    private boolean isHotGoods() {
        long time = new Date().getTime();
        if (mGoodsDetailsBean.getLatestSpecialOffer() == null) {
            return false;
        }
        return (mGoodsDetailsBean.getLatestSpecialOffer().getStartTime()) < (time / 1000)
                && (time / 1000) < (mGoodsDetailsBean.getLatestSpecialOffer().getEndTime());
    }

    /**
     * Runs once the window exists. It pins the dialog to the bottom and fills the screen, clears
     * the decor padding so content reaches the edges, and pans rather than resizes when the
     * keyboard opens.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * Selecting and unselecting both store the adapter's whole selection array and rebuild the
     * label, so getSKU always sees the newest state.
     */
    @Override
    public void selectedAttribute(String[] selectArr) {
        selectSkuArray = selectArr;
        setSkuInfo(selectArr);
    }

    @Override
    public void uncheckAttribute(String[] selectArr) {
        selectSkuArray = selectArr;
        setSkuInfo(selectArr);
    }

    /**
     * Shows the chosen value's image with the same list style suffix, or the product's first image
     * when the value has none.
     */
    @Override
    public void skuImageUrl(String normalUrl) {
        if (TextUtils.isEmpty(normalUrl)) {
            Glide.with(mContext)
                    .load(normalImageUrl)
                    .into(iv_sku_logo);
        } else {
            Glide.with(mContext)
                    .load(normalUrl + "?x-oss-process=style/list")
                    .into(iv_sku_logo);
        }
    }

    @Override
    public void loadNormalUrl() {
        Glide.with(mContext)
                .load(normalImageUrl)
                .into(iv_sku_logo);
    }

    public String normalImageUrl = "";
    private Context context;

    /**
     * Joins the non-empty selected values with '/'; for example, [Red, null, XL] gives Red/XL and
     * the label 已选：Red/XL. If every slot is empty it shows the prompt instead. Either way onAdded
     * receives the label text.
     */
    public void setSkuInfo(String[] goodSelectArr) {
        StringBuffer stringBuffer = new StringBuffer();
        Boolean nullItem = true;
        for (String item : goodSelectArr) {
            if (item == "" || item == null) {
            } else {
                nullItem = false;
                if (stringBuffer.length() == 0) {
                    stringBuffer.append(item);
                } else {
                    stringBuffer.append("/" + item);
                }
            }
        }
        if (nullItem) {
            tv_sku_info.setText("请选择规格属性");
            callback.onAdded(selectedSku, stepperView.getNumText(), "请选择规格属性");
        } else {
            // A value ending in '/' would leave a trailing slash, which is dropped; skuPropsInfo
            // then refers to the same buffer.
            skuPropsInfo = stringBuffer.toString().endsWith("/")?stringBuffer.deleteCharAt(stringBuffer.length() - 1):stringBuffer;
            tv_sku_info.setText("已选：" + skuPropsInfo.toString());
            GoodsDetailsBean.SkusBean skusBean = getSKU();
            // Prices change only for a matched SKU with nonzero sales and market prices; otherwise
            // the header keeps its previous prices. During an offer the SKU's hot price replaces
            // its sales price.
            if (skusBean != null && skusBean.getSalesPrice() != 0 && skusBean.getMarketPrice() != 0) {
                if (isHotGoods()) {
                    tv_sku_selling_price.setText("¥" + PriceUtil.getPriceText(skusBean.getHotPrice()));
                } else {
                    tv_sku_selling_price.setText("¥" + PriceUtil.getPriceText(skusBean.getSalesPrice()));
                }
                tv_sku_market_price.setText("¥" + PriceUtil.getPriceText(skusBean.getMarketPrice()));
                tv_sku_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            }
            callback.onAdded(selectedSku, stepperView.getNumText(), "已选：" + skuPropsInfo.toString());
        }

    }

    /**
     * Finds the SKU whose values match selectSkuArray position by position. A null slot, or no
     * selection at all, counts as a mismatch. SKUs without values make the first SKU the result unless a
     * later SKU matches. With no match, a new empty SkusBean is returned, whose id callers treat
     * as "not selected".
     */
    public GoodsDetailsBean.SkusBean getSKU() {

        // Starts as an empty bean, so a failed match returns an object with no id rather than
        // null.
        GoodsDetailsBean.SkusBean skusBean = new GoodsDetailsBean.SkusBean();
        if (mGoodsDetailsBean != null && mGoodsDetailsBean.getSkus() != null) {
            Boolean matchDone = false;
            for (int i = 0; i < mGoodsDetailsBean.getSkus().size(); i++) {
                // A SKU whose values equal the selection slot for slot is returned at once. j
                // indexes selectSkuArray directly, so the array needs at least as many slots as
                // that SKU has values.
                if (mGoodsDetailsBean.getSkus().get(i).getValues().size() > 0) {
                    for (int j = 0; j < mGoodsDetailsBean.getSkus().get(i).getValues().size(); j++) {
                        if (selectSkuArray != null) {
                            matchDone = selectSkuArray[j] != null && selectSkuArray[j].equals(mGoodsDetailsBean.getSkus().get(i).getValues().get(j).getPropertyItemName());
                            if (!matchDone) {
                                break;
                            }
                        }
                    }
                    if (matchDone) {
                        return mGoodsDetailsBean.getSkus().get(i);
                    }
                } else {
                    // A SKU with no values makes the first SKU the fallback result.
                    skusBean = mGoodsDetailsBean.getSkus().get(0);
                }

            }
        }

        return skusBean;
    }


    /**
     * Receives selection updates through onAdded, and the chosen SKU with the stepper count for
     * cart or purchase; onBuy also gets the slash-joined property label.
     */
    public interface Callback {
        void onAdded(Sku sku, int number, String selectedSku);

        void onAddShopCar(GoodsDetailsBean.SkusBean skusBean, int number);

        void onBuy(GoodsDetailsBean.SkusBean skusBean, int number, String props_info);
    }
}
