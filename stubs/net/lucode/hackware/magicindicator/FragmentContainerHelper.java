/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
 * drives its indicators to a selected page when there is no ViewPager to follow.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        attachMagicIndicator(magicIndicator);
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        if (!mMagicIndicators.contains(magicIndicator)) {
            mMagicIndicators.add(magicIndicator);
        }
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
