/*
 * Binds KXinActivity's view fields to the views in its layout and sends clicks to its onClick
 * method. bind creates an InnerUnbinder, and that constructor does all the work. It finds each
 * required view by id in source and stores it on the target. For seven clickable views it also
 * attaches a debouncing listener and keeps the view in a private field. unbind reverses this: it
 * nulls every target field, detaches those seven listeners and drops the target, so it can run
 * only once per bind.
 */
package com.dorrobex.kahuahua.ui.kactivity;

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

import com.dorrobex.kahuahua.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kahuahua.R;

// Generated code from Butter Knife. Do not modify!
public class KXinActivity$$ViewBinder<T extends KXinActivity> implements ViewBinder<T> {
  /**
   * Lookup happens at once. When this returns, every bound field on target is set, or a required
   * id was missing and the lookup failed.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KXinActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a second call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener attached below. The other six private View
     * fields follow the same pattern.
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

      // The quoted description names the field, and the method where there is one, for the error
      // raised when the id is absent from source.
      target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_pxin, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
      // Views that also need a listener use findRequiredView and then castView, so the untyped
      // View can be kept for unbind. Fields without a listener use findRequiredViewAsType in one
      // step.
      View view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // DebouncingOnClickListener filters rapid repeat clicks. Every listener here forwards to the
      // same target.onClick, which tells the views apart by id.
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
      // Bound without a listener, unlike flAddChuTop. The activity only switches its visibility.
      target.flAddChuBottom = finder.findRequiredViewAsType(source, R.id.fl_add_chu_bottom, "field 'flAddChuBottom'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onClick'");
      target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
      ivHelpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // btnNext gets no listener. Only btnNextBottom is wired to onClick, and the activity's text
      // watcher shows one or the other.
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

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails here instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these means the target no longer holds references to any bound view.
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

      // Each listener captures target, so the listeners are removed before the stored views are
      // dropped.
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

      // Set last, because the check at the top of unbind tests this null.
      this.target = null;
    }
  }
}
