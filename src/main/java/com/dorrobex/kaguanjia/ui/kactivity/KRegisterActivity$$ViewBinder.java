/*
 * Wires KRegisterActivity's views and clicks. bind hands the finder, target and source to
 * InnerUnbinder. Its constructor looks up each view by id, stores it in the target's fields, and
 * attaches a DebouncingOnClickListener that forwards to target.onClick. The five clickable views
 * are also kept privately so that unbind can detach their listeners later. unbind clears the
 * target's fields, the listeners and the target itself, so each binding supports one unbind call.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;

// Generated code from Butter Knife. Do not modify!
public class KRegisterActivity$$ViewBinder<T extends com.dorrobex.kaguanjia.ui.kactivity.KRegisterActivity> implements ViewBinder<T> {
  /**
   * Does all the lookup work eagerly in the InnerUnbinder constructor and returns that object,
   * which the caller keeps in order to release the views later.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dorrobex.kaguanjia.ui.kactivity.KRegisterActivity> implements Unbinder {
    protected T target;

    /**
     * These view fields exist because the target's own fields are cleared in unbind, while the
     * listeners still have to be removed from the same view objects afterwards.
     */
    private View btnSendCodeView;

    private View btnNextView;

    private View flBackView;

    private View llXieYiView;

    private View ivTuCodeView;

    /**
     * Each findRequiredView call fails with the description string when the id is absent from the
     * source, so a layout missing any of these ids stops binding partway through.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // A debouncing listener ignores a second click that arrives before the first one has been
      // handled, so fast double taps reach onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.edtPhone = finder.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_tu_code, "field 'ivTuCode' and method 'onClick'");
      target.ivTuCode = finder.castView(view, R.id.iv_tu_code, "field 'ivTuCode'");
      ivTuCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.edtTuCode = finder.findRequiredViewAsType(source, R.id.edt_tu_code, "field 'edtTuCode'", EditText.class);
      target.edtDuanCode = finder.findRequiredViewAsType(source, R.id.edt_duan_code, "field 'edtDuanCode'", EditText.class);
      target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onClick'");
      target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
      btnSendCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_xieyi, "field 'llXieYi' and method 'onClick'");
      target.llXieYi = finder.castView(view, R.id.ll_xieyi, "field 'llXieYi'");
      llXieYiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mCheckBox = finder.findRequiredViewAsType(source, R.id.cb_box, "field 'mCheckBox'", CheckBox.class);
      // btn_next is bound for its click only; the target has no field for it, so only btnNextView
      // keeps a reference.
      view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
      btnNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call throws instead of dereferencing
      // the cleared views.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.edtPhone = null;
      target.ivTuCode = null;
      target.edtTuCode = null;
      target.edtDuanCode = null;
      target.edtPassword = null;
      target.btnSendCode = null;
      target.llXieYi = null;
      target.mCheckBox = null;

      // Detaching the listeners matters because each anonymous listener captures target and would
      // keep the activity reachable from the views.
      flBackView.setOnClickListener(null);
      flBackView = null;
      ivTuCodeView.setOnClickListener(null);
      ivTuCodeView = null;
      btnSendCodeView.setOnClickListener(null);
      btnSendCodeView = null;
      llXieYiView.setOnClickListener(null);
      llXieYiView = null;
      btnNextView.setOnClickListener(null);
      btnNextView = null;

      this.target = null;
    }
  }
}
