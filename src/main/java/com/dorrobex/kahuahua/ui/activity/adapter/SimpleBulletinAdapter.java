/*
 * Turns each ModelShowInfo.Banner into a bulletin row with an icon and one line of text, reading
 * items from the base class's mData. The two-argument constructor passes in
 * R.drawable.icon_notice.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelShowInfo;

import java.util.List;

public class SimpleBulletinAdapter extends BulletinAdapter<ModelShowInfo.Banner> {
    /**
     * Icon used for every row; each constructor overwrites this starting value.
     */
    private int mImageDrawableID                    = R.drawable.icon_notice;

    public SimpleBulletinAdapter(Context context, List<ModelShowInfo.Banner> dataList, int imageDrawableID) {
        super(context, dataList);
        mImageDrawableID = imageDrawableID;
    }


    public SimpleBulletinAdapter(Context context, List<ModelShowInfo.Banner> dataList) {
        this(context, dataList, R.drawable.icon_notice);
    }

    @Override
    public View getView(int position) {
        View v = getRootView(R.layout.simple_item);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_image);
        TextView tv = (TextView) v.findViewById(R.id.tv_content);
        // Joins phone, a fixed phrase, money and a trailing unit; for example, money "50" ends the
        // line with "50元".
        String data = mData.get(position).getPhone() + "通过信用卡收款" + mData.get(position).getMoney() + "元";
        iv.setImageResource(mImageDrawableID);
        tv.setText(data);
        return v;
    }
}
