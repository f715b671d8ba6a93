/*
 * Connects KXinFragment's four view fields to its layout and later clears them. bind passes the
 * work to an InnerUnbinder. Its constructor looks up each view by id in source, casts it to the
 * field's type and assigns it. unbind then sets those same fields to null.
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

public class KXinFragment$$ViewBinder<T extends KXinFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KXinFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // If the id is missing or the view has another type, this lookup fails, and the quoted text
      // names the field in that error.
      target.xinCard = finder.findRequiredViewAsType(source, R.id.xin_recview, "field 'xinCard'", XRecyclerView.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.rlBottomAdd = finder.findRequiredViewAsType(source, R.id.rl_bottom_add, "field 'rlBottomAdd'", RelativeLayout.class);
      target.btnNull = finder.findRequiredViewAsType(source, R.id.btn_null, "field 'btnNull'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xinCard = null;
      target.llBottom = null;
      target.rlBottomAdd = null;
      target.btnNull = null;

      this.target = null;
    }
  }
}
