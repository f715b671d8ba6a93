/*
 * Butter Knife binding for the registration screen: bind hands the activity to InnerUnbinder,
 * whose constructor looks up every annotated view in the source by id and stores it in the
 * matching field of RegisterActivity. Six of those views also get a debouncing click listener that
 * forwards to target.OnClick. unbind later reverses all of this: it clears the activity's fields,
 * detaches the listeners through views it kept for that purpose, and then refuses a second call.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // A new unbinder is made per bind call, so each binding can be released independently through
    // the returned Unbinder.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled as the last step of unbind; a null value here is what
     * marks the bindings as already cleared.
     */
    protected T target;

    /**
     * This and the next five fields keep their own references to the clickable views, so unbind
     * can still detach listeners after it has nulled the activity's fields.
     */
    private View btnBackView;

    private View btnBacksView;

    private View btnRegisterView;

    private View ivMaView;

    private View btnSendCodeView;

    private View checkboxBanddingView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails, using the description text, when the layout has no view with this
      // id; castView then converts it to the declared field type, RelativeLayout here.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      btnBackView = view;
      // All six listeners call the same OnClick, which tells the buttons apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_backs, "field 'btnBacks' and method 'OnClick'");
      target.btnBacks = finder.castView(view, R.id.btn_backs, "field 'btnBacks'");
      btnBacksView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'OnClick'");
      target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
      btnRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      // Views without click handling are fetched and cast in a single call, and no View reference
      // is kept because there is nothing to detach later.
      target.edtPhone = finder.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
      target.edtCode = finder.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
      target.edtMa = finder.findRequiredViewAsType(source, R.id.edt_ma, "field 'edtMa'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_ma, "field 'IvMa' and method 'OnClick'");
      target.IvMa = finder.castView(view, R.id.iv_ma, "field 'IvMa'");
      ivMaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'OnClick'");
      target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
      btnSendCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.rlDing = finder.findRequiredViewAsType(source, R.id.rl_ding, "field 'rlDing'", RelativeLayout.class);
      // The checkbox gets a click listener too, so one tap both toggles it and reaches OnClick.
      view = finder.findRequiredView(source, R.id.checkbox_bandding, "field 'mCheckBox' and method 'OnClick'");
      target.mCheckBox = finder.castView(view, R.id.checkbox_bandding, "field 'mCheckBox'");
      checkboxBanddingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here instead of failing on the already-nulled view fields
      // below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.btnBacks = null;
      target.btnRegister = null;
      target.edtPhone = null;
      target.edtCode = null;
      target.edtMa = null;
      target.IvMa = null;
      target.edtPassword = null;
      target.btnSendCode = null;
      target.rlDing = null;
      target.mCheckBox = null;

      // Detaching each listener keeps a late tap from calling OnClick on an activity whose fields
      // are already null.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnBacksView.setOnClickListener(null);
      btnBacksView = null;
      btnRegisterView.setOnClickListener(null);
      btnRegisterView = null;
      ivMaView.setOnClickListener(null);
      ivMaView = null;
      btnSendCodeView.setOnClickListener(null);
      btnSendCodeView = null;
      checkboxBanddingView.setOnClickListener(null);
      checkboxBanddingView = null;

      // Clearing the target last is what makes the guard above trip on any later call.
      this.target = null;
    }
  }
}
