/*
 * Connects an AddCardActivity to its layout views through ButterKnife. bind returns an
 * InnerUnbinder whose constructor looks up each required view in source, stores it in the
 * activity's fields and attaches a debounced click handler to the back view. unbind later nulls
 * those fields and removes the handler. The unbinder keeps the target and the back view so the two
 * calls stay paired, and it can be unbound only once.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddCardActivity> implements Unbinder {
    protected T target;

    private View flBackView;

    /**
     * The description strings are used only in the error the finder raises when a required view is
     * absent or of the wrong type.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // DebouncingOnClickListener drops clicks that come before the previous one has been handled,
      // so a quick double tap on back reaches onClick once.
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
      T target = this.target;
      // target is set to null at the end of unbind, so a second call stops here instead of
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.addCard = null;
      target.llBottom = null;
      target.rlBottomAdd = null;
      target.btnNull = null;

      // The listener is removed through the kept view reference because target.flBack has just
      // been set to null.
      flBackView.setOnClickListener(null);
      flBackView = null;

      this.target = null;
    }
  }
}
