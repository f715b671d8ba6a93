/*
 * Lists ModelAttest entries in item_zanxiny rows that show each entry's name and image resource.
 * onCreateViewHolder inflates the row and the ViewHolder caches its two views. onBindViewHolder
 * fills them and forwards row clicks to the OnItemClickListener with the bound position.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelAttest;

import java.util.List;

public class MyZanAdapter  extends RecyclerView.Adapter<MyZanAdapter.ViewHolder>{

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null when the list is
     * first laid out.
     */
    public List<ModelAttest> datas = null;

    public OnItemClickListener onItemClickListener;

    /**
     * Must be called before any row is clicked, because the click handler uses this field with no
     * null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public MyZanAdapter(List<ModelAttest> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zanxiny,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Replaced on each bind, so a recycled holder always reports the position it was most
        // recently bound at.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });

        viewHolder.mName.setText(datas.get(position).getName());
        // getPic must be a drawable resource id, since it goes to setImageResource.
        viewHolder.mPic.setImageResource(datas.get(position).getPic());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView mName;

        public ImageView mPic;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
            mPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
