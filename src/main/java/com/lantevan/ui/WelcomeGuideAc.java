/*
 * Runs the first-launch guide: three fragments in a ViewPager with a row of three dot indicators,
 * while three background images cross-fade with the swipe offset. The last fragment's button
 * checks the stored "appLimit" flag. If that flag is not yet set, it shows limitsDialog; accepting
 * stores the flag, marks first entry done and opens MainActivity, finishing the guide.
 * initListener attaches to the dialog made in initView, so initView must run first, and initData
 * fills the dot and fragment lists that the page listener indexes by position.
 */
package com.lantevan.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.activities.MainActivity;
import com.lantevan.adapter.home.BaseFragmentAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityWelcomeGuideBinding;
import com.lantevan.interfaces.OnAgreeListener;
import com.lantevan.popwindow.limitsDialog;
import com.lantevan.ui.base.BaseNormalAc;
import com.lantevan.ui.fragment.GuideFirstFragment;
import com.lantevan.ui.fragment.GuideSecondFragment;
import com.lantevan.ui.fragment.GuidleThreeFragment;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideAc extends BaseNormalAc {
    private ActivityWelcomeGuideBinding binding;
    /**
     * 滑动的标志视图宽高
     */
    private int flaggingWidth;


    private Context context;
    private limitsDialog dialog;

    /**
     * 显示的小点图片
     */
    private TextView[] tips;

    /**
     * Holds the guide fragments in page order. It is created in initData before initFragment adds
     * to it, and its size must match the three dots because setImageBackground indexes tips by
     * page position.
     */
    private List<LauncherBaseFragment> fragmentList = null;
    private BaseFragmentAdapter mFragmentAdapter = null;


    @Override
    public void initView() {
        context=this;
        binding=DataBindingUtil.setContentView(this, R.layout.activity_welcome_guide);


          // Where dark status-bar text is supported, the status bar is made transparent over the
          // content. Otherwise it gets a tinted colour at 0.3 alpha and the layout fits the system
          // windows.
          if (ImmersionBar.isSupportStatusBarDarkFont()) {
              ImmersionBar.with(this)
                      .transparentStatusBar()
                      .statusBarDarkFont(false)
                      .init();
          } else {
              ImmersionBar.with(this)
                      .statusBarColor(R.color.red_C2FFFCF4)
                      .fitsSystemWindows(true)
                      .statusBarDarkFont(false)
                      .statusBarAlpha(0.3f)
                      .init();
          }

        // One fifth of the window width, e.g. 216 px on a 1080-pixel window.
        flaggingWidth= DensityUtils.getWindowWidth(this)/5;
        // The dialog is built here so that initListener can attach its agree listener to it.
        dialog=new limitsDialog(context);
    }
    @Override
    public void initData() {
        fragmentList=new ArrayList<>();
        initTvTip();
        initFragment();
    }
    @Override
    public void initListener() {
        // Agreeing stores appLimit as true, so later taps on the last page skip the dialog, and
        // then leaves for the main screen. Refusing only closes the dialog and keeps the user on
        // the guide.
        dialog.setOnAgreeListener(new OnAgreeListener() {
            @Override
            public void onAgreeClick() {
                //同意-必要权限
                SPUtils.put("appLimit",true);
                jumpMain();
                dialog.dismiss();
            }
            @Override
            public void onDisAgreeClick() {
                //不同意，关闭弹窗
                dialog.dismiss();
            }
        });
    }


    private void initTvTip() {
        //初始化小圆点
        tips = new TextView[3];
        //动态添加小图像
        for (int i = 0; i < tips.length; i++) {
            TextView textView = new TextView(this);

            // Each dot is a 4 dp square with 10-pixel raw margins. The first starts in the
            // selected colour to match page 0.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(context,4), DensityUtils.dip2px(context,4));
            params.setMargins(10,10,10,10);

            textView.setLayoutParams(params);

            tips[i] = textView;
            if (i == 0) {
                textView.setBackgroundColor(getResources().getColor(R.color.balck_020216));
            } else {
                textView.setBackgroundColor(getResources().getColor(R.color.balck_020216_80));
            }
            binding.welcomeGuideViewgroup.addView(textView);
        }
    }
    private void initFragment() {
        GuideFirstFragment firstFragment=new GuideFirstFragment();
        GuideSecondFragment secondFragment=new GuideSecondFragment();
        GuidleThreeFragment threeFragment=new GuidleThreeFragment();

        fragmentList.add(firstFragment);
        fragmentList.add(secondFragment);
        fragmentList.add(threeFragment);

        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        binding.welcomeGuideViewpager.setAdapter(mFragmentAdapter);

        // A limit of 2 keeps all three pages retained from any page, since the other two are never
        // more than two positions away.
        binding.welcomeGuideViewpager.setOffscreenPageLimit(2);
        binding.welcomeGuideViewpager.setCurrentItem(0);
        binding.welcomeGuideViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                         @Override
                                                         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                             Log.i("WelcomeGuideActivity", "position=" + position + ",positionOffset=" + positionOffset + ",positionOffsetPixels=" + positionOffsetPixels);
                                                             // The offset runs from 0 to 1 while moving from a
                                                             // page toward the next, so each pair of background
                                                             // images cross-fades: at position 0 with offset
                                                             // 0.25, part 1 is at alpha 0.75 and part 2 at 0.25.
                                                             // On the last page only part 3 follows the offset,
                                                             // and the button to the main screen is shown there
                                                             // and hidden on the first two pages.
                                                             if (position == 0) {
                                                                 binding.ivGuidepage2Part1.setAlpha(1f - positionOffset);
                                                                 binding.ivGuidepage2Part2.setAlpha(positionOffset);
                                                                 threeFragment.setToMainInVisible();
                                                             } else if (position == 1) {
                                                                 binding.ivGuidepage2Part2.setAlpha(1f - positionOffset);
                                                                 binding.ivGuidepage2Part3.setAlpha(positionOffset);
                                                                 threeFragment.setToMainInVisible();
                                                             } else if (position == 2) {
                                                                 binding.ivGuidepage2Part3.setAlpha(1f - positionOffset);
                                                                 threeFragment.setToMainVisible();
                                                             }
                                                         }

                                                         @Override
                                                         public void onPageSelected(int position) {
                                                             //设置选中的小圆点
                                                             setImageBackground(position);
                                                             // Selecting the last page also shows the button,
                                                             // apart from the scroll callbacks.
                                                             if (position==2){
                                                                 threeFragment.setToMainVisible();
                                                             }
                                                         }

                                                         @Override
                                                         public void onPageScrollStateChanged(int state) {
                                                         }
                                                     }
        );

        // The last fragment's button shows the permission dialog until appLimit is stored as true;
        // after that it goes straight to the main screen.
        threeFragment.setMainAcOnClick(new OnAgreeListener() {
            @Override
            public void onAgreeClick() {
                //弹出显示必要权限
                boolean stata=(boolean)SPUtils.get("appLimit",false);
                if (!stata){
                    dialog.show();
                }else {
                    jumpMain();

                }

            }

            @Override
            public void onDisAgreeClick() {

            }
        });
    }
    /**
     * 去到首页
     */
    private void jumpMain(){
        // First entry is recorded before MainActivity starts, and finish() removes the guide so
        // back does not return to it.
        SPUtils.getInstance().putFirstEnter();
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
    /**
     * 设置选中的tip的背景
     */

    private void setImageBackground(int selectItems) {
        // Only the dot at the selected index gets the solid colour; every other dot gets the
        // lighter one.
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundColor(getResources().getColor(R.color.balck_020216));
            } else {
                tips[i].setBackgroundColor(getResources().getColor(R.color.balck_020216_80));
            }
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On each focus change, the top spacer is sized to one twelfth of the real screen height,
        // e.g. 200 px for 2400. Its layout params are cast to RelativeLayout params, so the view
        // must sit in a RelativeLayout.
        ViewGroup.LayoutParams layoutParams=binding.viewTop.getLayoutParams();
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)layoutParams;
        params.height=(int)((double)DensityUtils.getRealHight(this)*(1.0/12.0));
        binding.viewTop.setLayoutParams(params);

    }

}
