/*
 * Connects MainHomeFragment's seven view fields to its layout and clears them again. These are two
 * placeholder layouts, both charts and three text views. bind returns an InnerUnbinder whose
 * constructor finds each view by id in source, checks its type and stores it in the matching
 * field. unbind nulls every one of those fields and drops its own target reference.
 */
package com.dorrobex.kahuahua.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.view.MonthBillView;
import com.dorrobex.kahuahua.view.PieChartLine;

public class MainHomeFragment$$ViewBinder<T extends MainHomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainHomeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with the quoted field name if the id is missing or the view has another
      // type.
      target.rlTop = finder.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
      target.rlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
      target.mMonthBillView = finder.findRequiredViewAsType(source, R.id.month_bill_view, "field 'mMonthBillView'", MonthBillView.class);
      target.mPieChart = finder.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChartLine.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvTop = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
      target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is cleared at the end, a repeated unbind throws here instead of running
      // twice.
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
