/*
 * Connects the views in a KXinActivity layout to that activity's fields, sends taps on them to its
 * onClick, and undoes all of this on unbind. bind creates an InnerUnbinder. Its constructor finds
 * each view by resource id inside source and assigns it to the matching target field. Seven of
 * those views also get a DebouncingOnClickListener that forwards to target.onClick. The seven are
 * kept in private fields so unbind can remove their listeners after it nulls the target's fields.
 * The unbinder holds the target until unbind, and unbind may run only once.
 */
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

public class KXinActivity$$ViewBinder<T extends KXinActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder is the only object here that keeps the listener views, so a caller that
   * wants the bindings undone must keep it and call unbind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the views that have listeners, from construction until unbind. A null
   * target means the bindings have already been cleared.
   */
  protected static class InnerUnbinder<T extends KXinActivity> implements Unbinder {
    protected T target;

    /**
     * The seven View fields below hold the views that received listeners, so unbind can still
     * reach them after it has nulled the target's own fields.
     */
    private View flBackView;

    private View flAddXinView;

    private View flAddChuTopView;

    private View ivHelpView;

    private View btnNextBottomView;

    private View flGenHuanXinView;

    private View flGenHuanChuView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // view is reused for each clickable lookup: it is fetched untyped once, cast into the target
      // field, saved in a private field, and then given its listener.
      View view;
      // The findRequired calls need the id to exist in source. When it is absent, the description
      // string names the field in the failure.
      target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_pxin, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // Each of the seven listeners calls the same target.onClick, which chooses the action by
      // view id. Debouncing drops a tap that arrives while an earlier tap is still being
      // debounced.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_add_xin, "field 'flAddXin' and method 'onClick'");
      target.flAddXin = finder.castView(view, R.id.fl_add_xin, "field 'flAddXin'");
      flAddXinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_add_chu_top, "field 'flAddChuTop' and method 'onClick'");
      target.flAddChuTop = finder.castView(view, R.id.fl_add_chu_top, "field 'flAddChuTop'");
      flAddChuTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // flAddChuBottom, btnNext and the views bound after flGenHuanChu only get their field set
      // and no listener, so unbind has nothing to detach for them.
      target.flAddChuBottom = finder.findRequiredViewAsType(source, R.id.fl_add_chu_bottom, "field 'flAddChuBottom'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onClick'");
      target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
      ivHelpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
      view = finder.findRequiredView(source, R.id.btn_next_bottom, "field 'btnNextBottom' and method 'onClick'");
      target.btnNextBottom = finder.castView(view, R.id.btn_next_bottom, "field 'btnNextBottom'");
      btnNextBottomView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_genhuan_xin, "field 'flGenHuanXin' and method 'onClick'");
      target.flGenHuanXin = finder.castView(view, R.id.fl_genhuan_xin, "field 'flGenHuanXin'");
      flGenHuanXinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_genhuan_chu, "field 'flGenHuanChu' and method 'onClick'");
      target.flGenHuanChu = finder.castView(view, R.id.fl_genhuan_chu, "field 'flGenHuanChu'");
      flGenHuanChuView = view;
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

    /**
     * Runs in three steps: the target fields are nulled, the listeners on the saved views are
     * removed, and then target is dropped, which marks this unbinder as used.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call finds target null and throws before it touches views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPullToRefreshLayout = null;
      target.flBack = null;
      target.flAddXin = null;
      target.flAddChuTop = null;
      target.flAddChuBottom = null;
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

      // Removing each listener matters because the anonymous listeners capture target. Left in
      // place, they would keep the activity reachable through its views.
      flBackView.setOnClickListener(null);
      flBackView = null;
      flAddXinView.setOnClickListener(null);
      flAddXinView = null;
      flAddChuTopView.setOnClickListener(null);
      flAddChuTopView = null;
      ivHelpView.setOnClickListener(null);
      ivHelpView = null;
      btnNextBottomView.setOnClickListener(null);
      btnNextBottomView = null;
      flGenHuanXinView.setOnClickListener(null);
      flGenHuanXinView = null;
      flGenHuanChuView.setOnClickListener(null);
      flGenHuanChuView = null;

      this.target = null;
    }
  }
}
