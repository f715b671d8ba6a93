package com.dorrobex.kahuahua.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;

/**
 * The purchase result: an icon, a title and one 确定 button (dialog_vip). The button only calls
 * the listener; the caller dismisses the dialog itself.
 */
public class VipDialog extends Dialog {
    private final TextView mTitle;
    private final ImageView mIcon;
    private onYesOnclickListener mYesListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public VipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip);
        mTitle = (TextView) findViewById(R.id.dialog_title);
        mIcon = (ImageView) findViewById(R.id.dialog_icon);
        findViewById(R.id.dialog_yes).setOnClickListener(v -> {
            if (mYesListener != null) {
                mYesListener.onYesClick();
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** drawableRes is a drawable resource id, such as R.drawable.ik_vip_success. */
    public void setIcontu(int drawableRes) {
        mIcon.setImageResource(drawableRes);
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        mYesListener = listener;
    }
}
