/*
 * Links the reconfirm screen's views to its fields, sends taps on the back and next buttons to its
 * OnClick method, and removes those links again. bind returns an InnerUnbinder. Its constructor
 * looks up each required view in source, assigns it to the target, and keeps the two clickable
 * views so that unbind can detach their listeners. unbind works once per bind; a second call
 * throws.
 */
package com.dorrobex.kaguanjia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;

public class IReconfrimActivity$$ViewBinder<T extends com.dorrobex.kaguanjia.ui.activity.IReconfrimActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dorrobex.kaguanjia.ui.activity.IReconfrimActivity> implements Unbinder {
    protected T target;

    private View btnBackView;

    private View btnNextView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is missing from source; the description string names
      // the field and method so that the error points at them.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      // The view is kept here because unbind clears the target fields before it removes the
      // listener.
      btnBackView = view;
      // The debouncing listener ignores further taps until the current click has been handled on
      // the main thread, so a double tap on next does not post the signing step twice.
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
      // These four views only display text, so they get no listener and no saved reference.
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_jkje, "field 'tvMoney'", TextView.class);
      target.tvDay = finder.findRequiredViewAsType(source, R.id.tv_jkqx, "field 'tvDay'", TextView.class);
      target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_dzje, "field 'tvCost'", TextView.class);
      target.tvBecome = finder.findRequiredViewAsType(source, R.id.tv_dqhk, "field 'tvBecome'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call is rejected instead of
      // dereferencing views that were cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.btnNext = null;
      target.tvMoney = null;
      target.tvDay = null;
      target.tvCost = null;
      target.tvBecome = null;

      // Removing the listeners stops the views from keeping the anonymous listeners, and through
      // them the target, reachable.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnNextView.setOnClickListener(null);
      btnNextView = null;

      this.target = null;
    }
  }
}
