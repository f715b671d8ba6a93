/*
 * Binds NoteCardActivity's views for Butter Knife. bind hands back an InnerUnbinder whose
 * constructor looks up each view by id in source, stores it in the matching field of the target,
 * and wires the back button to the target's onClick. unbind reverses that work and can run once
 * per binding.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NoteCardActivity$$ViewBinder<T extends com.dorrobex.kaguanjia.ui.kactivity.NoteCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dorrobex.kaguanjia.ui.kactivity.NoteCardActivity> implements Unbinder {
    protected T target;

    private View flBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from source, and the description string names
      // the field and method in that error. The raw view is also kept in flBackView so unbind can
      // detach its listener after the field is cleared.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // DebouncingOnClickListener drops clicks that arrive before the previous one has been
      // handled, so a double tap on back reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.noteCard = finder.findRequiredViewAsType(source, R.id.notecard_recview, "field 'noteCard'", XRecyclerView.class);
      target.ivBank = finder.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.btnNull = finder.findRequiredViewAsType(source, R.id.btn_null, "field 'btnNull'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here instead of touching fields that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.noteCard = null;
      target.ivBank = null;
      target.tvName = null;
      target.tvCode = null;
      target.llBottom = null;
      target.btnNull = null;

      flBackView.setOnClickListener(null);
      flBackView = null;

      this.target = null;
    }
  }
}
