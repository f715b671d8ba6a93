/*
 * Lists ModelAttest entries in item_authidentity rows that show a name, an image resource and an
 * animated circular completion percentage. onCreateViewHolder inflates a row, the ViewHolder
 * caches its views, and onBindViewHolder fills them and calls simulateProgress. simulateProgress
 * animates the bar and its label from 0 up to the entry's progress. Row clicks go to the
 * OnItemClickListener with the position the row was bound at.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelAttest;
import com.dorrobex.kahuahua.view.CircleProgressBar;

import java.util.List;

public class MyAdapter  extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

    /**
     * Public list read directly by getItemCount and onBindViewHolder; it must be non-null before
     * the RecyclerView asks for its count.
     */
    public List<ModelAttest> datas = null;

    public int width;

    public OnItemClickListener onItemClickListener;

    /**
     * Must be called before any row is clicked, because the click handler calls this field without
     * a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public MyAdapter(List<ModelAttest> datas, int width) {
        this.datas = datas;
        this.width = width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_authidentity,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // A new handler is set on every bind and replaces the one from the holder's previous row;
        // it reports the final position captured at bind time, not the current layout position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });

        viewHolder.mName.setText(datas.get(position).getName());
        // getPic is passed to setImageResource, so it must hold a drawable resource id.
        viewHolder.mPic.setImageResource(datas.get(position).getPic());

        // Each bind starts a fresh animation, so a row that scrolls back into view replays its
        // progress from 0.
        simulateProgress(viewHolder,datas.get(position).getProgress());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder{

        public CircleProgressBar circleProgressBar;

        public RelativeLayout relativeLayout;

        public TextView mName;

        public TextView mProgress;

        public ImageView mPic;

        public ViewHolder(View itemView) {
            super(itemView);

            circleProgressBar = (CircleProgressBar) itemView.findViewById(R.id.circleProgressBar);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_bar);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
            mProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            mPic = (ImageView) itemView.findViewById(R.id.iv_pic);


        }
    }

    /**
     * Builds a ValueAnimator over ints from 0 to mProgress and, on every frame, writes the current
     * value to both the CircleProgressBar and the 完成度 (completion) label. For example, mProgress =
     * 80 ends on "完成度80%", and mProgress = 0 leaves the label at 完成度0%.
     */
    public void simulateProgress(final ViewHolder viewHolder, int mProgress) {

        ValueAnimator animator = ValueAnimator.ofInt(0, mProgress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                viewHolder.circleProgressBar.setProgress(progress);
                viewHolder.mProgress.setText("完成度"+progress+"%");
            }
        });

        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000);
        // This replaces the INFINITE count set two lines above, so the sweep plays once over 3000
        // ms.
        animator.setRepeatCount(0);
        // A factor of 1.5 makes the count start slowly and speed up toward the end value.
        animator.setInterpolator(new AccelerateInterpolator(1.5f));
        animator.start();
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
