/*
 * Each bind sets only the title text and replaces the row's click listener. The listener reports
 * the position captured at that bind rather than the holder's layout position, so the
 * XRecyclerView's header rows add no offset. The list is held by reference and its size is read on
 * every getItemCount call, so caller changes appear after a notify. With no listener set, a tap is
 * ignored.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelShowInfo;

import java.util.List;

/**
 * Binds the home page's strategy articles to item_home rows. The list sits in an XRecyclerView
 * under a refresh header and a header view, so a click reports the bound data index, which the
 * caller uses on its list directly.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    private List<ModelShowInfo.Strategy> datas;

    private Context mContext;

    public HomeAdapter(List<ModelShowInfo.Strategy> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.mTvTitle.setText(datas.get(position).getTitle());
        // Replaced on each bind, so a recycled holder carries the index of the article it now
        // shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The data index from the last bind: the third article reports 2 even though a
                    // refresh header and a header view sit above it.
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only articles; the XRecyclerView adds its own header rows on top.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
