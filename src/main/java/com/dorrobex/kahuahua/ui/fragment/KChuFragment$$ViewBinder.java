/*
 * Binds the four @BindView fields of a KChuFragment to views found by id in a source, and later
 * clears them. bind returns an InnerUnbinder that does the lookups in its constructor and keeps
 * the target, so unbind can null the same fields. Calling unbind a second time throws.
 */
package com.dorrobex.kahuahua.ui.fragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class KChuFragment$$ViewBinder<T extends KChuFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KChuFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is missing or the view has a different type, and the quoted
      // field name goes into that error message.
      target.chuCard = finder.findRequiredViewAsType(source, R.id.chu_recview, "field 'chuCard'", XRecyclerView.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.rlBottomAdd = finder.findRequiredViewAsType(source, R.id.rl_bottom_add, "field 'rlBottomAdd'", RelativeLayout.class);
      target.btnNull = finder.findRequiredViewAsType(source, R.id.btn_null, "field 'btnNull'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.chuCard = null;
      target.llBottom = null;
      target.rlBottomAdd = null;
      target.btnNull = null;

      // Clearing the target is what makes a repeated unbind reach the exception above.
      this.target = null;
    }
  }
}
