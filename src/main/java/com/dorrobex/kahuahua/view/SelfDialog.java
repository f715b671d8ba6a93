/*
 * Shows a two-button question built from dialog_self. The constructor inflates the layout, finds
 * the title, message and both buttons, and sets the message. Each button looks up its stored
 * listener when clicked, so a listener set after show still takes effect. Each listener setter
 * also sets that button's text.
 */
package com.dorrobex.kahuahua.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;

/**
 * A titled question whose two buttons take their words from the caller (dialog_self). Each
 * button only calls its listener; the caller dismisses the dialog itself.
 */
public class SelfDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mMsg;
    private final Button mYes;
    private final Button mNo;
    private onYesOnclickListener mYesListener;
    private onNoOnclickListener mNoListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    /** msg is the message shown until setMsg replaces it. */
    public SelfDialog(Context context, String msg) {
        super(context);
        // Android accepts window features only before content is set, so this must come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self);
        mTitle = (TextView) findViewById(R.id.dialog_title);
        mMsg = (TextView) findViewById(R.id.dialog_msg);
        mYes = (Button) findViewById(R.id.dialog_yes);
        mNo = (Button) findViewById(R.id.dialog_no);
        mMsg.setText(msg);
        // If no listener has been set, a click does nothing.
        mYes.setOnClickListener(v -> {
            if (mYesListener != null) {
                mYesListener.onYesClick();
            }
        });
        mNo.setOnClickListener(v -> {
            if (mNoListener != null) {
                mNoListener.onNoClick();
            }
        });
    }

    /**
     * A String argument selects this overload, which fills the layout's title text; the window
     * title bar was removed above.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMsg(String msg) {
        mMsg.setText(msg);
    }

    public void setYesOnclickListener(String label, onYesOnclickListener listener) {
        mYes.setText(label);
        mYesListener = listener;
    }

    public void setNoOnclickListener(String label, onNoOnclickListener listener) {
        mNo.setText(label);
        mNoListener = listener;
    }
}
