/*
 * Drives the last launcher guide page: each call to startAnimation slides one image left and fades
 * in another image and the enter button. Clicks on the button go to an OnAgreeListener supplied
 * through setMainAcOnClick. The slide offset is worked out once in initView from a measured image
 * width. No flag stops the animations from running twice, and stopAnimation does nothing.
 */
package com.lantevan.ui.fragment;

import android.animation.ObjectAnimator;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentGuideThreeBinding;
import com.lantevan.interfaces.OnAgreeListener;
import com.lantevan.ui.LauncherBaseFragment;
import com.lantevan.util.DensityUtils;

public class GuidleThreeFragment extends LauncherBaseFragment {

    private FragmentGuideThreeBinding mGuideThreeBinding;
    //屏幕宽度
    private int phoneWidth = 0;
    //右侧图片平移动画的偏移量
    private int translationValue4 = 0;
    private OnAgreeListener listener;

    @Override
    protected int setContentView() {
        return R.layout.fragment_guide_three;
    }

    @Override
    protected void initView(ViewDataBinding binding) {

        mGuideThreeBinding = (FragmentGuideThreeBinding)binding;
        phoneWidth = DensityUtils.getWindowWidth(getActivity());

        // measure(0, 0) asks for the unconstrained size, so a width exists before layout. The
        // offset is -(screen/2 - width/2); for example, 720 and 200 give -260.
        mGuideThreeBinding.ivGuidepage2Part4.measure(0,0);
        int ivWidth = mGuideThreeBinding.ivGuidepage2Part4.getMeasuredWidth();
        translationValue4 = -(phoneWidth/2 - ivWidth/2);
        mGuideThreeBinding.btnToMain.setOnClickListener((View.OnClickListener) getActivity());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A click reaches the listener only if one has been set; with none, the click is ignored.
        mGuideThreeBinding.btnToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgreeClick();

                }
            }
        });
    }

    @Override
    public void stopAnimation() {

    }

    public void setMainAcOnClick(OnAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    public void startAnimation() {
        // Each call builds a fresh animator, so the image and the button start again from alpha 0
        // every time.
        AddAnimatorAlpha(mGuideThreeBinding.ivGuidepage2Part1, 1500);
        addAnimatorRight(mGuideThreeBinding.ivGuidepage2Part4, 0, translationValue4, 800);
        AddAnimatorAlpha(mGuideThreeBinding.btnToMain, 1500);
    }

    @Override
    public void removeAnimation() {
        if (mGuideThreeBinding.ivGuidepage2Part1 != null) {
            mGuideThreeBinding.ivGuidepage2Part1.clearAnimation();
        }
        if (mGuideThreeBinding.ivGuidepage2Part4 != null) {
            mGuideThreeBinding.ivGuidepage2Part4.clearAnimation();
        }

        if (mGuideThreeBinding.btnToMain != null) {
            mGuideThreeBinding.btnToMain.clearAnimation();
        }
    }
    private void AddAnimatorAlpha (View view, long videoDuration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.f, 1.f);
        objectAnimator.setDuration(videoDuration);
        objectAnimator.start();
    }

    private void addAnimatorRight(View view, int x, int x2, long videoDuration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", x, x2);
        objectAnimator.setDuration(videoDuration);
        objectAnimator.start();
    }

    /**
     * These toggles keep the button's space in the layout, because INVISIBLE does not remove the
     * view the way GONE would.
     */
    public void setToMainVisible(){
        mGuideThreeBinding.btnToMain.setVisibility(View.VISIBLE);
    }
    public void setToMainInVisible(){
        mGuideThreeBinding.btnToMain.setVisibility(View.INVISIBLE);
    }
}
