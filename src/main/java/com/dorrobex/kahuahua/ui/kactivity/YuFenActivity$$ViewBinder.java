/*
 * Connects a YuFenActivity to its layout: bind hands the target, finder and source to a new
 * InnerUnbinder. Its constructor looks up each required view by id, stores it in the matching
 * target field, and sends clicks on the back frame and the finish text to the activity's onClick.
 * InnerUnbinder keeps the target and those two clickable views so that unbind can undo the work
 * later. bind must come before unbind, and unbind may run only once.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;
import com.fang.dashview.DashView;

public class YuFenActivity$$ViewBinder<T extends com.dorrobex.kahuahua.ui.kactivity.YuFenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call returns a fresh InnerUnbinder, so each binding owns its own target reference
    // and its own listener views.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dorrobex.kahuahua.ui.kactivity.YuFenActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener, because the target field is nulled first.
     */
    private View flBackView;

    private View tvFinishView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws an exception naming this description when the id is absent, so a
      // layout without fl_back stops binding here.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // The debouncing listener drops a click that comes too soon after the previous one, so a
      // quick double tap reaches onClick once.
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
      // These views take no listener, so findRequiredViewAsType finds them and checks their type
      // in one step, and no extra View is kept for unbind.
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
      // A second unbind throws here instead of touching views that are already cleared.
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

      // Listeners are removed through the kept views because the target fields holding them were
      // nulled above.
      flBackView.setOnClickListener(null);
      flBackView = null;
      tvFinishView.setOnClickListener(null);
      tvFinishView = null;

      this.target = null;
    }
  }
}
