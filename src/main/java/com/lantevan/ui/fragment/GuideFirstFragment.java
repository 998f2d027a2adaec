/*
 * Animates two images on the first guide page: part 2 fades out while part 4 slides left and fades
 * in, and stopping plays a shorter reverse. Each helper has its own flag, which stops a second run
 * while the flag is set and is cleared only in stopAnimation. The slide distance is computed once
 * in initView from the screen width and the image's measured width.
 */
package com.lantevan.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentGuideFirstBinding;
import com.lantevan.ui.LauncherBaseFragment;
import com.lantevan.util.DensityUtils;

public class GuideFirstFragment extends LauncherBaseFragment {
    private FragmentGuideFirstBinding binding;
    private int phoneWidth = 0;
    private int translationValue4 = 0;
    /**
     * Guards AddAnimatorAlpha and page1Part4AnimatorStart guards addAnimatorRight, each as one
     * flag whatever view is passed.
     */
    private boolean page1Part2AnimatorStart = false;
    private boolean  page1Part4AnimatorStart =false;

    @Override
    protected int setContentView() {
        return R.layout.fragment_guide_first;
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (FragmentGuideFirstBinding) binding;

        phoneWidth = DensityUtils.getWindowWidth(getActivity());

        this.binding.ivGuidepage1Part4.measure(0, 0);
        // This holds the measured width of part 4 taken with unspecified specs, despite the
        // variable's name.
        int height = this.binding.ivGuidepage1Part4.getMeasuredWidth();

        // Moves the image left by half the screen minus half its own width, e.g. screen 1080 and
        // image 200 give -(540 - 100) = -440 px.
        translationValue4 = -(phoneWidth / 2 - height / 2);
    }

    @Override
    public void startAnimation() {
        AddAnimatorAlpha(binding.ivGuidepage1Part2, 1.0f, 0, 1500);
        // Slides part 4 from 0 to the computed offset while its alpha goes from 0 to 1, over 800
        // ms.
        addAnimatorRight(binding.ivGuidepage1Part4, 0, translationValue4, 0, 1, 800);
    }

    @Override
    public void stopAnimation() {
        // Each view is reset by clearing its flag and then playing the reverse in 500 ms: part 2
        // fades back in, and part 4 slides back to 0 while fading in from 0.
        if (binding.ivGuidepage1Part2 != null) {
            binding.ivGuidepage1Part2.clearAnimation();
            page1Part2AnimatorStart = false;
            AddAnimatorAlpha(binding.ivGuidepage1Part2, 0, 1.0f, 500);
        }
        if (binding.ivGuidepage1Part4 != null) {
            binding.ivGuidepage1Part4.clearAnimation();
            page1Part4AnimatorStart = false;
            addAnimatorRight(binding.ivGuidepage1Part4, translationValue4, 0, 0, 1, 500);
        }
    }

    @Override
    public void removeAnimation() {
        if (binding.ivGuidepage1Part2 != null)
            binding.ivGuidepage1Part2.clearAnimation();
        if (binding.ivGuidepage1Part4 != null)
            binding.ivGuidepage1Part4.clearAnimation();

    }

    /**
     * Returns at once while the flag is set, otherwise sets it and fades the alpha from start to
     * end.
     */
    private void AddAnimatorAlpha(View view, float start, float end, long duration) {
        if(page1Part2AnimatorStart){
            return;
        }
        page1Part2AnimatorStart = true;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", start, end);
        alpha.setDuration(duration);
        alpha.start();
    }

    private void addAnimatorRight(View view, int start, int end, float alpha1, float alpha2, long duration) {
        if(page1Part4AnimatorStart){
            return;
        }
        page1Part4AnimatorStart = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", start, end);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", alpha1, alpha2);
        // Translation and alpha are played together with one shared duration.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(alpha);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
