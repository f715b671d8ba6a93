/*
 * Binds IReconfrimActivity's view fields and click handling to views found through a Finder, and
 * later undoes that binding. bind creates an InnerUnbinder. Its constructor looks up each required
 * view by id, stores it in the matching target field, and sends clicks on the back and next views
 * to the target's OnClick. unbind clears those fields and listeners, and it can run only once per
 * binder.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;

public class IReconfrimActivity$$ViewBinder<T extends IReconfrimActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two clickable views, so unbind can still detach their listeners after
   * it has nulled the target's fields.
   */
  protected static class InnerUnbinder<T extends IReconfrimActivity> implements Unbinder {
    protected T target;

    private View btnBackView;

    private View btnNextView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the method, so a failed lookup reports
      // which binding needed this id.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      btnBackView = view;
      // Clicks go through DebouncingOnClickListener, which guards against rapid repeat clicks
      // before they reach OnClick.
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
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_jkje, "field 'tvMoney'", TextView.class);
      target.tvDay = finder.findRequiredViewAsType(source, R.id.tv_jkqx, "field 'tvDay'", TextView.class);
      target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_dzje, "field 'tvCost'", TextView.class);
      target.tvBecome = finder.findRequiredViewAsType(source, R.id.tv_dqhk, "field 'tvBecome'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.btnNext = null;
      target.tvMoney = null;
      target.tvDay = null;
      target.tvCost = null;
      target.tvBecome = null;

      // Listeners are removed through the views saved here, because the target's fields were
      // nulled just above.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnNextView.setOnClickListener(null);
      btnNextView = null;

      this.target = null;
    }
  }
}
