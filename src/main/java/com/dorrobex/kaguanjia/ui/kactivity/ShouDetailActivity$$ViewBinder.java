/*
 * Butter Knife binder for ShouDetailActivity. bind returns an InnerUnbinder that, on construction,
 * finds each required view in source, assigns it to the target's matching field and routes
 * back-button clicks to target.onClick. unbind clears those fields and the listener so the
 * activity's views can be released.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;

public class ShouDetailActivity$$ViewBinder<T extends com.dorrobex.kaguanjia.ui.kactivity.ShouDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dorrobex.kaguanjia.ui.kactivity.ShouDetailActivity> implements Unbinder {
    protected T target;

    private View flBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The back view is held separately from target.flBack because unbind nulls the field first
      // and still needs the view to remove its click listener.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // Clicks go through DebouncingOnClickListener, which ignores a click arriving before the
      // last one has been dispatched.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvShouMoney = finder.findRequiredViewAsType(source, R.id.tv_shou_money, "field 'tvShouMoney'", TextView.class);
      target.tvDaoMoney = finder.findRequiredViewAsType(source, R.id.tv_dao_money, "field 'tvDaoMoney'", TextView.class);
      target.tvShouCode = finder.findRequiredViewAsType(source, R.id.tv_shou_code, "field 'tvShouCode'", TextView.class);
      target.tvDaoCode = finder.findRequiredViewAsType(source, R.id.tv_dao_code, "field 'tvDaoCode'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is nulled at the end of unbind, so calling unbind
      // twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvNo = null;
      target.tvName = null;
      target.tvShouMoney = null;
      target.tvDaoMoney = null;
      target.tvShouCode = null;
      target.tvDaoCode = null;
      target.tvTime = null;

      flBackView.setOnClickListener(null);
      flBackView = null;

      this.target = null;
    }
  }
}
