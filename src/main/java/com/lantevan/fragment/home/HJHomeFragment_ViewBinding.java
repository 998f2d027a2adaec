/*
 * Finds the home screen's views in a source view by id and stores them in an HJHomeFragment's
 * fields. Two of them get debounced click listeners: the search bar calls doSearch and the
 * category icon calls navigateToCategroy. Those clickable views are also kept in this binding so
 * that unbind can detach their listeners. unbind nulls every bound field, removes both listeners
 * and drops the target; calling it a second time throws IllegalStateException.
 */
package com.lantevan.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;
import com.lantevan.view.RefreshLayout;
import com.gongwen.marqueen.MarqueeView;

import pl.droidsonroids.gif.GifImageView;

public class HJHomeFragment_ViewBinding implements Unbinder {
  private HJHomeFragment target;

  /**
   * Kept separately from the fragment's fields so that unbind can still reach the views to remove
   * their click listeners.
   */
  private View llSearchViewRef;
  private View ivCategroyRef;

  @UiThread
  public HJHomeFragment_ViewBinding(final HJHomeFragment target, View source) {
    // target is kept here; unbind treats a null target as proof that it already ran.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The untyped View is fetched first because it is needed both for the listener and for the
    // stored reference, and is then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.ll_search_view, "field 'llSearchView' and method 'doSearch'");
    target.llSearchView = Utils.castView(view, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    llSearchViewRef = view;
    // The listener forwards a tap to doSearch through ButterKnife's debouncing wrapper, which
    // filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tv_search_key, "field 'tvSearchKey'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Same pattern for the category icon, whose tap goes to navigateToCategroy.
    view = Utils.findRequiredView(source, R.id.iv_categroy, "field 'ivCategroy' and method 'navigateToCategroy'");
    target.ivCategroy = Utils.castView(view, R.id.iv_categroy, "field 'ivCategroy'", ImageView.class);
    ivCategroyRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToCategroy();
      }
    });
    target.rf_refresh = Utils.findRequiredViewAsType(source, R.id.rf_refresh, "field 'rf_refresh'", RefreshLayout.class);
    target.gfRedPacket = Utils.findRequiredViewAsType(source, R.id.red_packet, "field 'gfRedPacket'", GifImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivScrollTop = Utils.findRequiredViewAsType(source, R.id.iv_scroll_top, "field 'ivScrollTop'", ImageView.class);
    target.smView = Utils.findRequiredViewAsType(source, R.id.sm_vw, "field 'smView'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before the views are nulled, so a
    // repeated call fails at the check.
    HJHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llSearchView = null;
    target.tvSearchKey = null;
    target.iv_search = null;
    target.llSearch = null;
    target.ivCategroy = null;
    target.rf_refresh = null;
    target.gfRedPacket = null;
    target.ivMessage = null;
    target.ivScrollTop = null;
    target.smView = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    llSearchViewRef.setOnClickListener(null);
    llSearchViewRef = null;
    ivCategroyRef.setOnClickListener(null);
    ivCategroyRef = null;
  }
}
