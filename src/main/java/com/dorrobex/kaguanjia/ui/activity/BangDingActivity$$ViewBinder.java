/*
 * Wires a BangDingActivity to its layout: each annotated field receives the view found by resource
 * id, and the back button, commit button and agreement checkbox get click listeners that forward
 * to the activity's OnClick. bind hands the work to InnerUnbinder, whose constructor does the
 * lookups and keeps the three clickable views so that unbind can later null the fields, detach
 * those listeners and drop the target, which it allows only once.
 */
package com.dorrobex.kaguanjia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class BangDingActivity$$ViewBinder<T extends com.dorrobex.kaguanjia.ui.activity.BangDingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between binding and unbinding; a null target marks
   * the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.dorrobex.kaguanjia.ui.activity.BangDingActivity> implements Unbinder {
    protected T target;

    private View btnBackView;

    private View btnCommitView;

    private View checkboxBanddingView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing id or a view of another type makes the lookup fail with the quoted field
      // description, so binding stops at the first mismatch.
      target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_bank, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
      // Each clickable view is looked up once and used both for its field and for its listener;
      // OnClick then tells them apart by view id.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      btnBackView = view;
      // The debouncing listener damps rapid repeat taps before forwarding the click to the
      // activity.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnNext' and method 'OnClick'");
      target.btnNext = finder.castView(view, R.id.btn_commit, "field 'btnNext'");
      btnCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.tvBankCode = finder.findRequiredViewAsType(source, R.id.tv_bankCode, "field 'tvBankCode'", TextView.class);
      target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
      target.tvWeihao = finder.findRequiredViewAsType(source, R.id.tv_weihao, "field 'tvWeihao'", TextView.class);
      target.ivBank = finder.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
      target.rlBank = finder.findRequiredViewAsType(source, R.id.rl_ding, "field 'rlBank'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.checkbox_bandding, "field 'mCheckBox' and method 'OnClick'");
      target.mCheckBox = finder.castView(view, R.id.checkbox_bandding, "field 'mCheckBox'");
      checkboxBanddingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so the owner must call unbind at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPullToRefreshLayout = null;
      target.btnBack = null;
      target.btnNext = null;
      target.tvBankCode = null;
      target.tvText = null;
      target.tvWeihao = null;
      target.ivBank = null;
      target.rlBank = null;
      target.mCheckBox = null;

      // The listeners capture the target, so they are detached before the view references are
      // dropped.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnCommitView.setOnClickListener(null);
      btnCommitView = null;
      checkboxBanddingView.setOnClickListener(null);
      checkboxBanddingView = null;

      this.target = null;
    }
  }
}
