/*
 * Generated ButterKnife binder for KXinFragment. bind wraps the target in an InnerUnbinder. Its
 * constructor looks up four views by id in source and stores them in the fragment's fields, and
 * unbind later sets those same fields back to null.
 */
package com.dorrobex.kaguanjia.ui.fragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class KXinFragment$$ViewBinder<T extends KXinFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simplest possible implementation of {@link Unbinder}. */
  protected static class InnerUnbinder<T extends KXinFragment> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call fails if its id is missing or the view has another type.
     * The quoted field name goes into that error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.xinCard = finder.findRequiredViewAsType(source, R.id.xin_recview, "field 'xinCard'", XRecyclerView.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.rlBottomAdd = finder.findRequiredViewAsType(source, R.id.rl_bottom_add, "field 'rlBottomAdd'", RelativeLayout.class);
      target.btnNull = finder.findRequiredViewAsType(source, R.id.btn_null, "field 'btnNull'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: the first unbind clears it, so a second call throws here
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xinCard = null;
      target.llBottom = null;
      target.rlBottomAdd = null;
      target.btnNull = null;

      this.target = null;
    }
  }
}
