/*
 * Renders the guide task list. A row with status 2 is drawn in grey as done, and its button has no
 * click action. Any other status gets the active colors, a gradient badge chosen by location 1 to
 * 6, and a button that passes status, location and title to OnCompleteClickListener. A row with
 * activation 0 only shows a toast. Binding the location 2 row also stores its activation in
 * SPUtils as the leading-task-2 active flag. Each bind resets colors, visibility and listeners,
 * because rows are reused.
 */
package com.lantevan.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.bean.LeadingTaskBean;
import com.lantevan.home.widget.ShapeTaskView;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;

/**
 * 新手引导任务列表适配器
 */

public class LeadingTaskAdapter extends CommonRecyclerAdapter<LeadingTaskBean.TaskDTOListBean> {
    /**
     * May be null; in that case tapping the button does nothing, not even the activation toast.
     */
    OnCompleteClickListener onCompleteClickListener;

    public LeadingTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_leading_task;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        LeadingTaskBean.TaskDTOListBean taskDTOListBean = getList().get(position);
        // A null item binds nothing.
        if (taskDTOListBean == null) return;
        final int status = taskDTOListBean.getStatus();
        final int activation = taskDTOListBean.getActivation();
        final String title = taskDTOListBean.getTitle();
        final ShapeTaskView shape_task_view = holder.get(R.id.shape_task_view);
        final TextView tv_task_title = holder.get(R.id.tv_task_title);
        final TextView tv_task_reward = holder.get(R.id.tv_task_reward);
        final TextView tv_task_content = holder.get(R.id.tv_task_content);
        final ConstraintLayout const_task_un_completed = holder.get(R.id.const_task_un_completed);
        final TextView tv_task_complete = holder.get(R.id.tv_task_complete);
        final ImageView iv_complete_task = holder.get(R.id.iv_complete_task);
        final TextView tv_reward_name = holder.get(R.id.tv_reward_name);

        tv_task_title.setText(title);
        // Appends the currency unit to the reward; e.g. a reward of 5 shows as "5元".
        tv_task_reward.setText(taskDTOListBean.getReward() + "元");
        tv_task_content.setText(taskDTOListBean.getSummary());

        final String introduceUrl = taskDTOListBean.getIntroduceUrl();

