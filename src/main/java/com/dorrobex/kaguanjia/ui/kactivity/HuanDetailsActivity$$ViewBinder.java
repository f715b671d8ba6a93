/*
 * Connects a HuanDetailsActivity to its layout. bind creates an InnerUnbinder, whose constructor
 * finds the back frame, wires its clicks to the activity's onClick and fills eleven more view
 * fields by id, including the deduction and repayment amount and time views. unbind nulls every
 * field and detaches the back frame's listener, and only the first unbind call succeeds.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;

public class HuanDetailsActivity$$ViewBinder<T extends HuanDetailsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every required lookup runs in the constructor, so a layout missing any of these ids fails at
    // bind time.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HuanDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * The back frame is the only clickable view here, so it is the only reference kept for
     * removing a listener.
     */
    private View flBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string appears in the error raised when fl_back is missing, naming the
      // field and the method that need it.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // The debounced listener drops a repeat click that arrives before the first has been
      // handled.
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
      // These four views are filled later by the activity's network callback, so they must exist
      // in the layout even though initView does not set them.
      target.tvHuanMoney = finder.findRequiredViewAsType(source, R.id.tv_huan_money, "field 'tvHuanMoney'", TextView.class);
      target.tvHuanTime = finder.findRequiredViewAsType(source, R.id.tv_huan_time, "field 'tvHuanTime'", TextView.class);
      target.tvKouMoney = finder.findRequiredViewAsType(source, R.id.tv_kou_money, "field 'tvKouMoney'", TextView.class);
      target.tvKouTime = finder.findRequiredViewAsType(source, R.id.tv_kou_time, "field 'tvKouTime'", TextView.class);
      target.tvStatusdes = finder.findRequiredViewAsType(source, R.id.tv_statusdes, "field 'tvStatusdes'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of the first unbind, so a second call throws here.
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

      // Removing the listener releases the anonymous class that captured target.
      flBackView.setOnClickListener(null);
      flBackView = null;

      this.target = null;
    }
  }
}
