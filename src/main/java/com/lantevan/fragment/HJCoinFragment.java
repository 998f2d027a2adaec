/*
 * Shows a paged two-column grid of recommended goods under a header that holds coin balances, a
 * field of collectible coins, a task banner and a bonus marquee. initData fetches one page; a
 * first page replaces the list, builds a new adapter and attaches a freshly inflated header from
 * getHeaderView, while later pages are appended. Building the header starts its own requests,
 * through HttpManager and CoinPresenter, for balances, today's bonus, yesterday's increase and the
 * collectible coins, and the balance response in turn starts initSwiper. pageNum is shared state:
 * refresh sets it to 1, load-more raises it and a failed request lowers it again. coinPresenter
 * must exist before initData runs, because the header built in its callback uses it.
 */
package com.lantevan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.adapter.BoundsAdapter;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.common.BaseFragment;
import com.lantevan.dialog.InventDialog;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.GoldCoinBean;
import com.lantevan.modal.HJUser;
import com.lantevan.modal.PersonCenter;
import com.lantevan.modal.RecommandBean;
import com.lantevan.modal.RecordsBean;
import com.lantevan.modal.SwiperItemBean;
import com.lantevan.modal.TaskBanner;
import com.lantevan.modal.TodayBonus;
import com.lantevan.present.CoinPresenter;
import com.lantevan.util.DBUtil;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.Utils;
import com.lantevan.view.FullyStaggeredGridLayoutManager;
import com.lantevan.view.HWLayout;
import com.lantevan.view.RefreshHelper;
import com.lantevan.view.RefreshLayout;
import com.lantevan.view.WaterView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class HJCoinFragment extends BaseFragment {

    /**
     * Grid of recommended goods; the coin header is added to its adapter as a header view rather
     * than to the layout.
     */
    @BindView(R.id.rv_bounds)
    RecyclerView rvBounds;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which sets the bound view fields
     * back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rf_refresh)
    RefreshLayout refreshLayout;
    /**
     * Cards for the task banner, cleared and rebuilt on each banner response.
     */
    List<SwiperItemBean> swiperItemBeans = new ArrayList<>();
    /**
     * One-based page index sent as pageNumber.
     */
    int pageNum = 1;
    /**
     * Backing list handed to the adapter on a first page; later pages reach the adapter through
     * addData.
     */
    List<RecordsBean> recommandBeanList = new ArrayList<>();
    BoundsAdapter recommandAdapter;
    /**
     * Sent as batchsize and also used as the threshold for ending load-more.
     */
    int pageSize = 20;
    private Context context;
    /**
     * Assigned in getHeaderView, so it is null until the first page has loaded and a header
     * exists.
     */
    MZBannerView taskBanner;
    private TextView tvGoldCoin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coin, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Created before initData because the header built in the response callback calls into it.
        coinPresenter = new CoinPresenter(context);
        initData();
        // Connects pull-to-refresh and load-more on refreshLayout to the callback below.
        RefreshHelper mhelper = new RefreshHelper(getActivity(), refreshLayout, true, true);
        mhelper.setOnLoadCallBack(new RefreshHelper.onLoadCallBack() {
            @Override
            public void onRefresh() {
                // Refresh turns load-more back on, because an earlier short page may have switched
                // it off, then reloads from the first page.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoadMoreEnable(true);
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; onError lowers it again if the request
                // fails.
                pageNum = pageNum + 1;
                initData();
            }
        });
        return view;
    }

    private PersonCenter personCenter;

    /**
     * Requests page pageNum with pageSize items; its response decides between rebuilding the whole
     * list with a new header and appending.
     */
    public void initData() {
        GetRequest getRequest =
                HttpManager.get("Recommendations/goods")
                        .params("pageNumber", String.valueOf(pageNum))
                        .params("batchsize", String.valueOf(pageSize));
        getRequest.execute(new ProgressDialogCallBack<RecommandBean>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(RecommandBean recommandBean) {
                List<RecordsBean> recommand = recommandBean.getRecords();
                // refreshLayout becomes null after onDestroyView unbinds, so a response arriving
                // after the view is gone is dropped here.
                if (refreshLayout == null) {
                    return;
                }
                // Ends the load-more spinner whether or not more pages follow.
                refreshLayout.setLoadMore(false);
                // Load-more stops once a page brings fewer than pageSize items. With pageSize
                // 20, a page of 19 ends paging, but a page of 20 does not.
                if (recommand.size() < pageSize) {
                    refreshLayout.setLoadMoreEnable(false);
                }
                // Every first-page load, including each refresh, makes a new layout manager,
                // adapter and header, so the header requests are sent again each time.
                if (pageNum == 1) {
                    recommandBeanList.clear();
                    recommandBeanList.addAll(recommand);
                    // Two columns, stacked vertically.
                    FullyStaggeredGridLayoutManager fullyStaggeredGridLayoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    fullyStaggeredGridLayoutManager.setReverseLayout(false);
                    rvBounds.setLayoutManager(fullyStaggeredGridLayoutManager);
                    recommandAdapter = new BoundsAdapter(getActivity(), recommandBeanList);
                    rvBounds.setAdapter(recommandAdapter);
                    recommandAdapter.addHeaderView(getHeaderView());
                    recommandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Log.d("onItemClick", position + "___" + recommandBeanList.size());
                            // Opens goods detail for the tapped item, passing its id under the key
                            // goodsId; null data or a null item is ignored.
                            if (recommandAdapter.getData() == null) return;
                            if (recommandAdapter.getData().get(position) == null) return;
                            Intent intent = new Intent();
                            intent.putExtra("goodsId", recommandAdapter.getData().get(position).getId());
                            intent.setClass(getActivity(), GoodsDetailActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Appends the new page to the existing adapter.
                    recommandAdapter.addData(recommand);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Rolling back makes the next load-more ask for the same page again; page 1 never
                // drops below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (refreshLayout != null) {
                    refreshLayout.setLoadMore(false);
                }
            }
        });
    }

    WaterView wvWater;
    private List<GoldCoinBean> goldCoinBeanList = new ArrayList<>();
    private CoinPresenter coinPresenter;
    private SimpleMarqueeView simpleMarqueeView;
    private RelativeLayout rlTodayBonus;

    /**
     * Inflates the header and assigns the shared fields wvWater, tvGoldCoin, taskBanner,
     * simpleMarqueeView and rlTodayBonus before starting the requests whose callbacks write into
     * them. Call order matters: getTodayData and initCoin need those fields set, and
     * OnClickListener near the end needs wvWater.
     */
    public View getHeaderView() {
        HJUser hjUser = DBUtil.getUserInfo();

        LayoutInflater layoutInflater = getLayoutInflater();
        // The parent is passed only for layout params; with false the view is not attached, and
        // the adapter adds it instead.
        View view = layoutInflater.inflate(R.layout.fragment_coin_header, (ViewGroup) rvBounds.getParent(), false);
        // mutate keeps the alpha change from spreading to other views that share the same
        // drawable; 77 of 255 is about 30% opacity.
        view.findViewById(R.id.tv_tips).getBackground()
                .mutate().setAlpha(77);
        // 255 * 5 / 10 is 127 in integer arithmetic, about half opacity.
        view.findViewById(R.id.ll_total_black).getBackground()
                .mutate().setAlpha(255 * 5 / 10);
        view.findViewById(R.id.ll_total_coin).getBackground()
                .mutate().setAlpha(255 * 5 / 10);
        wvWater = view.findViewById(R.id.wv_water);
        tvGoldCoin = view.findViewById(R.id.tv_coin);
        taskBanner = view.findViewById(R.id.banner);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        TextView tvCashRemind = view.findViewById(R.id.tv_cash_remind);
        ImageView ivPStatus = view.findViewById(R.id.iv_p_status);
        // Fills the tips text when the interest callback arrives.
        getIncrease(tvTips);

        HWLayout hWLayout = view.findViewById(R.id.hw_bg);
        simpleMarqueeView = view.findViewById(R.id.mv_text);

        rlTodayBonus = view.findViewById(R.id.rl_today_bonus);
        getTodayData();

        initCoin();

        // Tapping the status icon plays a short animation that toggles the reminder bubble.
        ivPStatus.setOnClickListener(v -> {
            goldAnimation(ivPStatus, tvCashRemind);
        });

        view.findViewById(R.id.iv_rule).setOnClickListener(v-> {
        Intent intent = new Intent(getActivity(), webviewActivity.class);
        intent.putExtra("url", "https://static.coinshop.example/#/bonusRule");
          startActivity(intent);
        });

        view.findViewById(R.id.ll_total_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=blackcoin");
            }
        });

        view.findViewById(R.id.ll_total_coin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=coin");

            }
        });

        // With no stored user, the level icon and background keep whatever the layout sets.
        if (hjUser != null) {
            // Indexed by level: levels 0 and 1 both show p0 and level 3 shows p2. Levels above 7
            // also get p6, and negative levels leave the icon unchanged.
            final int[] pRes = {R.mipmap.home_coin_p0, R.mipmap.home_coin_p0, R.mipmap.home_coin_p1, R.mipmap.home_coin_p2,
                    R.mipmap.home_coin_p3, R.mipmap.home_coin_p4, R.mipmap.home_coin_p5, R.mipmap.home_coin_p6};
            int pLevel = Integer.parseInt(hjUser.getpLevel());
            if (pLevel >= 0 && pLevel <= pRes.length - 1) {
                ivPStatus.setImageResource(pRes[pLevel]);
            } else if (pLevel > pRes.length - 1) {
                ivPStatus.setImageResource(R.mipmap.home_coin_p6);
            }

            // Level 0 or below gets the normal background; any positive level gets the higher one.
            if (pLevel <= 0) { // 普通会员
                hWLayout.setBackgroundResource(R.mipmap.bg_normal_coins);
            } else { // 高级
                hWLayout.setBackgroundResource(R.mipmap.bg_higher_coins);
            }
        }

        // Balances arrive here; the formatted black coin string is shown with a g suffix and then
        // passed to initSwiper, so the banner is only built after this succeeds.
        HttpManager.get("Consumer/personalcenter").execute(new ProgressDialogCallBack<PersonCenter>(Utils.LoadingProgress(getActivity()), false, false) {

            @Override
            public void onSuccess(PersonCenter data) {
                // Views are looked up from the captured header view, so a later header rebuild
                // does not redirect this callback.
                TextView tvBlack = view.findViewById(R.id.tv_black);
                TextView tvCoin = view.findViewById(R.id.tv_coin);
                TextView tvTips = view.findViewById(R.id.tv_tips);

                tvCoin.setText(Utils.getBigDecimal(data.getInterests().getCoinBalance(), 100));
                String BlackCoin = Utils.BlackCoinFormate(data.getInterests().getBlackGoldBalance());
                tvBlack.setText(BlackCoin + "g");
                // The tips line stays hidden until balances have loaded.
                tvTips.setVisibility(View.VISIBLE);
                initSwiper(BlackCoin);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
        // Must run after wvWater is assigned above.
        OnClickListener();
        // Page clicks are left empty; card taps are handled by the listener set on each card in
        // BannerViewHolder.
        taskBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {

            @Override
            public void onPageClick(View view, int position) {
            }
        });
        return view;
    }

    /**
     * Builds two marquee lines, the per-gram bonus amount formatted by PriceUtil and the subsidy
     * weight, shows the row and starts flipping.
     */
    public void getTodayData() {

        coinPresenter.getToaybonus(new CoinPresenter.OnTodayBonusListener() {
            @Override
            public void onBouns(TodayBonus toaybonus) {
                List<String> remarkList = new ArrayList();

                remarkList.add("今日黑金分红额：" + PriceUtil.getPriceText(toaybonus.getPerGramAmt()) + "金币/g");
                remarkList.add("前一日新增黑金补贴" + toaybonus.getWeight() + "倍/g");

                if (remarkList.size() > 0) {
                    rlTodayBonus.setVisibility(View.VISIBLE);
                    SimpleMF marqueeFactory = new SimpleMF<String>(context);
                    marqueeFactory.setData(remarkList);
                    simpleMarqueeView.setMarqueeFactory(marqueeFactory);
                    simpleMarqueeView.startFlipping();
                } else {
                    rlTodayBonus.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Writes yesterday's black gold increase into the given view when the presenter answers.
     */
    public void getIncrease(TextView tvIncrease) {
        coinPresenter.getCoinsInterest(new CoinPresenter.OnInterestListener() {
            @Override
            public void onInterest(String interest) {
                tvIncrease.setText("昨日新增黑金" + interest + "g");
            }
        });
    }

    /**
     * Pool of reminder lines; goldAnimation picks one at random each time the bubble opens.
     */
    private String[] remind = new String[]{"金币三天不领取，就会自动消失哟~", "收益率比余额宝更高哦~", "你不断消费贡献，我就会拼命长大", "把我养大后，你就会有超额回报啦",
            "消费就能挖黑金，黑金越多分红越多", "邀好友拿黑金，分红收益赚不停", "黑金越多，权益升级越快，分红自然拿更多", "黑金拿的多，分红赚到爆",
            "记得每天来领金币哦，收益蹭蹭涨", "睡觉前来看下哦，明天金币会更多"};

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clearing first makes a repeated call replace the coins shown in wvWater instead of adding to
     * them.
     */
    public void initCoin() {
        coinPresenter.getGoldCoin(new CoinPresenter.OnGetCoinsListener() {
            @Override
            public void onCoinData(List<GoldCoinBean> goldCoinList) {
                goldCoinBeanList.clear();
                goldCoinBeanList.addAll(goldCoinList);
                wvWater.setWaters(goldCoinBeanList);
            }
        });
    }

    /**
     * Builds up to three cards from the black coin balance and the banner response. The balance is
     * parsed with Double.valueOf: the member card shows below 8 and the partner card below 64, so
     * a balance of 10 skips the first and keeps the second. The invite card is added only when the
     * response reports that a superior must be bound.
     */
    public void initSwiper(String BlackCoin) {
        coinPresenter.TaskBanner(new CoinPresenter.OnTaskBannerListener() {
            @Override
            public void onBanner(TaskBanner banner) {
                swiperItemBeans.clear();
                SwiperItemBean vipItem = new SwiperItemBean();
                vipItem.setTitle("成为黑金会员");
                vipItem.setSubTitle("享购物返双倍粮票");
                vipItem.setTips("持有黑金：" + BlackCoin + "/8");
                vipItem.setBgRes(R.mipmap.bg_banner_vip);

                SwiperItemBean upgradeItem = new SwiperItemBean();
                upgradeItem.setTitle("升级黑金合伙人");
                upgradeItem.setSubTitle("每月平均可赚5000现金");
                upgradeItem.setTips("持有黑金:" + BlackCoin + "/64");
                upgradeItem.setBgRes(R.mipmap.bg_banner_upgrade);

                SwiperItemBean inviteItem = new SwiperItemBean();
                inviteItem.setTitle("邀请人任务");
                inviteItem.setSubTitle("填写邀请人领取");
                inviteItem.setTips("500粮票(可用于消费抵现)");
                inviteItem.setBgRes(R.mipmap.bg_banner_invate);
                if (8 > Double.valueOf(BlackCoin)) {
                    swiperItemBeans.add(vipItem);
                }
                if (64 > Double.valueOf(BlackCoin)) {
                    swiperItemBeans.add(upgradeItem);
                }
                boolean needBindSuperior = banner.isNeedBindSuperior();
                if (needBindSuperior) {
                    swiperItemBeans.add(inviteItem);
                }
                taskBanner.setIndicatorVisible(false);
                taskBanner.setPages(swiperItemBeans, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
            }
        });

    }

    /**
     * Holder for one banner card: createView caches the card's views and onBind fills them for
     * each position.
     */
    public class BannerViewHolder implements MZViewHolder<SwiperItemBean> {
        private LinearLayout ll_bg;
        private TextView tv_title;
        private TextView tv_subTitle;
        private TextView tv_tips;

        @Override
        public View createView(Context context) {
            // 返回页面布局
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
                    // Routing is keyed on the title text, so these cases must match the titles set
                    // in initSwiper exactly, or a tap does nothing.
                    switch (data.getTitle()) {
                        case "成为黑金会员":
                            HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=blackcoin");
                            break;
                        case "升级黑金合伙人":
                            HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=friendList");

                            break;
                        case "邀请人任务": {
                            // On a successful bind the grid reloads from the first page,
                            // rebuilding the header.
                            InventDialog inventDialog = new InventDialog(getActivity());
                            inventDialog.show();
                            inventDialog.setOnSuccessCaaBack(new InventDialog.callback() {
                                @Override
                                public void onBindSuccess() {
                                    // Reloads from page 1, which rebuilds the header and with it
                                    // the invite banner.
                                    pageNum = 1;
                                    initData();
                                }
                            });
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvBounds and refreshLayout; pending responses check refreshLayout for null for
        // this reason.
        unbinder.unbind();
    }

    /**
     * Sends a tapped coin's id to the presenter; the returned balance string is parsed with
     * Integer.valueOf and written into the header's coin text.
     */
    private void OnClickListener() {

        wvWater.setGrabCoinListener(new WaterView.OnCoinClickListener() {
            @Override
            public void onClick(GoldCoinBean coinBean) {
                if (coinBean != null) {
                    coinPresenter.grabGoldCoin(coinBean.getId(), new CoinPresenter.OnGrabCoinsListener() {
                        @Override
                        public void onCoinBal(String data) {
                            tvGoldCoin.setText(Utils.getBigDecimal(Integer.valueOf(data), 100));
                        }
                    });

                }
            }
        });

    }

    /**
     * Plays a 50 ms animation on the icon and toggles the bubble when it ends. A hidden bubble
     * gets a random reminder and appears 100 ms later; a visible one is hidden; an invisible one
     * is left as it is.
     */
    private void goldAnimation(ImageView ivGold, TextView tvCash) {

        Animation goldAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.gold_animation);
        // Applies the animation's starting transform before it begins, so the icon does not jump
        // on its first frame.
        goldAnimation.setFillBefore(true);
        goldAnimation.setDuration(50);
        goldAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (tvCash.getVisibility() == View.GONE) {
                    // The cast truncates remind.length * Math.random() to an index covering every
                    // reminder line.
                    double random = remind.length * Math.random();
                    try {
                        tvCash.setText(remind[(int) random]);
                    } catch (Exception e) {

                    }

                    // Created inside an animation callback on the UI thread, so the delayed show
                    // also runs on that thread.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> tvCash.setVisibility(View.VISIBLE), 100);
                } else if (tvCash.getVisibility() == View.VISIBLE) {
                    tvCash.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivGold.startAnimation(goldAnimation);
    }

    /**
     * Does nothing; the grid reloads through the refresh callbacks instead.
     */
    @Override
    public void reload(String msg) {

    }
}
