package com.dorrobex.kahuahua.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/** Supplies the rows of a BulletinView: one view per item of mData, made on request. */
public abstract class BulletinAdapter<T> {
    protected Context mContext;
    protected List<T> mData;

    public BulletinAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    /** A list the server left out (null) counts as empty. */
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public abstract View getView(int position);

    protected View getRootView(int layoutResId) {
        return LayoutInflater.from(mContext).inflate(layoutResId, null);
    }
}
