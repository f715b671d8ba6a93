package com.dorrobex.kahuahua.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.dorrobex.kahuahua.R;

/**
 * Lets the user check and correct the name and ID number read from the ID card (dialog_attest).
 * getName and getCode return what the fields hold now. Each button only calls its listener; the
 * caller dismisses the dialog itself.
 */
public class AttestDialog extends Dialog {
    private final EditText mName;
    private final EditText mCode;
    private onYesOnclickListener mYesListener;
    private onNoOnclickListener mNoListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public AttestDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_attest);
        mName = (EditText) findViewById(R.id.dialog_name);
        mCode = (EditText) findViewById(R.id.dialog_code);
        findViewById(R.id.dialog_yes).setOnClickListener(v -> {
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

    public void setName(String name) {
        mName.setText(name);
    }

    public void setCode(String code) {
        mCode.setText(code);
    }

    public String getName() {
        return mName.getText().toString();
    }

    public String getCode() {
        return mCode.getText().toString();
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        mYesListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        mNoListener = listener;
    }
}
