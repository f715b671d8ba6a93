/*
 * Binds the views of AddCardActivity's layout into the activity's fields and routes back-button
 * clicks to its onClick, then clears the fields and listener again on unbind.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddCardActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener after the activity's field has been
     * nulled.
     */
    private View flBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is missing from the layout; the description string
      // names the field and method in that failure message.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.<FrameLayout>castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // ButterKnife's debouncing listener forwards the click to target.onClick, so the activity's
      // switch on view id handles it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.addCard = finder.findRequiredViewAsType(source, R.id.addcard_recview, "field 'addCard'", XRecyclerView.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.rlBottomAdd = finder.findRequiredViewAsType(source, R.id.rl_bottom_add, "field 'rlBottomAdd'", RelativeLayout.class);
      target.btnNull = finder.findRequiredViewAsType(source, R.id.btn_null, "field 'btnNull'", Button.class);
    }

    @Override
    public void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;

      target.flBack = null;
      target.addCard = null;
      target.llBottom = null;
      target.rlBottomAdd = null;
      target.btnNull = null;

      flBackView.setOnClickListener(null);
      flBackView = null;

      // Nulling target marks this binder as spent for the check above.
      this.target = null;
    }
  }
}
