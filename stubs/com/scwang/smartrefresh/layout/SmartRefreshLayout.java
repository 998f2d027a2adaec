/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
 * It holds its content (the child given in the layout) between a text header and footer built in
 * code. Pulling the content down past the header's height, or calling autoRefresh, starts a
 * refresh; pulling up past the footer at the end of the content, scrolling a RecyclerView to its
 * end, or calling autoLoadMore, starts a load-more. The listener is called once per start, and the
 * state holds until finishRefresh / finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final TextView headerView;
    private final TextView footerView;
    private View contentView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean footerFollowWhenLoadFinished = false;
    private boolean noMoreData = false;
    private int state = STATE_NONE;

    // the content's offset: > 0 while pulled down, < 0 while pulled up
    private int spinner = 0;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(0, pad, 0, pad);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, pad, 0, pad);
        updateTexts();
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // the first other child, from the layout or added in code, is the content
        if (contentView == null && child != headerView && child != footerView) {
            setContent(child);
        }
    }

    private void setContent(View content) {
        contentView = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int contentHeight = 0;
        if (contentView != null && contentView.getVisibility() != GONE) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            LayoutParams lp = contentView.getLayoutParams();
            int contentHeightSpec;
            if (heightMode == MeasureSpec.UNSPECIFIED || (lp != null && lp.height == LayoutParams.WRAP_CONTENT && heightMode != MeasureSpec.EXACTLY)) {
                contentHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
            } else if (lp != null && lp.height >= 0) {
                contentHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                contentHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            }
            contentView.measure(childWidthSpec, contentHeightSpec);
            contentHeight = contentView.getMeasuredHeight();
        }
        int wrapSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerView.measure(childWidthSpec, wrapSpec);
        footerView.measure(childWidthSpec, wrapSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + spinner;
        int contentBottom = top;
        if (contentView != null) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
            contentBottom = top + contentView.getMeasuredHeight();
        }
        headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        footerView.layout(left, contentBottom, left + footerView.getMeasuredWidth(), contentBottom + footerView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev.getY() - downY);
                }
                if (dragging) {
                    int offset = (int) ((ev.getY() - downY) / 2);
                    if (offset > 0 && !enableRefresh) offset = 0;
                    if (offset < 0 && !canLoadMore()) offset = 0;
                    moveSpinner(offset);
                    updateTexts();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (spinner >= headerView.getMeasuredHeight() && spinner > 0) {
                        autoRefresh();
                    } else if (-spinner >= footerView.getMeasuredHeight() && spinner < 0) {
                        autoLoadMore();
                    } else {
                        moveSpinner(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void checkStartDrag(float dy) {
        if (state != STATE_NONE || contentView == null) {
            return;
        }
        if (dy > touchSlop && enableRefresh && !contentView.canScrollVertically(-1)) {
            dragging = true;
        } else if (dy < -touchSlop && canLoadMore() && !contentView.canScrollVertically(1)) {
            dragging = true;
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    private void moveSpinner(int offset) {
        if (spinner != offset) {
            spinner = offset;
            requestLayout();
        }
    }

    private void updateTexts() {
        if (state == STATE_REFRESHING) {
            headerView.setText("正在刷新...");
        } else {
            headerView.setText(spinner >= headerView.getMeasuredHeight() && spinner > 0 ? "释放立即刷新" : "下拉可以刷新");
        }
        if (noMoreData) {
            footerView.setText("没有更多数据了");
        } else if (state == STATE_LOADING) {
            footerView.setText("正在加载...");
        } else {
            footerView.setText("上拉加载更多");
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * The flag is stored but never read, so the footer is placed the same whether or not it is
     * set; in the library it decides whether the footer follows the content once all data is
     * loaded.
     */
    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        footerFollowWhenLoadFinished = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        state = STATE_REFRESHING;
        // The header opens at once and the listener runs synchronously before autoRefresh returns,
        // where the library animates the header open before calling onRefresh.
        moveSpinner(headerView.getMeasuredHeight());
        updateTexts();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != STATE_NONE || !canLoadMore()) {
            return false;
        }
        state = STATE_LOADING;
        moveSpinner(-footerView.getMeasuredHeight());
        updateTexts();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            // The content snaps back at once, where the library's finishRefresh waits briefly and
            // animates the header closed; finishLoadMore below does the same for the footer.
            moveSpinner(0);
            updateTexts();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            moveSpinner(0);
            updateTexts();
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateTexts();
        return this;
    }
}
