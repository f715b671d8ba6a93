/*
 * Shows ModelHuanDetail.HuanDetail records in item_notecard rows with money, add time and a status
 * description. onBindViewHolder copies the three fields from the datas entry at the position into
 * the views cached by the ViewHolder. It attaches a click handler only if a listener was set
 * before binding. The handler reports the layout position read at click time, minus one.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelHuanDetail;

import java.util.List;

public class NoteCardAdapter extends RecyclerView.Adapter<NoteCardAdapter.ViewHolder>{

    /**
     * Stays null until setOnItemClickListener is called; rows bound while it is null get no click
     * handler until they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;//声明接口

    /**
     * Public and read directly by getItemCount and onBindViewHolder, so it must be non-null when
     * the RecyclerView first counts items.
     */
    public List<ModelHuanDetail.HuanDetail> datas = null;

    public NoteCardAdapter(List<ModelHuanDetail.HuanDetail> datas) {
        this.datas = datas;
    }

    @Override
    public NoteCardAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notecard,
                viewGroup, false);
        return new NoteCardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoteCardAdapter.ViewHolder viewHolder, final int position) {

        // mTvMoney is looked up from tv_money, so this row shows the money value.
        viewHolder.mTvMoney.setText(datas.get(position).getMoney());
        viewHolder.mTvTime.setText(datas.get(position).getAdd_time());
        // getStatusDes supplies the status text as the model already describes it; no mapping is
        // done here.
        viewHolder.mTvStatus.setText(datas.get(position).getStatusDes());

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    // The reported index is the layout position minus one, so the row at layout
                    // position 3 reaches the listener as 2.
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

        public TextView mTvMoney;
        public TextView mTvTime;
        public RelativeLayout llList;
        public TextView mTvStatus;


        public ViewHolder(View itemView) {
            super(itemView);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            llList = (RelativeLayout) itemView.findViewById(R.id.ll_list);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    //define interface
    public static interface OnItemClickListener {
        /**
         * Receives the clicked row view and its adjusted index.
         */
        void onItemClick(View view, int position);
    }


    //define interface
    public static interface OnBtnClickListener {
        void onClick(View view, int position);
    }

    //define interface
    public static interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
