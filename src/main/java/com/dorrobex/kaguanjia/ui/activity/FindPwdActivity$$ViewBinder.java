/*
 * Connects FindPwdActivity to its layout: the constructor looks up seven views by id and stores
 * each in the matching activity field. Clicks on the back, next, image-captcha and send-code views
 * are routed to the activity's OnClick. InnerUnbinder keeps those four clickable views so unbind
 * can detach their listeners, and because unbind nulls the target, it can run only once.
 */
package com.dorrobex.kaguanjia.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens in the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FindPwdActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only for views that get a click listener, so unbind can remove that listener after the
     * activity field is cleared.
     */
    private View btnBackView;

    private View ivMacodeView;

    private View btnNextView;

    private View btnSendCodeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description text only feeds the error raised when the id is missing from the layout,
      // so a layout without this id fails at bind time.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      btnBackView = view;
      // All four listeners forward the clicked View to the same OnClick, which must tell them
      // apart by id; the debouncing wrapper keeps a quick burst of taps from reaching it
      // repeatedly.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'OnClick'");
      target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
      btnNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      // Input fields get no listener, so no extra view reference is kept for them.
      target.edtPhone = finder.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
      target.edtMa = finder.findRequiredViewAsType(source, R.id.edt_ma, "field 'edtMa'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_macode, "field 'ivMa' and method 'OnClick'");
      target.ivMa = finder.castView(view, R.id.iv_macode, "field 'ivMa'");
      ivMacodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.edtCode = finder.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'OnClick'");
      target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
      btnSendCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.btnNext = null;
      target.edtPhone = null;
      target.edtMa = null;
      target.ivMa = null;
      target.edtCode = null;
      target.btnSendCode = null;

      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnNextView.setOnClickListener(null);
      btnNextView = null;
      ivMacodeView.setOnClickListener(null);
      ivMacodeView = null;
      btnSendCodeView.setOnClickListener(null);
      btnSendCodeView = null;

      this.target = null;
    }
  }
}
