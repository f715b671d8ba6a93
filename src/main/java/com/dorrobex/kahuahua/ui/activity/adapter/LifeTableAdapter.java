/*
 * Shows a RecyclerView list of ModelLife.InfoData rows, each inflated from item_z_life_list with
 * an image, a title, content text, a month label and a yuan amount. onCreateViewHolder inflates a
 * row and the ViewHolder caches its child views once. onBindViewHolder then fills those views from
 * the datas entry at the position and loads the image through Glide. A callback registered with
 * setOnItemClickListener is attached only to rows bound after it is set, and it reports the row's
 * layout position.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelLife;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.bumptech.glide.Glide;

import java.util.List;

public class LifeTableAdapter extends RecyclerView.Adapter<LifeTableAdapter.ViewHolder>{

    /**
     * Null until setOnItemClickListener is called; onBindViewHolder checks it to decide whether to
     * attach a click handler, and the handler reads it again when the row is clicked.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Public and read directly by getItemCount and onBindViewHolder, so a null list throws on the
     * first count; edits to it appear only after the adapter is notified.
     */
    public List<ModelLife.InfoData> datas = null;

    /**
     * Used as the Glide request scope for every row image.
     */
    private Context mContext;

    public LifeTableAdapter(List<ModelLife.InfoData> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public LifeTableAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_z_life_list,
                viewGroup, false);
        return new LifeTableAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LifeTableAdapter.ViewHolder viewHolder, final int position) {
        // A value that already contains "http" is loaded as a full URL; any other value is treated
        // as a path and appended to HttpUrl.KBaseUrl, so "img/a.png" becomes KBaseUrl +
        // "img/a.png".
        if (datas.get(position).getTitle_id().contains("http")){
            Glide.with(mContext).load(datas.get(position).getTitle_id()).into(viewHolder.mIvBank);
        }else{
            Glide.with(mContext).load(HttpUrl.KBaseUrl+datas.get(position).getTitle_id()).into(viewHolder.mIvBank);
        }

        viewHolder.mTvName.setText(datas.get(position).getTitle());
        viewHolder.mTvContent.setText(datas.get(position).getContent());
        String date = datas.get(position).getDate();
        // Takes the characters at index 5 and 6 and appends 月 (month); for a date in the form
        // yyyy-MM-dd that is the two-digit month, so MM = 03 shows "03月". A date shorter than 7
        // characters throws StringIndexOutOfBoundsException.
        viewHolder.mTvTime.setText(date.substring(5,7) + "月");
        viewHolder.mTvMoney.setText("¥ " + datas.get(position).getMoney());

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind argument,
                    // so it still matches the row after items are inserted or removed.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches the row's child views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView mIvBank;
        public TextView mTvName;
        public TextView mTvContent;
        public TextView mTvTime;
        public TextView mTvDay;
        public TextView mTvMoney;

        public ViewHolder(View itemView) {
            super(itemView);

            mIvBank = (ImageView) itemView.findViewById(R.id.iv_bank);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvDay = (TextView) itemView.findViewById(R.id.tv_day);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);

        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
