/*
 * Each bind reads one MemberBankCardList from the caller's list: Glide loads its src into the bank
 * image, its name and locally masked number go into text views, and the same realName goes on
 * every row. The list is kept by reference, so the caller changes it and then notifies. Only the
 * delete button reports clicks, through one optional listener.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelUserInfos;

import java.util.List;

/**
 * Binds the member's savings cards to item_card_chu rows: bank, number with all but the last four
 * digits hidden, the holder's real name ("" until verified) and a delete button. The button
 * listener gets the holder's layout position in the XRecyclerView: the data index + 2 (refresh
 * header and head_view come first), which the caller takes off.
 */
public class CardChuAdapter extends RecyclerView.Adapter<CardChuAdapter.ViewHolder> {

    private OnBtnClickListener mOnBtnClickListener;

    /**
     * Kept as given; getItemCount reads its size on each call, so caller changes show after a
     * notify.
     */
    private List<ModelUserInfos.MemberBankCardList> datas;

    private Context mContext;

    /**
     * Fixed at construction and shown on every row alike.
     */
    private String realName;

    public CardChuAdapter(List<ModelUserInfos.MemberBankCardList> datas, Context context, String realName) {
        this.datas = datas;
        this.mContext = context;
        this.realName = realName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_chu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        String code = datas.get(position).getBank_num();
        Glide.with(mContext).load(datas.get(position).getSrc()).into(viewHolder.mIvBank);
        viewHolder.mTvBankName.setText(datas.get(position).getBank_name());
        // Keeps the last four digits, e.g. "6222021234567890" shows "**** **** **** 7890";
        // Math.max stops the start going below 0, so a number like "12" shows whole after the
        // stars.
        viewHolder.mTvBankCode.setText("**** **** **** " + code.substring(Math.max(0, code.length() - 4)));
        viewHolder.mTvName.setText(realName);
        // A new listener on each bind, so a recycled holder reports the row it shows now.
        viewHolder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is dropped.
                if (mOnBtnClickListener != null) {
                    // getLayoutPosition is read at click time, counting the XRecyclerView's header
                    // rows.
                    mOnBtnClickListener.onClick(v, viewHolder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvBank;
        public TextView mTvBankName;
        public TextView mTvBankCode;
        public TextView mTvName;
        public TextView mBtnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvBank = (ImageView) itemView.findViewById(R.id.iv_bank);
            mTvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            mTvBankCode = (TextView) itemView.findViewById(R.id.tv_bank_code);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mBtnDelete = (TextView) itemView.findViewById(R.id.btn_delete);
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onClick(View view, int position);
    }
}
