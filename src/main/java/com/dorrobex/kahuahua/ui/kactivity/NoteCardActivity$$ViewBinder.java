/*
 * Binds NoteCardActivity's annotated view fields to views found in source and routes clicks on the
 * back frame to the activity's onClick. bind only builds an InnerUnbinder. Its constructor does
 * every lookup and keeps the back view, and unbind reverses that work so the activity holds no
 * bound views afterwards.
 */
package com.dorrobex.kahuahua.ui.kactivity;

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

import com.dorrobex.kahuahua.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NoteCardActivity$$ViewBinder<T extends com.dorrobex.kahuahua.ui.kactivity.NoteCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dorrobex.kahuahua.ui.kactivity.NoteCardActivity> implements Unbinder {
    protected T target;

    private View flBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the quoted description when the layout has no fl_back, so a
      // layout missing any bound id stops binding here rather than leaving a null field.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // Butter Knife's debouncing listener drops a second click that arrives before the first is
      // handled, so a fast double tap reaches onClick once.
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
      // target is cleared at the end of unbind, so a second call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.noteCard = null;
      target.ivBank = null;
      target.tvName = null;
      target.tvCode = null;
      target.llBottom = null;
      target.btnNull = null;

      // The listener is removed through flBackView because target.flBack was already set to null
      // above.
      flBackView.setOnClickListener(null);
      flBackView = null;
      this.target = null;
    }
  }
}
