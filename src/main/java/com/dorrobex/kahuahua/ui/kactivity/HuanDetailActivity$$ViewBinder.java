/*
 * Looks up HuanDetailActivity's views by resource id in a source through a Finder and stores each
 * one in the matching field of the target activity. Clicks on the back frame and on btnQuxiao are
 * sent to the target's onClick. bind creates an InnerUnbinder, and its constructor does every
 * lookup at once. unbind reverses this by clearing the target's fields and detaching both click
 * listeners, and it may run only once per binder.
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

public class HuanDetailActivity$$ViewBinder<T extends HuanDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HuanDetailActivity> implements Unbinder {
    protected T target;

    private View flBackView;

    private View btnQuxiaoView;

    /**
     * Each findRequiredView or findRequiredViewAsType call reports the quoted description when its
     * id can't be found in the source, so the layout needs all nine ids.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      // The raw view is kept separately from the cast field so that unbind can still remove its
      // listener after the target field is cleared.
      flBackView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
      // tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_quxiao, "field 'btnQuxiao' and method 'onClick'");
      target.btnQuxiao = finder.castView(view, R.id.btn_quxiao, "field 'btnQuxiao'");
      btnQuxiaoView = view;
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
      target.tvStatusdes = finder.findRequiredViewAsType(source, R.id.tv_statusdes, "field 'tvStatusdes'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The last step below sets target to null, so a second unbind call fails here instead of
      // touching views that are already cleared.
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

      // Removing the listeners stops the views from holding the activity through the anonymous
      // listener classes.
      flBackView.setOnClickListener(null);
      flBackView = null;
      btnQuxiaoView.setOnClickListener(null);
      btnQuxiaoView = null;

      this.target = null;
    }
  }
}
