package com.dorrobex.kahuahua.PullToRefresh;

/**
 * 下拉刷新 / 上拉加载 的回调.
 */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
