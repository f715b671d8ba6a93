/*
 * Binds ShouDetailActivity's annotated fields, the back frame and seven text views, to views found
 * in source, and routes back-frame clicks to the activity's onClick. bind returns an InnerUnbinder
 * whose constructor performs every lookup and keeps the back view. unbind nulls the fields,
 * removes that listener and clears target.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;

public class ShouDetailActivity$$ViewBinder<T extends com.dorrobex.kahuahua.ui.kactivity.ShouDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dorrobex.kahuahua.ui.kactivity.ShouDetailActivity> implements Unbinder {
    protected T target;

    private View flBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing fl_back makes findRequiredView fail with the quoted description, so the
      // activity's layout must contain every id bound here.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // The debouncing listener drops a repeat click that arrives before the first one is handled.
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
      // unbind clears target at its end, so calling it twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvNo = null;
      target.tvName = null;
      target.tvShouMoney = null;
      target.tvDaoMoney = null;
      target.tvShouCode = null;
      target.tvDaoCode = null;
      target.tvTime = null;

      // flBackView is kept for this step because target.flBack is already null by now.
      flBackView.setOnClickListener(null);
      flBackView = null;
      this.target = null;
    }
  }
}
