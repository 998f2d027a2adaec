/*
 * Shows today's sign-in tasks, one row per TodayTasksBean: two Glide images, the task name,
 * progress, the reward text and a state button. Type 3 tasks show a note instead of a count, and
 * binding them also writes their completion count to SPUtils. Status 2 marks a claimable task.
 * Only for that status is the button made clickable and, if a listener is set, wired to report the
 * bean through OnCompleteClickListener. For this reason setOnCompleteClickListener has to be
 * called before rows are bound.
 */
package com.lantevan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.bean.SignInBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.SPUtils;
import com.bumptech.glide.Glide;

public class SignInAdapter extends CommonRecyclerAdapter<SignInBean.TodayTasksBean> {

    /**
     * An optional callback; while it is null, claimable rows get no click handler.
     */
    OnCompleteClickListener onCompleteClickListener;

    public SignInAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_sign_in;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final SignInBean.TodayTasksBean signInBean = getList().get(position);
        TextView tvStaskTitle = (TextView) holder.get(R.id.tv_sign_task_title);
        TextView tvStaskNum = (TextView) holder.get(R.id.tv_sign_task_num);
        TextView tvStaskFragmentNum = (TextView) holder.get(R.id.tv_sign_fragment_num);
        TextView tvStaskState = (TextView) holder.get(R.id.tv_sign_task_state);
        ProgressBar progressBar = (ProgressBar) holder.get(R.id.progressBar);
        ImageView ivImg1 = (ImageView) holder.get(R.id.iv_sign_in_task_img_1);
        ImageView ivImg2 = (ImageView) holder.get(R.id.iv_sign_in_task_img_2);
        Glide.with(mContext).load(signInBean.getTypeImg()).into(ivImg1);
        Glide.with(mContext).load(signInBean.getDebrisImg()).into(ivImg2);
        tvStaskTitle.setText(signInBean.getTaskName());
        // Each time a type-3 row is bound, its completeCount is stored through putSeeAdNum, so
        // scrolling that rebinds the row writes the value again.
        if (signInBean.getType() == 3) {
            tvStaskNum.setText(signInBean.getNote());
            progressBar.setVisibility(View.GONE);
            SPUtils.getInstance().putSeeAdNum(signInBean.getCompleteCount());
        } else {
            // Other task types show progress as a fraction, so 2 done out of 5 reads "2/5".
            tvStaskNum.setText(signInBean.getCompleteCount() + "/" + signInBean.getTotalCount());
            progressBar.setVisibility(View.VISIBLE);
        }
        tvStaskFragmentNum.setText("+" + signInBean.getDebrisAmount() + signInBean.getInterestsName());

        int taskStatus = signInBean.getStatus();
        // Statuses 1 and 3 look the same and are not clickable; only status 2 gets the yellow
        // background.
        switch (taskStatus) {
            case 1:  //不可领取
                tvStaskState.setClickable(false);
                tvStaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_black_13_e0));
                break;
            case 2:      //可领取
                tvStaskState.setClickable(true);
                tvStaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_yellow_13_07));
                break;
            case 3:
                tvStaskState.setClickable(false);
                tvStaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_black_13_e0));
                break;
        }
        tvStaskState.setText(signInBean.getTip());
        // setProgress clamps to the current max, so the max is set first; with 2 of 5 done, the
        // bar fills 40%.
        progressBar.setMax(signInBean.getTotalCount());
        progressBar.setProgress(signInBean.getCompleteCount());
        if (null != onCompleteClickListener && signInBean.getStatus()==2) {
            tvStaskState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCompleteClickListener.onComplete(signInBean);
                }
            });
        }
    }

    public OnCompleteClickListener getOnCompleteClickListener() {
        return onCompleteClickListener;
    }

    public void setOnCompleteClickListener(OnCompleteClickListener onCompleteClickListener) {
        this.onCompleteClickListener = onCompleteClickListener;
    }

    public interface OnCompleteClickListener {
        /**
         * Receives the bean of the row whose claim button was tapped.
         */
        void onComplete(SignInBean.TodayTasksBean signInBean);
    }
}
