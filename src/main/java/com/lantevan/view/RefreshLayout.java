/*
 * One offset drives everything: drag and release change it through moveTo, which requests a
 * layout, and onLayout places the content at that offset with the header just above and the footer
 * just below. Touches pass from onInterceptTouchEvent, which claims a gesture once it passes the
 * slop in an allowed direction, to onTouchEvent, which drags by half the finger travel and calls
 * release on lift. The refreshing and loadingMore flags, set by release or the public setters,
 * block new drags until cleared.
 */
package com.lantevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-down-to-refresh and push-up-to-load-more around one content view (the child given in the
 * layout). The header and footer views are supplied by the caller (RefreshHelper swaps them as the
 * pull goes on). Pulling the content down from its top past the trigger distance and letting go
 * starts a refresh; pushing it up from its end past the trigger, while load-more is enabled,
 * starts a load-more. The trigger is the header's (footer's) height, or 60 dp while it has none.
 * A started state holds until setRefreshing(false) / setLoadMore(false).
 */
public class RefreshLayout extends ViewGroup {

    /**
     * During a pull the calls come as onPullDistance on every move, onPullEnable whenever the
     * trigger is crossed either way, then, on letting go past the trigger, onRefresh followed at
     * once by onLoad.
     */
    public interface OnPullRefreshListener {
        /**
         * A refresh starts: the user let go past the trigger.
         */
        void onRefresh();

        /**
         * The current pull-down distance in pixels, while pulling.
         */
        void onPullDistance(int distance);

        /**
         * Whether letting go now would start a refresh, told each time that changes.
         */
        void onPullEnable(boolean enable);

        /**
         * Right after onRefresh: the header now stays at the refreshing position.
         */
        void onLoad();
    }

    /**
     * Same pattern for pushing up: onPushDistance gets the distance as a positive number,
     * onPushEnable reports crossing the trigger, and onLoadMore comes on letting go past it.
     */
    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    /**
     * Permanent children; header and footer views are swapped inside them, so this layout's own
     * children never change after construction.
     */
    private final FrameLayout headerContainer;
    private final FrameLayout footerContainer;
    /**
     * The first added child that is not a container; only it and the two containers are measured
     * and laid out.
     */
    private View contentView;

    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;

    private boolean loadMoreEnable = true;
    private boolean refreshing;
    private boolean loadingMore;

    /**
     * The content's offset: above 0 while pulled down, below 0 while pushed up.
     */
    private int offset;
    /**
     * Whether the current drag is past its trigger, shared by pull and push; it makes the enable
     * callbacks fire only on a change and decides what release does.
     */
    private boolean triggerReached;
    private final int touchSlop;
    /**
     * 60 dp in pixels: with density 3 this is 180.
     */
    private final int defaultTrigger;
    private float downY;
    /**
     * Set once a move passes the slop in a direction canPull or canPush allows; cleared on lift or
     * cancel.
     */
    private boolean dragging;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        headerContainer = new FrameLayout(context);
        footerContainer = new FrameLayout(context);
        // These calls also run onViewAdded, whose identity checks keep the containers from being
        // taken as the content view.
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (contentView == null && child != headerContainer && child != footerContainer) {
            contentView = child;
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushLoadMoreListener = listener;
    }

    /**
     * Replaces the header's view.
     */
    public void setHeaderView(View header) {
        replaceChild(headerContainer, header);
    }

    /**
     * Replaces the footer's view.
     */
    public void setFooterView(View footer) {
        replaceChild(footerContainer, footer);
    }

