/*
 * Binds VipActivity's views into its fields by resource id through ButterKnife's Finder, and
 * routes clicks on six of them (back, records, confirm, the two package cards and the help icon)
 * to the activity's single onClick. bind creates an InnerUnbinder whose constructor does every
 * lookup and attaches every listener at once. The unbinder keeps its own references to the six
 * clickable views, so unbind can detach their listeners after the activity's fields have been
 * nulled. unbind may be called only once, because a second call throws.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kaguanjia.R;

public class VipActivity$$ViewBinder<T extends VipActivity> implements ViewBinder<T> {
  /**
   * The caller must keep the returned Unbinder, because calling unbind on it is the only way these
   * bindings and listeners are released.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind; a null target is how the unbinder marks itself as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends VipActivity> implements Unbinder {
    protected T target;

    /**
     * This field and the five like it keep the clickable views apart from the activity's fields,
     * so unbind can still reach them to remove listeners after those fields are set to null.
     */
    private View flBackView;

    private View flJiluView;

    private View tvQurenView;

    private View llTopView;

    private View llBottomView;

    private View flWenView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with an error naming the quoted field when the id is missing
      // from the layout or the view has the wrong type, so a layout change shows up at bind time
      // rather than later as a null field.
      target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.vip_idcard, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // A debouncing listener drops a second click that arrives before the first has been handled,
      // so a quick double tap does not run onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six listeners call the same method, and the activity tells them apart by the
          // clicked view's id.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_jilu, "field 'flJilu' and method 'onClick'");
      target.flJilu = finder.castView(view, R.id.fl_jilu, "field 'flJilu'");
      flJiluView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_quren, "field 'tvQuren' and method 'onClick'");
      target.tvQuren = finder.castView(view, R.id.tv_quren, "field 'tvQuren'");
      tvQurenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
      target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
      llTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
      target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
      llBottomView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These ten text views only show data, so they get no listener and no saved view reference.
      target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
      target.tvOneA = finder.findRequiredViewAsType(source, R.id.tv_one_a, "field 'tvOneA'", TextView.class);
      target.tvOneB = finder.findRequiredViewAsType(source, R.id.tv_one_b, "field 'tvOneB'", TextView.class);
      target.tvOneMoney = finder.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tvOneMoney'", TextView.class);
      target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
      target.tvTwoA = finder.findRequiredViewAsType(source, R.id.tv_two_a, "field 'tvTwoA'", TextView.class);
      target.tvTwoB = finder.findRequiredViewAsType(source, R.id.tv_two_b, "field 'tvTwoB'", TextView.class);
      target.tvTwoMoney = finder.findRequiredViewAsType(source, R.id.tv_two_money, "field 'tvTwoMoney'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.fl_wen, "field 'flWen' and method 'onClick'");
      target.flWen = finder.castView(view, R.id.fl_wen, "field 'flWen'");
      flWenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise dereference views that were already
      // set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields releases the views, so any later use of them in the activity throws a
      // NullPointerException instead of touching a dead layout.
      target.mPullToRefreshLayout = null;
      target.flBack = null;
      target.flJilu = null;
      target.tvQuren = null;
      target.llTop = null;
      target.llBottom = null;
      target.tvOne = null;
      target.tvOneA = null;
      target.tvOneB = null;
      target.tvOneMoney = null;
      target.tvTwo = null;
      target.tvTwoA = null;
      target.tvTwoB = null;
      target.tvTwoMoney = null;
      target.tvMoney = null;
      target.tvTitle = null;
      target.flWen = null;

      // Listeners are removed because each anonymous listener captures the target, and leaving one
      // attached would keep the activity reachable from the view.
      flBackView.setOnClickListener(null);
      flBackView = null;
      flJiluView.setOnClickListener(null);
      flJiluView = null;
      tvQurenView.setOnClickListener(null);
      tvQurenView = null;
      llTopView.setOnClickListener(null);
      llTopView = null;
      llBottomView.setOnClickListener(null);
      llBottomView = null;
      flWenView.setOnClickListener(null);
      flWenView = null;

      // Cleared last, so the guard above only trips once every other reference has been released.
      this.target = null;
    }
  }
}