        final int location = taskDTOListBean.getLocation();
        // Status 2 is the done state: a single grey badge showing the location number, grey texts,
        // the check image and a fixed "done" label.
        if (status == 2) {
            shape_task_view.setSingleColor(true);
            shape_task_view.setSingleColors(mContext.getResources().getColor(R.color.color_d2d2d2));
            shape_task_view.setCenterText(location + "");
            tv_task_title.setTextColor(mContext.getResources().getColor(R.color.color_d2d2d2));
            tv_task_reward.setTextColor(mContext.getResources().getColor(R.color.color_d1d1d1));
            tv_task_content.setTextColor(mContext.getResources().getColor(R.color.color_d1d1d1));
            tv_reward_name.setTextColor(mContext.getResources().getColor(R.color.color_d2d2d2));
            tv_task_complete.setText("已完成");
            tv_task_complete.setTextColor(mContext.getResources().getColor(R.color.color_b3b9b9));
            tv_task_complete.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_13_f6f6f6));
            tv_task_complete.setVisibility(View.VISIBLE);
            // Clearing the listener stops a reused row from keeping the click action of a task
            // bound to it earlier.
            tv_task_complete.setOnClickListener(null);
            tv_reward_name.setVisibility(View.VISIBLE);
            tv_task_reward.setVisibility(View.VISIBLE);
            iv_complete_task.setVisibility(View.VISIBLE);
        } else {
            // Status 0 shows the "go complete" label; any other status other than 2 shows "claim
            // reward".
            if (status == 0) {
                tv_task_complete.setText("去完成");
            } else {
                tv_task_complete.setText("领取奖励");
            }
            // These resets undo the grey done styling and the location 4 and 6 visibility changes
            // that a reused row may still carry.
            iv_complete_task.setVisibility(View.GONE);
            tv_task_complete.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_yellow_13_07));
            tv_task_complete.setTextColor(mContext.getResources().getColor(R.color.color_black_020216));
            tv_task_complete.setVisibility(View.VISIBLE);
            tv_task_title.setTextColor(mContext.getResources().getColor(R.color.color_black_020216));
            tv_task_reward.setTextColor(mContext.getResources().getColor(R.color.color_red_d63f3f));
            tv_task_content.setTextColor(mContext.getResources().getColor(R.color.color_black_666666));
            tv_reward_name.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
            tv_reward_name.setVisibility(View.VISIBLE);
            tv_task_reward.setVisibility(View.VISIBLE);
            shape_task_view.setSingleColor(false);
            // Picks the badge gradient by location. From location 2 on, each gradient starts with
            // the color the previous one ends on (e.g. 3 ends on e6b14f and 4 starts with it), and
            // 6 ends on 1's start color. A location outside 1 to 6 gets no gradient and no number
            // text.
            switch (location) {
                case 1:
                    shape_task_view.setGradientColor(location + "", mContext.getResources().getColor(R.color.color_5ed4ff), mContext.getResources().getColor(R.color.color_d25eff));
                    break;
                case 2:
                    shape_task_view.setGradientColor(location + "", mContext.getResources().getColor(R.color.color_eb98ff), mContext.getResources().getColor(R.color.color_cd3737));

                    // This is written every time the location 2 row is bound, so the stored flag
                    // follows the latest list shown.
                    if (activation == 1) {
                        //已激活
                        SPUtils.getInstance().setLeadingTask2Active(true);
                    } else {
                        SPUtils.getInstance().setLeadingTask2Active(false);
                    }

                    break;
                case 3:
                    shape_task_view.setGradientColor(location + "", mContext.getResources().getColor(R.color.color_cd3737), mContext.getResources().getColor(R.color.color_e6b14f));
                    break;
                case 4:
                    shape_task_view.setGradientColor(location + "", mContext.getResources().getColor(R.color.color_e6b14f), mContext.getResources().getColor(R.color.color_82d22f));
                    // Location 4 hides its button while the task is still open (status 0) and
                    // shows it once the reward can be claimed.
                    if (status == 0) {
                        tv_task_complete.setVisibility(View.GONE);
                    } else {
                        tv_task_complete.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    shape_task_view.setGradientColor(location + "", mContext.getResources().getColor(R.color.color_82d22f), mContext.getResources().getColor(R.color.color_32ccb1));
                    break;
                case 6:
                    // INVISIBLE keeps the reward's space in the layout. This row's button is
                    // relabeled for copying a WeChat ID but goes through the same listener, so the
                    // caller must tell it apart by location 6.
                    tv_reward_name.setVisibility(View.INVISIBLE);
                    tv_task_reward.setVisibility(View.INVISIBLE);
                    shape_task_view.setGradientColor(location + "", mContext.getResources().getColor(R.color.color_32ccb1), mContext.getResources().getColor(R.color.color_5ed4ff));
                    tv_task_complete.setText("复制微信号");
                    tv_task_complete.setTextColor(mContext.getResources().getColor(R.color.color_blue_267bff));
                    break;
            }
            tv_task_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCompleteClickListener != null) {
                        // activation 0 blocks the click with a "finish the previous task first"
                        // toast; otherwise the values captured at bind time are passed on.
                        if (activation == 0) {
                            ToastUtil.toast("请先完成上一个任务");
                        } else {
                            onCompleteClickListener.onCompleteClick(status, location, title);
                        }
                    }
                }
            });
        }
    }

    public OnCompleteClickListener getOnCompleteClickListener() {
        return this.onCompleteClickListener;
    }

    public void setOnCompleteClickListener(OnCompleteClickListener onCompleteClickListener) {
        this.onCompleteClickListener = onCompleteClickListener;
    }


    /**
     * Receives the row's status, location and title as they were when the row was bound.
     */
    public interface OnCompleteClickListener {
        void onCompleteClick(int status, int location, String title);
    }
}
