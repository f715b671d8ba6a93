/*
 * One adapter serves two row layouts: the public constructor picks item_card_xin with btn_delete,
 * and the protected one lets a subclass give another layout and button id, which each ViewHolder
 * looks up. Binding fills the logo through Glide, the bank name and the number as the server
 * masked it, then sets a row listener and a button listener. Both listeners get their position
 * from clickPosition, the single hook a subclass overrides to change what callers receive; with no
 * listener set, a click is dropped.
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
 * Binds the member's credit cards to item_card_xin rows with a delete button. Both listeners get
 * the holder's layout position in the XRecyclerView: the data index + 2 (refresh header and
 * head_view come first), which the caller takes off. AddCardAdapter shows the same rows with
 * another button and position.
 */
public class CardXinAdapter extends RecyclerView.Adapter<CardXinAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    private OnBtnClickListener mOnBtnClickListener;

    /**
     * Kept by reference; getItemCount reads its size on every call.
     */
    private List<ModelUserInfos.MemberCreditCardList> datas;

    private Context mContext;

    /**
     * Layout resource inflated for each row.
     */
    private final int layout;

    /**
     * Id of the view wired to the button listener, looked up in every inflated row.
     */
    private final int button;

    public CardXinAdapter(List<ModelUserInfos.MemberCreditCardList> datas, Context context) {
        this(datas, context, R.layout.item_card_xin, R.id.btn_delete);
    }

    protected CardXinAdapter(List<ModelUserInfos.MemberCreditCardList> datas, Context context, int layout, int button) {
        this.datas = datas;
        this.mContext = context;
        this.layout = layout;
        this.button = button;
    }

    /** The position both listeners get: here the holder's layout position. */
    protected int clickPosition(ViewHolder holder, int position) {
        // The bound index is ignored here; AddCardAdapter returns it instead, so its callers need
        // no offset.
        return holder.getLayoutPosition();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layout, viewGroup, false);
        return new ViewHolder(view, button);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Glide.with(mContext).load(datas.get(position).getSrc()).into(viewHolder.mIvBank);
        viewHolder.mTvBankName.setText(datas.get(position).getBank_name());
        // Shown exactly as the server sends it, unlike CardChuAdapter, which masks the full number
        // itself.
        viewHolder.mTvBankCode.setText(datas.get(position).getHidebank_num());
        // Listeners are replaced on each bind, so a recycled holder reports its current row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // clickPosition runs at click time, so getLayoutPosition reflects where the
                    // holder sits then, while position is the index from its last bind.
                    mOnItemClickListener.onItemClick(viewHolder.itemView, clickPosition(viewHolder, position));
                }
            }
        });
        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onClick(v, clickPosition(viewHolder, position));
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
        public TextView mBtn;

        public ViewHolder(View itemView, int button) {
            super(itemView);
            mIvBank = (ImageView) itemView.findViewById(R.id.iv_bank);
            mTvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            mTvBankCode = (TextView) itemView.findViewById(R.id.tv_bank_code);
            // With item_card_xin this is btn_delete, and with AddCardAdapter btn_huan.
            mBtn = (TextView) itemView.findViewById(button);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnBtnClickListener {
        void onClick(View view, int position);
    }
}
