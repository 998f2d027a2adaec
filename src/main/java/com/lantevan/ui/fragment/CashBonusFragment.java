/*
 * Runs the black gold bonus screen, where coins are claimed, tasks and pending rewards are listed,
 * and the user can move to balance, detail, rules, ranking and share screens. BonusPresenter is
 * built over the binding and owns the lists and network calls, so the fragment only decides when
 * requests fire: at init, on resume, when shown again and on pull-to-refresh. Clicks reach the
 * presenter or routing helpers. Two view animations share state here: a coin panel whose width
 * follows a rotation animator, and a tip bubble that a CountDownTimer hides again.
 */
package com.lantevan.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.activities.webviewActivity;
import com.lantevan.adapter.GuessLikeAdapter;
import com.lantevan.dialog.CommonDialog2;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentCashBonusBinding;
import com.lantevan.home.adapter.SignInAdapter;
import com.lantevan.home.adapter.ValueAddRewardAdapter;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.mine.activity.BlackGold2Activity;
import com.lantevan.mine.activity.BlackGoldFragmentActivity;
import com.lantevan.modal.GoldCoinBean;
import com.lantevan.modal.SwiperItemBean;
import com.lantevan.modal.Tips;
import com.lantevan.present.BonusPresenter;
import com.lantevan.ui.BindInviteAc;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.util.CommentHttps;
import com.lantevan.util.UIUtil;
import com.lantevan.util.Utils;
import com.lantevan.view.WaterView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the click listener for seven views, so their handling is collected in
 * onClick.
 */
public class CashBonusFragment extends BaseLazyFragment {

    private SignInAdapter signInAdapter;
    private GuessLikeAdapter productAdapter;
    private Context context;
    private FragmentCashBonusBinding binds;
    private BonusPresenter presenter;
    private ValueAddRewardAdapter valueAddRewardAdapter;
    List<SwiperItemBean> swiperItemBeans = new ArrayList<>();
    private String[] remind = new String[]{
            "金币三天不领取，就会自动消失哟~",
            "收益率比余额宝更高哦~",
            "你不断消费贡献，我就会拼命长大",
            "把我养大后，你就会有超额回报啦",
            "消费就能挖黑金，黑金越多分红越多",
            "邀好友拿黑金，分红收益赚不停",
            "黑金越多，权益升级越快，分红自然拿更多",
            "黑金拿的多，分红赚到爆",
            "记得每天来领金币哦，收益蹭蹭涨",
            "睡觉前来看下哦，明天金币会更多"
    };
    /**
     * Tip texts for the bubble under ivPStatus; the bubble is only animated while this list has
     * entries.
     */
    private List<Tips> tips=new ArrayList<>();
    private int pageSize = 20;
    private int pageNum = 1;


    /**
     * The presenter is built first because both adapters come from it; the last two calls send the
     * first consumer and pending-task requests.
     */
    @Override
    protected void initView(ViewDataBinding binding) {
        context = getActivity();
        binds = (FragmentCashBonusBinding) binding;
        presenter = new BonusPresenter(getActivity(), binds);
        signInAdapter = presenter.setRecyclerView(binds.rvTaskList);
        valueAddRewardAdapter = presenter.setValueAddRewardRecyclerView(binds.rvPendingBlackGoldList);
        //初始化配置下拉刷新
        UIUtil.initRefreshLoad(binds.smartRefreshLayout, false);

        initHeaderView();
        onCoinList();
    }


