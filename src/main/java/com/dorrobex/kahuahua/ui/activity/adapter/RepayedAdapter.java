/*
 * Lists ModelRepayOne loans in item_repayed rows as settled loans. Each bind writes the add time
 * followed by 的借款, the fixed status 已结清 (settled), the amount from getShenhe_money labelled 借款金额
 * (loan amount), and the repayment time from getPay_date labelled 还款时间 (repayment time).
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

public class RepayedAdapter extends RecyclerView.Adapter<RepayedAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null before the list
     * is laid out.
     */
    public ArrayList<ModelRepayOne> datas = null;

    public RepayedAdapter(ArrayList<ModelRepayOne> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_repayed,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.mBorrowTime.setText(datas.get(position).getAdd_time()+"的借款");
        // Every row gets this fixed status; the model fields are not consulted for it.
        viewHolder.mStatus.setText("已结清");
        viewHolder.mRepayMoney.setText("借款金额："+datas.get(position).getShenhe_money());
        // The date here comes from getPay_date, whereas the active-loan rows in RepayAdapter show
        // getDeath_time.
        viewHolder.mRepayTime.setText("还款时间："+datas.get(position).getPay_date());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Finds the same four view ids as the other repayment adapters, once per inflated row.
     */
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
