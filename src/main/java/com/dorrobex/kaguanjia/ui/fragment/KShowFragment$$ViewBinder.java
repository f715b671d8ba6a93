/*
 * Butter Knife binder that fills the view fields of KShowFragment: bind creates an InnerUnbinder,
 * whose constructor looks up each view by resource id in source and writes it into the target.
 * unbind later sets those same fields back to null. The unbinder keeps the fragment reachable
 * until unbind runs, and a second unbind throws.
 */
package com.dorrobex.kaguanjia.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class KShowFragment$$ViewBinder<T extends KShowFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KShowFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The findRequired variants throw when the id is absent from source, and the quoted field
      // description goes into that error message; the AsType variants also cast to the given
      // class.
      target.abl_bar = finder.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
      target.tl_expand = finder.findRequiredView(source, R.id.tl_expand, "field 'tl_expand'");
      target.tl_pay = finder.findRequiredView(source, R.id.tl_pay, "field 'tl_pay'");
      target.tl_collapse = finder.findRequiredView(source, R.id.tl_collapse, "field 'tl_collapse'");
      target.v_expand_mask = finder.findRequiredView(source, R.id.v_expand_mask, "field 'v_expand_mask'");
      target.v_collapse_mask = finder.findRequiredView(source, R.id.v_collapse_mask, "field 'v_collapse_mask'");
      target.v_pay_mask = finder.findRequiredView(source, R.id.v_pay_mask, "field 'v_pay_mask'");
      // Field name and id differ here (xinCard vs xin_recview), so renaming either side needs
      // matching changes in this line and in unbind.
      target.xinCard = finder.findRequiredViewAsType(source, R.id.xin_recview, "field 'xinCard'", XRecyclerView.class);
      target.collBar = finder.findRequiredViewAsType(source, R.id.coll_bar, "field 'collBar'", CollapsingToolbarLayout.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.btnConnet = finder.findRequiredViewAsType(source, R.id.btn_connet, "field 'btnConnet'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so this check makes a repeated unbind fail instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.abl_bar = null;
      target.tl_expand = null;
      target.tl_pay = null;
      target.tl_collapse = null;
      target.v_expand_mask = null;
      target.v_collapse_mask = null;
      target.v_pay_mask = null;
      target.xinCard = null;
      target.collBar = null;
      target.llBottom = null;
      target.btnConnet = null;

      // Dropping the reference lets the fragment be collected and arms the repeat check above.
      this.target = null;
    }
  }
}
