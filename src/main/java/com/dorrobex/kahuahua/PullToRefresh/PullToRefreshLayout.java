package com.dorrobex.kahuahua.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新 / 上拉加载 around one content child. Pulling down while the child is at its top, or up
 * while it is at its bottom, moves the child; let go past the threshold and refresh() or
 * loadMore() is called, and the child stays moved until finishRefresh() / finishLoadMore().
 * No second one starts while one runs.
 */
public class PullToRefreshLayout extends FrameLayout {
    private static final int THRESHOLD_DP = 60;
    private final int touchSlop;
    private final float threshold;
    private BaseRefreshListener listener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = THRESHOLD_DP * getResources().getDisplayMetrics().density;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            settle();
        }
    }

    public void finishLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            settle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return Math.abs(dy) > touchSlop && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // 阻尼: the child moves half the finger's distance
                content.setTranslationY(canPull(dy) ? dy / 2 : 0);
                break;
            case MotionEvent.ACTION_UP:
                float moved = content.getTranslationY();
                if (moved >= threshold && canRefresh) {
                    refreshing = true;
                    content.setTranslationY(threshold);
                    listener.refresh();
                } else if (moved <= -threshold && canLoadMore) {
                    loadingMore = true;
                    content.setTranslationY(-threshold);
                    listener.loadMore();
                } else {
                    settle();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        // true for ACTION_DOWN too, so the rest of a gesture the content did not take comes here
        return true;
    }

    /** Whether a pull of dy (positive = down) may move the content now. */
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null || listener == null || refreshing || loadingMore) {
            return false;
        }
        return dy > 0 ? canRefresh && !content.canScrollVertically(-1)
                : dy < 0 && canLoadMore && !content.canScrollVertically(1);
    }

    private void settle() {
        View content = getChildAt(0);
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }
}
