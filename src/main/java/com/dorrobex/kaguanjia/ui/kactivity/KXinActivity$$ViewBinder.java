package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kaguanjia.R;

/**
 * This binds KXinActivity's annotated fields and sends taps on the seven listed views to its
 * onClick.
 */
public class KXinActivity$$ViewBinder<T extends KXinActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * This keeps the target and every view that received a listener, so unbind can clear both.
   */
  protected static class InnerUnbinder<T extends KXinActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these fields holds a view given a click listener. unbind needs it to detach that
     * listener.
     */
    private View view2131230989;

    private View view2131231153;

    private View view2131231159;

    private View view2131231151;

    private View view2131231165;

    private View view2131231155;

    private View view2131231162;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The required lookups throw when the id is missing from the layout. The message names the
      // field and method involved.
      target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_pxin, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      view2131230989 = view;
      // DebouncingOnClickListener drops further taps until its re-enable runnable has run on the
      // main thread. This stops a double tap from calling onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_add_xin, "field 'flAddXin' and method 'onClick'");
      target.flAddXin = finder.castView(view, R.id.fl_add_xin, "field 'flAddXin'");
      view2131231153 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_add_chu_top, "field 'flGenHuanChuTop' and method 'onClick'");
      target.flGenHuanChuTop = finder.castView(view, R.id.fl_add_chu_top, "field 'flGenHuanChuTop'");
      view2131231159 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views that are only read or hidden get no listener and are stored directly.
      target.flGenHuanChuBottom = finder.findRequiredViewAsType(source, R.id.fl_add_chu_bottom, "field 'flGenHuanChuBottom'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onClick'");
      target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
      view2131231151 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // btnNext is bound without a click listener, so tapping it has no effect.
      target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
      view = finder.findRequiredView(source, R.id.btn_next_bottom, "field 'btnNextBottom' and method 'onClick'");
      target.btnNextBottom = finder.castView(view, R.id.btn_next_bottom, "field 'btnNextBottom'");
      view2131231165 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_genhuan_xin, "field 'flGenHuanXin' and method 'onClick'");
      target.flGenHuanXin = finder.castView(view, R.id.fl_genhuan_xin, "field 'flGenHuanXin'");
      view2131231155 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_genhuan_chu, "field 'flGenHuanChu' and method 'onClick'");
      target.flGenHuanChu = finder.castView(view, R.id.fl_genhuan_chu, "field 'flGenHuanChu'");
      view2131231162 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rlTop = finder.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
      target.rlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
      target.tvAdd = finder.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
      target.tvBankCode = finder.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
      target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
      target.ivBankTu = finder.findRequiredViewAsType(source, R.id.iv_bank_tu, "field 'ivBankTu'", ImageView.class);
      target.tvFeNv = finder.findRequiredViewAsType(source, R.id.tv_feinv, "field 'tvFeNv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call always throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPullToRefreshLayout = null;
      target.flBack = null;
      target.flAddXin = null;
      target.flGenHuanChuTop = null;
      target.flGenHuanChuBottom = null;
      target.ivHelp = null;
      target.btnNext = null;
      target.btnNextBottom = null;
      target.flGenHuanXin = null;
      target.flGenHuanChu = null;
      target.rlTop = null;
      target.rlBottom = null;
      target.tvAdd = null;
      target.tvBankCode = null;
      target.tvBankName = null;
      target.ivBankTu = null;
      target.tvFeNv = null;

      // Removing the listeners drops their captured reference to target. Then the views themselves
      // are released.
      view2131230989.setOnClickListener(null);
      view2131230989 = null;
      view2131231153.setOnClickListener(null);
      view2131231153 = null;
      view2131231159.setOnClickListener(null);
      view2131231159 = null;
      view2131231151.setOnClickListener(null);
      view2131231151 = null;
      view2131231165.setOnClickListener(null);
      view2131231165 = null;
      view2131231155.setOnClickListener(null);
      view2131231155 = null;
      view2131231162.setOnClickListener(null);
      view2131231162 = null;

      this.target = null;
    }
  }
}
