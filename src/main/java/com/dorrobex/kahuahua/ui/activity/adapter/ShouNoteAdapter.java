/*
 * Shows ModelShouNote.ShouNote records in item_shounote rows with a title, an add time, an amount
 * and a status description. onBindViewHolder copies those four fields from the datas entry at the
 * position into the views cached by the ViewHolder. It attaches a click handler only when a
 * listener was set before binding. The handler reports the layout position read at click time,
 * minus one.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelShouNote;

import java.util.List;

public class ShouNoteAdapter extends RecyclerView.Adapter<ShouNoteAdapter.ViewHolder>{

    /**
     * Null until setOnItemClickListener is called; rows bound while it is null get no click
     * handler until they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;//声明接口

    /**
     * Public and read directly by getItemCount and onBindViewHolder, so it must be non-null when
     * the RecyclerView first counts items.
     */
    public List<ModelShouNote.ShouNote> datas = null;

    public ShouNoteAdapter(List<ModelShouNote.ShouNote> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shounote,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.mTvName.setText(datas.get(position).getTitle());
        viewHolder.mTvTime.setText(datas.get(position).getAdd_time());
        viewHolder.mTvMoney.setText(datas.get(position).getMoney());
        // The status text comes straight from getStatusDes with no mapping here.
        viewHolder.mTvStatus.setText(datas.get(position).getStatusDes());

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the index follows the row even after items before it
                    // have been inserted or removed.
                    int position = viewHolder.getLayoutPosition();
                    // One is subtracted before reporting, so the row at layout position 5 reaches
                    // the listener as 4.
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position - 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView mTvName;
        public TextView mTvTime;
        public TextView mTvMoney;
        public TextView mTvStatus;
        public TextView mTvNian;
        public LinearLayout llList;


        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mTvNian = (TextView) itemView.findViewById(R.id.tv_nian);
            llList = (LinearLayout) itemView.findViewById(R.id.ll_list);
        }
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
