/*
 * Generated ButterKnife binder for MainHomeFragment, following the same pattern as the card
 * fragment's binder. bind returns an InnerUnbinder that resolves seven views from source into the
 * fragment's fields. unbind nulls those fields again, so the fragment holds no view references
 * once unbinding has run.
 */
package com.dorrobex.kaguanjia.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.view.MonthBillView;
import com.dorrobex.kaguanjia.view.PieChartLine;

public class MainHomeFragment$$ViewBinder<T extends MainHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simplest possible implementation of {@link Unbinder}. */
  protected static class InnerUnbinder<T extends MainHomeFragment> implements Unbinder {
    protected T target;

    /**
     * Lookups run in field order. The first missing id or wrong view type aborts binding, so
     * fields assigned before it stay set and the ones after it stay unset.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rlTop = finder.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
      target.rlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
      target.mMonthBillView = finder.findRequiredViewAsType(source, R.id.month_bill_view, "field 'mMonthBillView'", MonthBillView.class);
      target.mPieChart = finder.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChartLine.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvTop = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
      target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is the bound flag: null means unbind already ran, so calling it twice throws
      // instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlTop = null;
      target.rlBottom = null;
      target.mMonthBillView = null;
      target.mPieChart = null;
      target.tvMoney = null;
      target.tvTop = null;
      target.tvBottom = null;

      this.target = null;
    }
  }
}
