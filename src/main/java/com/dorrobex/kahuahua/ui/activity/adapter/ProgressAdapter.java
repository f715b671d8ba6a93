/*
 * Lists ModelProgress steps in item_progress rows that show a day, a time, a status, a status text
 * and a status icon. onCreateViewHolder inflates a row and the ViewHolder caches its five views.
 * onBindViewHolder logs the entry, fills the views from it and forwards row clicks to the
 * OnItemClickListener with the position bound at that time.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelProgress;
import com.dorrobex.kahuahua.utils.L;

import java.util.ArrayList;
import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ViewHolder> {

    /**
     * Starts as an empty ArrayList, but the constructor overwrites it with whatever list is passed
     * in.
     */
    public List<ModelProgress> datas = new ArrayList<>();

    public OnItemClickListener onItemClickListener;

    /**
     * Needs to be called before a row is clicked, because the click handler calls the listener
     * with no null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ProgressAdapter(List<ModelProgress> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_progress,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Set again on every bind, so the captured position always belongs to the holder's current
        // row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
        // Logs the day, the status text and the icon id through L.i under the tag ---data-- on
        // every bind.
        L.i("---data--",
                datas.get(position).getDay() + "---" + datas.get(position).getStatusTxt() + "---" + datas.get(position)
                        .getIvstatus());

        viewHolder.mDay.setText(datas.get(position).getDay());
        viewHolder.mTvTime.setText(datas.get(position).getTime());
        viewHolder.mTvStatus.setText(datas.get(position).getStatus());
        viewHolder.mTvStatusTxt.setText(datas.get(position).getStatusTxt());
        // getIvstatus must be a drawable resource id, because it is handed to setImageResource.
        viewHolder.mIvStatus.setImageResource(datas.get(position).getIvstatus());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Caches the five row views once per inflated layout for reuse across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mDay;
        public TextView mTvStatus;
        public TextView mTvStatusTxt;
        public TextView mTvTime;
        public ImageView mIvStatus;

        public ViewHolder(View itemView) {
            super(itemView);

            mDay = (TextView) itemView.findViewById(R.id.tv_day);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mTvStatusTxt = (TextView) itemView.findViewById(R.id.tv_status_txt);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mIvStatus = (ImageView) itemView.findViewById(R.id.iv_status);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
