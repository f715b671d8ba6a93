/*
 * A one-button notice whose view is built entirely in the constructor. The click handler reads the
 * listener field when clicked, so the listener can be set before or after show.
 */
package com.dorrobex.kahuahua.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;

/**
 * A notice with one 确定 button (dialog_log). The button only calls the listener; the caller
 * dismisses the dialog itself.
 */
public class LogDialog extends Dialog {
    private final TextView mMsg;
    private onYesOnclickListener mYesListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public LogDialog(Context context) {
        super(context);
        // Must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_log);
        mMsg = (TextView) findViewById(R.id.dialog_msg);
        findViewById(R.id.dialog_yes).setOnClickListener(v -> {
            // With no listener set, the button does nothing and the dialog stays open.
            if (mYesListener != null) {
                mYesListener.onYesClick();
            }
        });
    }

    public void setMsg(String msg) {
        mMsg.setText(msg);
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        mYesListener = listener;
    }
}
