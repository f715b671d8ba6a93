package com.dorrobex.kahuahua.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DialogsTest extends AppTestCase {

    @Test
    public void buttonsReachTheCallersListenersAndAttestReadsTheEditedFields() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();

        LogDialog log = new LogDialog(activity);
        log.setYesOnclickListener(() -> clicks.add("log yes"));
        log.show();
        log.findViewById(R.id.dialog_yes).performClick();

        SelfDialog self = new SelfDialog(activity, "text");
        self.setNoOnclickListener("取消", () -> clicks.add("self no"));
        Button no = (Button) self.findViewById(R.id.dialog_no);
        no.performClick();
        assertEquals("取消", no.getText().toString());

        AttestDialog attest = new AttestDialog(activity);
        attest.setName("张三");
        ((EditText) attest.findViewById(R.id.dialog_name)).setText("李四");
        attest.setYesOnclickListener(() -> clicks.add("attest yes " + attest.getName()));
        attest.findViewById(R.id.dialog_yes).performClick();

        assertEquals("[log yes, self no, attest yes 李四]", clicks.toString());
    }
}
