/*
 * Builds its whole view in the constructor, so setMsg and both listener setters can be called
 * before show. Each click handler reads its listener field at the moment of the click, so
 * listeners can be set or replaced at any time.
 */
package com.dorrobex.kahuahua.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;

/**
 * A question with 取消 and 确定 buttons (dialog_detail). Each button only calls its listener; the
 * caller dismisses the dialog itself.
 */
public class DetailDialog extends Dialog {
    private final TextView mMsg;
    private onYesOnclickListener mYesListener;
    private onNoOnclickListener mNoListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public DetailDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_detail);
        mMsg = (TextView) findViewById(R.id.dialog_msg);
        findViewById(R.id.dialog_yes).setOnClickListener(v -> {
            // With no listener set, a click does nothing and the dialog stays open.
            if (mYesListener != null) {
                mYesListener.onYesClick();
            }
        });
        findViewById(R.id.dialog_no).setOnClickListener(v -> {
            if (mNoListener != null) {
                mNoListener.onNoClick();
            }
        });
    }

    /**
     * Can be called before or after show. The text updates in place.
     */
    public void setMsg(String msg) {
        mMsg.setText(msg);
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        mYesListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        mNoListener = listener;
    }
}
