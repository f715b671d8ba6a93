/*
 * Binds YuFenActivity's layout views to its fields and wires up its click handling, then undoes
 * both. bind creates an InnerUnbinder, and its constructor looks up each view by id in source
 * through the Finder, casts it and assigns it to the matching field of the target. The back and
 * finish views also get a debouncing click listener that forwards to target.onClick. The unbinder
 * keeps the target and those two clickable views so that unbind can null every field, detach the
 * listeners and drop its own references. Each binding can be undone once; a second unbind throws
 * IllegalStateException.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;
import com.fang.dashview.DashView;

public class YuFenActivity$$ViewBinder<T extends YuFenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends YuFenActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's listener after target.flBack has already been
     * nulled.
     */
    private View flBackView;

    private View tvFinishView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails rather than yielding null when the id is absent, and the
      // description names the field and method that needed the view.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // The debouncing listener drops a repeat click that arrives before the previous one has been
      // handled, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
      target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
      tvFinishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without a handler are found and cast in one step, so a view of the wrong class fails
      // here rather than later.
      target.tvNameOne = finder.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
      target.tvContentOne = finder.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
      target.tvNameTwo = finder.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
      target.tvContentTwo = finder.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tvContentTwo'", TextView.class);
      target.tvNameThree = finder.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
      target.tvContentThree = finder.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
      target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      target.tvLine = finder.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", DashView.class);
      target.rlLine = finder.findRequiredViewAsType(source, R.id.rl_line, "field 'rlLine'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks an unbinder that has already run, so a second unbind cannot null
      // fields on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvFinish = null;
      target.tvNameOne = null;
      target.tvContentOne = null;
      target.tvNameTwo = null;
      target.tvContentTwo = null;
      target.tvNameThree = null;
      target.tvContentThree = null;
      target.tvNum = null;
      target.tvLine = null;
      target.rlLine = null;

      // Removing the listeners matters because the anonymous classes hold the target, which would
      // keep the activity reachable from its views.
      flBackView.setOnClickListener(null);
      flBackView = null;
      tvFinishView.setOnClickListener(null);
      tvFinishView = null;

      this.target = null;
    }
  }
}