    /**
     * removeAllViews comes first, so a null view just empties the container and triggerOf falls
     * back to the default; a view still attached elsewhere is detached first, since a view can
     * have only one parent.
     */
    private void replaceChild(FrameLayout container, View view) {
        container.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Whether pushing up at the end may start a load-more.
     */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /**
     * Shows (true) or ends (false) the refreshing state, without calling the listener.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            loadingMore = false;
            // Parks the content at the header's height, the same state release leaves after a
            // successful pull.
            moveTo(triggerOf(headerContainer));
        } else if (offset > 0) {
            moveTo(0);
        }
    }

    /**
     * Shows (true) or ends (false) the loading-more state, without calling the listener.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadingMore = loadMore;
        if (loadMore) {
            // While refreshing, the flag is set but the content stays at the header position.
            if (!refreshing) {
                moveTo(-triggerOf(footerContainer));
            }
        } else if (offset < 0) {
            moveTo(0);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * An empty or not yet measured container has height 0, which is replaced by the 60 dp default.
     */
    private int triggerOf(View container) {
        int height = container.getMeasuredHeight();
        return height > 0 ? height : defaultTrigger;
    }

    /**
     * Position is applied only in onLayout, so a change must request a new layout; an equal offset
     * skips the work.
     */
    private void moveTo(int newOffset) {
        if (offset != newOffset) {
            offset = newOffset;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int contentHeight = 0;
        if (contentView != null && contentView.getVisibility() != GONE) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // The content gets the inner size in the parent's height mode, so under EXACTLY it
            // fills the space and under AT_MOST it may be smaller.
            int contentSpec = heightMode == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(innerHeight, heightMode);
            contentView.measure(childWidthSpec, contentSpec);
            contentHeight = contentView.getMeasuredHeight();
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // An unspecified height lets header and footer report their natural height, which
        // triggerOf uses as the trigger.
        headerContainer.measure(childWidthSpec, unspecified);
        footerContainer.measure(childWidthSpec, unspecified);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Without an exact height this view wraps the content: AT_MOST 1000 with content
            // measuring 400 and no padding gives 400.
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // With offset 120 and a 150 px header, the content starts 120 px down and the header spans
        // -30 to 120, so 120 px of it shows.
        int top = getPaddingTop() + offset;
        int contentBottom = top;
        if (contentView != null) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
            contentBottom = top + contentView.getMeasuredHeight();
        }
        headerContainer.layout(left, top - headerContainer.getMeasuredHeight(), left + headerContainer.getMeasuredWidth(), top);
        footerContainer.layout(left, contentBottom, left + footerContainer.getMeasuredWidth(), contentBottom + footerContainer.getMeasuredHeight());
    }

    private boolean canPull() {
        // canScrollVertically(-1) false means the content is already at its top; canPush uses 1
        // for its end.
        return !refreshing && !loadingMore && contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPush() {
        return loadMoreEnable && !refreshing && !loadingMore && contentView != null && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                triggerReached = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPull()) || (dy < -touchSlop && canPush())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the gesture from the child, so later moves go to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Down reaches here only when no child took it; returning true keeps the gesture
                // here so the slop check below can still start a drag.
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveDy = ev.getY() - downY;
                if (!dragging && ((moveDy > touchSlop && canPull()) || (moveDy < -touchSlop && canPush()))) {
                    dragging = true;
                }
                if (dragging) {
                    // The content moves half as far as the finger: 300 px down gives an offset of
                    // 150, which reaches a 150 px header's trigger.
                    drag((int) ((ev.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void drag(int distance) {
        // distance is signed, positive pulling down and negative pushing up, and canPull or
        // canPush is rechecked on every move.
        if (distance > 0 && canPull()) {
            moveTo(distance);
            boolean reached = distance >= triggerOf(headerContainer);
            if (pullRefreshListener != null) {
                pullRefreshListener.onPullDistance(distance);
                if (reached != triggerReached) {
                    pullRefreshListener.onPullEnable(reached);
                }
            }
            triggerReached = reached;
        } else if (distance < 0 && canPush()) {
            moveTo(distance);
            boolean reached = -distance >= triggerOf(footerContainer);
            if (pushLoadMoreListener != null) {
                pushLoadMoreListener.onPushDistance(-distance);
                if (reached != triggerReached) {
                    pushLoadMoreListener.onPushEnable(reached);
                }
            }
            triggerReached = reached;
        } else {
            // A move back past the start point, or a direction no longer allowed, returns the
            // content to rest.
            moveTo(0);
        }
    }

    private void release() {
        // A positive offset means the lift ends a pull; the flag is set and the content parked
        // before the listener runs.
        if (offset > 0 && triggerReached) {
            refreshing = true;
            moveTo(triggerOf(headerContainer));
            if (pullRefreshListener != null) {
                pullRefreshListener.onRefresh();
                pullRefreshListener.onLoad();
            }
        } else if (offset < 0 && triggerReached) {
            loadingMore = true;
            moveTo(-triggerOf(footerContainer));
            if (pushLoadMoreListener != null) {
                pushLoadMoreListener.onLoadMore();
            }
        } else {
            // Short of the trigger the content springs back, with no listener call.
            moveTo(0);
        }
        triggerReached = false;
    }
}
