/*
 * Binds each ordered product into a review row with a star rating, a text box and a four-column
 * picture grid, and keeps one UploadEvaluteBean per row in uploadEvaluteBeanList, which
 * initUploadData must fill before rows bind because every listener and the initial picture list
 * index it by row position. Rating changes, typed text and picture lists are written back into
 * that list, and getUploadata hands it out. picPosition records which row a picture action came
 * from, so setPicUploadList knows which bean to update. Row views are looked up through the layout
 * manager given to setManager, and the gallery result for request code 188 arrives in the hosting
 * Activity.
 */
package com.lantevan.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.OrderProduct;
import com.lantevan.modal.UploadEvaluteBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单评价
 */

public class DoEvaluateAdapter extends CommonRecyclerAdapter<OrderProduct> {

    public Context mContext;
    /**
     * Points at the picture adapter of the row bound most recently; each bind overwrites it, and
     * getPicCount reads it.
     */
    AddPicAdapter picAdapter;
    /**
     * Row index of the last picture action, set by the delete and click callbacks;
     * setPicUploadList writes into the bean at this index.
     */
    public int picPosition;
    RecyclerView rvImg;
    /**
     * One bean per product row, indexed by adapter position; replaced wholesale by initUploadData.
     */
    List<UploadEvaluteBean> uploadEvaluteBeanList = new ArrayList<>();
    LinearLayoutManager mManager;
    TextView tvRatingText;

    public DoEvaluateAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setManager(LinearLayoutManager manager) {
        mManager = manager;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.do_evaluate_item;
    }

    @Override
    public int onDirection() {
        return 0;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        OrderProduct product = getList().get(position);
        ImageView img = holder.get(R.id.iv_goods);
        TextView tvGoodName = holder.get(R.id.tv_goods_name);
        RatingBar ratingBar = holder.get(R.id.rb_grade);
        TextView tvProduct = holder.get(R.id.tv_product);
        tvRatingText = holder.get(R.id.tv_rating_text);
        Glide.with(mContext).load(product.getImage()).into(img);
        tvGoodName.setText(product.getGoodsName());
        // Each bind shows five stars; the stored grade is only written, by the rating listener,
        // and is not read back here.
        ratingBar.setStar(5f);
        String productText = "";
        // Joins the sales properties with a trailing space each, e.g. ["Red", "XL"] gives "Red XL
        // ".
        for (String s : product.getSalesProperties()) {
            productText = productText.concat(s + " ");
        }
        tvProduct.setText(productText);
        rvImg = holder.get(R.id.rv_img);
        // A new AddPicAdapter is built on every bind and stored in the field so initListener can
        // wire this row's callbacks to it.
        picAdapter = new AddPicAdapter(mContext, position);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvImg.setLayoutManager(gridLayoutManager);
        rvImg.setAdapter(picAdapter);
        initListener(ratingBar, holder.get(R.id.et_evaluate_content), position);
    }

    /**
     * Counts the entries of the last-bound row's picture list, which starts with the add-picture
     * placeholder.
     */
    public int getPicCount() {
        return picAdapter.getList().size();
    }

    /**
     * The given RecyclerView must hold an AddPicAdapter; its list is replaced and the same paths
     * are then stored for the row at picPosition.
     */
    public void setPicAdapterData(RecyclerView recyclerView, List<String> paths) {
        AddPicAdapter adapter = (AddPicAdapter) recyclerView.getAdapter();
        adapter.replaceList(paths);
        setPicUploadList(paths);
    }

    public void setPicUploadList(List<String> paths) {
        // Works on a copy, so removing entries never touches the list the picture adapter
        // displays.
        List<String> mList = new ArrayList<>(paths);
        for (int i = 0; i < mList.size(); i++) {
            if ("-1" == mList.get(i) || "0" == mList.get(i)) {
                mList.remove(i);
            }
        }
        // picPosition must be a valid index into the list passed to initUploadData, or get throws.
        UploadEvaluteBean evaluteBean = uploadEvaluteBeanList.get(picPosition);
        evaluteBean.setPics(mList);
        uploadEvaluteBeanList.set(picPosition, evaluteBean);
    }

    /**
     * Keeps the caller's list reference; it needs one bean per product, each with a non-null pics
     * list, before any row binds.
     */
    public void initUploadData(List<UploadEvaluteBean> uploadEvaluteBeanList1) {
        uploadEvaluteBeanList = uploadEvaluteBeanList1;
    }

    public List<UploadEvaluteBean> getUploadata() {
        return uploadEvaluteBeanList;
    }

    public void initListener(RatingBar ratingBar, EditText editText, int position) {
        // Captured once so the delete callback updates from this row's adapter even after the
        // field points to a later row.
        final AddPicAdapter rowPicAdapter = picAdapter;
        picAdapter.setOnPicClickCallBack(new AddPicAdapter.onPicClickCallBack() {
            @Override
            public void onDelete(int picAdapterPosition) {
                picPosition = picAdapterPosition;
                setPicUploadList(rowPicAdapter.getList());
            }

            @Override
            public void onItemClick(int picAdapterPosition, int position) {
                picPosition = picAdapterPosition;
                // Finds the row view through mManager; findViewByPosition returns null when that
                // row is not laid out, and the next line then fails.
                View vv = mManager.findViewByPosition(picPosition);
                RecyclerView childView = vv.findViewById(R.id.rv_img);
                AddPicAdapter adapter = (AddPicAdapter) childView.getAdapter();
                // "-1" marks the add-picture placeholder
                if (adapter.getList().get(position) == "-1") {
                    // Selection is capped at 7 minus the current entries, e.g. placeholder plus
                    // two pictures is 3 entries, so up to 4 more can be picked; the Activity gets
                    // the result under request code 188.
                    PictureSelector.create((Activity) mContext)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(2)
                            .maxSelectNum(7 - adapter.getList().size())
                            .compress(true)
                            .forResult(188);
                }
            }
        });
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Labels are indexed by rating minus one, so one star picks the first label and
                // five stars the last.
                List<String> task = Arrays.asList("不满", "失望", "一般", "喜欢", "特别喜欢");
                // Rounds the bar value, e.g. 3.6 becomes 4 and selects task.get(3); a value below
                // 0.5 rounds to 0 and task.get(-1) throws.
                int rating = Math.round(ratingCount);
                // position is the row index captured at bind time, used both to find the label
                // view and to pick the bean.
                View v = mManager.findViewByPosition(position);
                TextView tvRatingTest = v.findViewById(R.id.tv_rating_text);
                tvRatingTest.setText(task.get(rating - 1));
                UploadEvaluteBean evaluteBean = uploadEvaluteBeanList.get(position);
                evaluteBean.setGoodsGrade(rating);
                uploadEvaluteBeanList.set(position, evaluteBean);
            }
        });

        // The previous watcher is kept in the view tag; removing it stops a recycled EditText from
        // writing this row's text into another row's bean.
        TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_evaluate_content);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change stores the whole current text, so the bean always holds what is on
                // screen.
                UploadEvaluteBean evaluteBean = uploadEvaluteBeanList.get(position);
                evaluteBean.setEvaluation(s.toString());
                uploadEvaluteBeanList.set(position, evaluteBean);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_evaluate_content, watcher);
        // A row starts with the add-picture placeholder, then the pictures already stored for it.
        List<String> ss = new ArrayList<>();
        ss.add("-1");
        ss.addAll(uploadEvaluteBeanList.get(position).getPics());
        picAdapter.replaceList(ss);
    }
}
