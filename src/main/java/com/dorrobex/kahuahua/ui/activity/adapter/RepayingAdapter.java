/*
 * Lists ModelRepayOne records in item_repaying rows as applications still in progress. Each bind
 * writes getDeath_time followed by 的借款, the fixed status 申请中 (applying), the amount from
 * getShenhe_money labelled 金额 (amount), and getQixian labelled 还款周期 (repayment period).
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelRepayOne;

import java.util.ArrayList;

public class RepayingAdapter extends RecyclerView.Adapter<RepayingAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null before the list
     * is laid out.
     */
    public ArrayList<ModelRepayOne> datas = null;


    public RepayingAdapter(ArrayList<ModelRepayOne> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_repaying,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // The heading here is built from getDeath_time, whereas RepayAdapter and RepayedAdapter
        // build it from getAdd_time.
        viewHolder.mBorrowTime.setText(datas.get(position).getDeath_time()+"的借款");
        viewHolder.mStatus.setText("申请中");
        viewHolder.mRepayMoney.setText("金额："+datas.get(position).getShenhe_money());
        // getQixian is concatenated as it is, so any unit has to be part of the value already.
        viewHolder.mRepayTime.setText("还款周期："+datas.get(position).getQixian());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mBorrowTime;
        public TextView mStatus;
        public TextView mRepayMoney;
        public TextView mRepayTime;

        public ViewHolder(View itemView) {
            super(itemView);

            mBorrowTime = (TextView) itemView.findViewById(R.id.tv_BorrowTime);
            mStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mRepayMoney = (TextView) itemView.findViewById(R.id.tv_repayMoney);
            mRepayTime = (TextView) itemView.findViewById(R.id.tv_repayTime);
        }
    }

}