    /**
     * The presenter is only set in initView, so a resume that comes before it skips the requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            RequestData();
        }
    }

    /**
     * When the fragment is shown again by a transaction, only the pending-task list is reloaded,
     * not the full data set.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onCoinList();
        }
    }

    private void onCoinList() {
        //请求待领取任务列表
        presenter.getListPendTask();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_cash_bonus;
    }


    /**
     * Pull-to-refresh reloads everything, and the coin view claims a coin or explains the frozen
     * type.
     */
    @Override
    protected void initListener() {
        super.initListener();
        //跳转到黑金余额
        binds.tvFrozenBlackGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMyActivity(BlackGold2Activity.class);
            }
        });

        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed at once, before the requests below have answered.
                binds.smartRefreshLayout.finishRefresh();
                pageNum = 1;
                RequestData();
                onCoinList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
            }
        });
        binds.wvWater.setGrabCoinListener(new WaterView.OnCoinClickListener() {
            @Override
            public void onClick(GoldCoinBean bean) {
                // Type 5 coins are not claimable; tapping one shows an info dialog with a single
                // confirm button instead.
                if (bean.getType() == 5) {
                    CommonDialog2 dialog = new CommonDialog2(context);
                    dialog.setShowTitle(false);
                    dialog.setShowCancel(false);
                    //问号气泡弹窗
                    dialog.setDialogContent("冻结黑金（UCT）后，在每次购物或粉丝购物消费后，将产生额外的增值奖励碎片，订单完结后即可领取！\n请及时关注黑金公社以免错过增值奖励哦~");
                    dialog.setDialogSure("确定");
                    dialog.setOnSetSureClickButton(new CommonDialog2.OnSetSureClickButton() {
                        @Override
                        public void onSure(CommonDialog2 dialog2) {
                            dialog2.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    //领取金币
                    presenter.getBlackGold(bean.getId(), bean.getViewPos());
                }
            }
        });
        // The "more" tap fetches a dialog for type "7"; its callback routes through Utils.push
        // using the target's type and value.
        binds.wvWater.setMoreClickListener(() -> CommentHttps.getDialogForType(bean -> Utils.push(context, bean.getTarget().getType(), bean.getTarget().getValue()), "", "7"));
        binds.llTotalBlack.setOnClickListener(this);
        binds.ivGoldCoin.setOnClickListener(this);
        binds.ivPStatus.setOnClickListener(this);
        binds.rlCoins.setOnClickListener(this);
        binds.tvRules.setOnClickListener(this);
        binds.csbList.setOnClickListener(this);
        binds.ivShare.setOnClickListener(this);
    }

    /**
     * super.onClick runs first, then the view id picks the target screen or action; unknown ids do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_total_black:
                //黑金总余额
                BlackGold2Activity.jumpToBlackGoldActivity(getActivity());
                break;
            case R.id.iv_gold_coin:
                //黑金奖励明细
                BlackGoldFragmentActivity.jumpToBlackGoldFragmentActivity(getActivity(), 2);
                break;
            case R.id.iv_p_status:
                // With no tips the tap is ignored, because goldAnimation picks a random index from
                // the list.
                if (tips.size() > 0) {
                    goldAnimation(binds.ivPStatus, binds.tvCashRemind);
                }
                break;
            case R.id.rl_coins:
                //黑金问号气泡展示隐藏
                close();
                break;
            case R.id.tv_rules:
                //规则
                Intent intent = new Intent(getActivity(), webviewActivity.class);
                // The rules page is opened in webviewActivity by passing its address as the "url"
                // extra.
                intent.putExtra("url", "https://static.shop.example/#/bonusRule");
                context.startActivity(intent);
                break;
            case R.id.csb_list:
                //黑金币榜单
                HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=blackcoinRankingList");
                break;
            case R.id.iv_share:
                //黑金分享功能
                presenter.getShareInfo(context);
                break;
        }
    }

    /**
     * Loads the mine data and today's tasks, then the consumer info; the consumer call is skipped
     * when not logged in.
     */
    private void RequestData() {
        presenter.blackGoldOre();
        presenter.TodayTaskList(signInAdapter);
        initHeaderView();
    }

    private void initHeaderView() {
        if (HJAppManager.getInstance().isAppLogin) {
            presenter.getConsumer();
        }
    }

    /**
     * Natural width of rlCoins, measured in expand() and used by close() to size each frame; it
     * stays 0 until expand() has run.
     */
    private int childWidth;
    /**
     * Three seconds after the tip bubble is shown this hides it with GONE, which lets the next tap
     * on ivPStatus show it again; the one-second ticks do nothing.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            timer.cancel();
            binds.tvCashRemind.setVisibility(View.GONE);
        }
    };

    /**
     * Banner page holder; it is an inner class so its click handler can use the fragment's
     * getActivity and startActivity.
     */
    public class BannerViewHolder implements MZViewHolder<SwiperItemBean> {
        private LinearLayout ll_bg;
        private TextView tv_title;
        private TextView tv_subTitle;
        private TextView tv_tips;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, and the child views are cached in fields for onBind to
            // fill.
            View view = LayoutInflater.from(context).inflate(R.layout.item_coin_swiper, null);
            ll_bg = view.findViewById(R.id.ll_item_swiper);
            tv_title = view.findViewById(R.id.tv_title);
            tv_subTitle = view.findViewById(R.id.tv_subTitle);
            tv_tips = view.findViewById(R.id.tv_tips);
            return view;
        }

        @Override
        public void onBind(Context context, int position, SwiperItemBean data) {

            ll_bg.setBackgroundResource(data.getBgRes());
            tv_title.setText(data.getTitle());
            tv_subTitle.setText(data.getSubTitle());
            tv_tips.setText(data.getTips());
            ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Navigation depends on the exact title text, and any other title does
                    // nothing; the title must not be null, since switching on a null String throws
                    // NullPointerException.
                    switch (data.getTitle()) {
                        case "邀请人任务":
                            Intent intent = new Intent(getActivity(), BindInviteAc.class);
                            startActivity(intent);
                            break;
                        case "升级黑金合伙人":
                            //跳转到粉丝界面
                            HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=friendListCategory&isShowNav=true&navTitle=我的粉丝");
                            break;
                        case "成为黑金会员":
                            //跳转到黑金界面
                            HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=blackcoin");
                            break;
                    }

                }
            });
        }
    }

    /**
     * measure(0, 0) uses unspecified specs, so childWidth is the panel's full content width
     * whatever its current layout width is.
     */
    public void expand() {
        binds.rlCoins.measure(0, 0);
        childWidth = binds.rlCoins.getMeasuredWidth();//获取view的测量宽度
        //旋转属性动画
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binds.ivClose, "rotation", 0f, -180f);
        //通过插值器同步改变View宽度
        animator2.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // Below a fraction of 0.1 the panel is left as it is, so it only appears once it
                // is at least a tenth of its width.
                if (input >= 0.1) {
                    ViewGroup.LayoutParams layoutParams = binds.rlCoins.getLayoutParams();
                    layoutParams.width = (int) (childWidth * input);
                    binds.rlCoins.setLayoutParams(layoutParams);
                    binds.rlCoins.setVisibility(View.VISIBLE);
                }
                return input;
            }
        });
        animator2.start();
    }

    /**
     * The panel is made visible first so the shrink can be seen, even if it was INVISIBLE before.
     */
    public void close() {
        binds.rlCoins.setVisibility(View.VISIBLE);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binds.ivClose, "rotation", -180f, 0f);
        //通过插值器同步收缩View宽度
        animator1.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                ViewGroup.LayoutParams layoutParams = binds.rlCoins.getLayoutParams();
                // The width shrinks from childWidth to 0, e.g. 200 at input 0.25 gives 150 px.
                layoutParams.width = (int) (childWidth * (1 - input));
                binds.rlCoins.setLayoutParams(layoutParams);

                return input;
            }
        });
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the width reaches 0 the panel is hidden but keeps its place in the layout.
                binds.rlCoins.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator1.start();
    }

    /**
     * A short shake on the icon toggles the tip bubble: a hidden bubble gets a random tip and a 3
     * s auto-hide, and a visible one is hidden at once.
     */
    private void goldAnimation(ImageView view, TextView tipView) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.gold_animation);
        // The 50 ms set here overrides any duration in the animation resource, and fill-before
        // keeps the start state applied.
        animation.setFillBefore(true);
        animation.setDuration(50);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (tipView.getVisibility() == View.GONE) {
                    try {
                        int max=tips.size() ;//索引最大值
                        int min=0; //索引最小值
                        // Math.random() is in [0, 1), so with 4 tips the value is in [0, 4) and
                        // the cast floors it to an index from 0 to 3.
                        int randomNum = (int)(Math.random()*(max-min)+min);  //返回索引值
                        tipView.setText(tips.get(randomNum).getTips());
                    } catch (Exception e) {

                    }



                    // The bubble appears 100 ms after the shake ends, and the timer's 3 s start
                    // now.
                    new Handler().postDelayed(() -> tipView.setVisibility(View.VISIBLE), 100);
                    timer.start();
                } else if (tipView.getVisibility() == View.VISIBLE) {
                    // Cancelling first stops a pending auto-hide from firing on a later showing.
                    timer.cancel();
                    tipView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Stops the water view's countdown so it does not keep ticking after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binds.wvWater.countDownTimer != null) {
            binds.wvWater.countDownTimer.cancel();
            binds.wvWater.countDownTimer = null;
        }
    }
}
