/*
 * Connects a HuanDetailActivity to its layout. bind creates an InnerUnbinder, whose constructor
 * looks up each required view by id, stores it in the activity's fields, and sends clicks on the
 * back frame and the btn_quxiao button to the activity's onClick. unbind later nulls those fields
 * and detaches both click listeners, so one binding can be cleared only once.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;

public class HuanDetailActivity$$ViewBinder<T extends HuanDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the constructor, so a view that is missing from the layout fails
    // here rather than later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HuanDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.flBack so that unbind can still detach its listener after the
     * target's fields have been nulled.
     */
    private View flBackView;

    private View btnQuxiaoView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the method that need this id, and it is
      // used in the error raised when the view is absent.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // DebouncingOnClickListener ignores a second click that arrives before the first has
      // finished, so a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Both clickable views share one handler, and the activity tells them apart by view id.
      view = finder.findRequiredView(source, R.id.btn_quxiao, "field 'btnQuxiao' and method 'onClick'");
      target.btnQuxiao = finder.castView(view, R.id.btn_quxiao, "field 'btnQuxiao'");
      btnQuxiaoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These views need only a field, so the typed lookup finds and casts them in one step
      // without keeping an extra reference.
      target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
      target.ivBank = finder.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvStatusdes = finder.findRequiredViewAsType(source, R.id.tv_statusdes, "field 'tvStatusdes'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails here because the first call set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.btnQuxiao = null;
      target.tvNo = null;
      target.tvName = null;
      target.tvCode = null;
      target.ivBank = null;
      target.tvTime = null;
      target.tvMoney = null;
      target.tvStatusdes = null;

      // The anonymous listeners capture target, so removing them stops the views from keeping the
      // activity reachable.
      flBackView.setOnClickListener(null);
      flBackView = null;
      btnQuxiaoView.setOnClickListener(null);
      btnQuxiaoView = null;

      this.target = null;
    }
  }
}
