/*
 * Supplies the rows of a scrolling notice. Each row pairs one fixed icon with a sentence built
 * from one Banner's phone and money, and the icon can be chosen per adapter.
 */
package com.dorrobex.kaguanjia.ui.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelShowInfo;

import java.util.List;

/**
 * 滚动公告的简单适配器
 */
public class SimpleBulletinAdapter extends BulletinAdapter<ModelShowInfo.Banner> {

    private int mImageDrawableID = R.drawable.icon_notice;


    /**
     * The given drawable id replaces the default icon for every row this adapter builds.
     */
    public SimpleBulletinAdapter(Context context, List<ModelShowInfo.Banner> dataList, int imageDrawableID) {
        super(context, dataList);
        mImageDrawableID = imageDrawableID;
    }

    public SimpleBulletinAdapter(Context context, List<ModelShowInfo.Banner> dataList) {
        this(context, dataList, R.drawable.icon_notice);
    }

    /**
     * 生成一条公告视图：图标加收款文字
     *
     * @param position
     * @return
     */
    @Override
    public View getView(int position) {
        View view = getRootView(R.layout.simple_item);
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // For phone "A" and money 100 the text reads "A通过信用卡收款100元"; position must be a valid
        // index into mData.
        String data = mData.get(position).getPhone()+"通过信用卡收款"+mData.get(position).getMoney()+"元";
        iv_image.setImageResource(mImageDrawableID);
        tv_content.setText(data);
        return view;
    }

}
