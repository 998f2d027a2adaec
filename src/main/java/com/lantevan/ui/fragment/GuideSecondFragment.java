/*
 * Animates two images on a launcher guide page: one fades out while the other slides left and
 * fades in. initView caches the binding and the screen width, then works out the slide offset once
 * the image has been laid out. startAnimation plays the forward animations, stopAnimation plays
 * them back over 500 ms, and removeAnimation only clears view animations. Each image has a boolean
 * flag, and its animation helper does nothing while that flag is set.
 */
package com.lantevan.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentGuideSecondBinding;
import com.lantevan.ui.LauncherBaseFragment;
import com.lantevan.util.DensityUtils;

public class GuideSecondFragment extends LauncherBaseFragment {

    private FragmentGuideSecondBinding mGuideSecondBinding;
    //第二页动画开始标志位
    private boolean page1Part2AnimatorStart = false;
    /**
     * Set by addAnimatorRight and cleared only in stopAnimation, just before the reverse slide
     * starts.
     */
    private boolean page1Part4AnimatorStart = false;
    //屏幕宽度
    private int phoneWidth = 0;
    //右侧图片平移动画的偏移量
    private int translationValue4 = 0;

    @Override
    protected int setContentView() {
        return R.layout.fragment_guide_second;
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        mGuideSecondBinding = (FragmentGuideSecondBinding)binding;
        phoneWidth = DensityUtils.getWindowWidth(getActivity());

        // The image has no width before its first layout, so the offset is worked out after it.
        mGuideSecondBinding.ivGuidepage1Part4.post(() -> {
            int ivWidth = mGuideSecondBinding.ivGuidepage1Part4.getMeasuredWidth();
            // The offset is half the screen width minus half the image width, negated. For
            // example, a 1080 px screen and a 400 px image give -(540 - 200) = -340, a move of 340
            // px to the left.
            translationValue4 = -(phoneWidth/2 - ivWidth/2);
        });
    }

    @Override
    public void startAnimation() {
        AddAnimatorAlpha(mGuideSecondBinding.ivGuidepage1Part2, 1.0f, 0.0f, 1500);
        addAnimatorRight(mGuideSecondBinding.ivGuidepage1Part4, 0, translationValue4, 0.0f, 1.0f, 800);
    }

    @Override
    public void stopAnimation() {
        if (mGuideSecondBinding.ivGuidepage1Part2 != null) {
            mGuideSecondBinding.ivGuidepage1Part2.clearAnimation();
            page1Part2AnimatorStart = false;
            // The flag is reset first so this reverse fade (0 to 1) can run; the helper then sets
            // the flag again.
            AddAnimatorAlpha(mGuideSecondBinding.ivGuidepage1Part2, 0.0f, 1.0f, 500);
        }
        if (mGuideSecondBinding.ivGuidepage1Part4 != null) {
            mGuideSecondBinding.ivGuidepage1Part4.clearAnimation();
            page1Part4AnimatorStart = false;
            // Slides back from the offset to 0; the alpha arguments stay at 0 to 1, so the image
            // fades in again.
            addAnimatorRight(mGuideSecondBinding.ivGuidepage1Part4, translationValue4, 0, 0.0f, 1.0f, 500);
        }
    }

    @Override
    public void removeAnimation() {
        if (mGuideSecondBinding.ivGuidepage1Part2 != null) {
            mGuideSecondBinding.ivGuidepage1Part2.clearAnimation();
        }
        if (mGuideSecondBinding.ivGuidepage1Part4 != null) {
            mGuideSecondBinding.ivGuidepage1Part4.clearAnimation();
        }
    }
    private void AddAnimatorAlpha (View view, float alpha, float alpha1, long videoDuration) {
        if (page1Part2AnimatorStart) {
            return;
        }
        page1Part2AnimatorStart = true;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", alpha, alpha1);
        objectAnimator.setDuration(videoDuration);
        objectAnimator.start();
    }

    /**
     * Translation and alpha run together in one set, so both use the duration given to the set.
     */
    private void addAnimatorRight (View view, int x, int xValue, float alpha, float alpha1, long videoDuration) {
        if (page1Part4AnimatorStart) {
            return;
        }
        page1Part4AnimatorStart = true;
        //移动动画效果
        ObjectAnimator overObjectAnimator = ObjectAnimator.ofFloat(view, "translationX", x, xValue);
        //透明度动画效果
        ObjectAnimator overObjectAnimatorAlpha = ObjectAnimator.ofFloat(view, "alpha", alpha, alpha1);
        //合成动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(overObjectAnimator).with(overObjectAnimatorAlpha);
        animatorSet.setDuration(videoDuration);
        animatorSet.start();
    }
}
