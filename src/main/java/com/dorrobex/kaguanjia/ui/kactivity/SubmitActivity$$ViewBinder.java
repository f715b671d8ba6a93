/*
 * Binds the views of a SubmitActivity found in source by id into its fields and sends clicks on
 * the back, top and bottom views to its single onClick method. bind does no lookups itself: the
 * InnerUnbinder constructor finds, casts and assigns every view and sets the three listeners. The
 * unbinder keeps the target and the three clickable views until unbind clears the fields, detaches
 * the listeners and drops the target, so it can be used once.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;

public class SubmitActivity$$ViewBinder<T extends SubmitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The caller must keep the returned unbinder, since only it can later clear the bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SubmitActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.flBack so the listener can still be detached in unbind after that
     * field is nulled.
     */
    private View flBackView;

    private View llTopView;

    private View llBottomView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and method in the error raised when no view with
      // this id exists in source.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // All three listeners call the same onClick, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These four views get no listener, so the lookup and type check are done in one call and no
      // view reference is kept here.
      target.ivAttest = finder.findRequiredViewAsType(source, R.id.iv_attest, "field 'ivAttest'", ImageView.class);
      target.ivBang = finder.findRequiredViewAsType(source, R.id.iv_bang, "field 'ivBang'", ImageView.class);
      target.tvAttest = finder.findRequiredViewAsType(source, R.id.tv_attest, "field 'tvAttest'", TextView.class);
      target.tvBang = finder.findRequiredViewAsType(source, R.id.tv_bang, "field 'tvBang'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
      target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
      llTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
      target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
      llBottomView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of touching
      // nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.ivAttest = null;
      target.ivBang = null;
      target.tvAttest = null;
      target.tvBang = null;
      target.llTop = null;
      target.llBottom = null;

      // Detaching the listeners stops the views from keeping the activity reachable through the
      // anonymous listeners, which capture target.
      flBackView.setOnClickListener(null);
      flBackView = null;
      llTopView.setOnClickListener(null);
      llTopView = null;
      llBottomView.setOnClickListener(null);
      llBottomView = null;

      this.target = null;
    }
  }
}
