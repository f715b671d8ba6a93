/*
 * Looks up HuanDetailsActivity's views by resource id in a source through a Finder and assigns
 * each one to the matching field on the target. Only the back frame is clickable, and its clicks
 * are forwarded to the target's onClick. bind returns an InnerUnbinder that does all lookups in
 * its constructor. unbind later clears the twelve fields and detaches the single listener, and it
 * may be called only once.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;

public class HuanDetailsActivity$$ViewBinder<T extends HuanDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HuanDetailsActivity> implements Unbinder {
    protected T target;

    private View flBackView;

    /**
     * Every lookup here is required: an id missing from the source is reported together with the
     * quoted field description, so the layout must contain all twelve ids.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      // The view is kept apart from target.flBack so that unbind can remove its listener after the
      // field is nulled.
      flBackView = view;
      // The debouncing listener ignores clicks that arrive in quick succession, so a repeated tap
      // on back calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
      target.ivBank = finder.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      // The four repayment and deduction views are filled later, from the network response, but
      // they are still bound here together with the rest.
      target.tvHuanMoney = finder.findRequiredViewAsType(source, R.id.tv_huan_money, "field 'tvHuanMoney'", TextView.class);
      target.tvHuanTime = finder.findRequiredViewAsType(source, R.id.tv_huan_time, "field 'tvHuanTime'", TextView.class);
      target.tvKouMoney = finder.findRequiredViewAsType(source, R.id.tv_kou_money, "field 'tvKouMoney'", TextView.class);
      target.tvKouTime = finder.findRequiredViewAsType(source, R.id.tv_kou_time, "field 'tvKouTime'", TextView.class);
      target.tvStatusdes = finder.findRequiredViewAsType(source, R.id.tv_statusdes, "field 'tvStatusdes'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null as the final step, so any repeat call to unbind stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvNo = null;
      target.tvName = null;
      target.tvCode = null;
      target.ivBank = null;
      target.tvTime = null;
      target.tvMoney = null;
      target.tvHuanMoney = null;
      target.tvHuanTime = null;
      target.tvKouMoney = null;
      target.tvKouTime = null;
      target.tvStatusdes = null;

      // Detaching the listener stops the view from keeping the activity alive through the
      // anonymous listener.
      flBackView.setOnClickListener(null);
      flBackView = null;

      this.target = null;
    }
  }
}
