/*
 * Binds ZAboutActivity's back button and four text views to its fields. bind returns an
 * InnerUnbinder whose constructor finds each view by id through the Finder, casts it into the
 * target's field and gives the back view a debouncing listener that calls target.onClick. unbind
 * nulls those fields, removes the listener and clears the target, and it throws
 * IllegalStateException if called again.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;

public class ZAboutActivity$$ViewBinder<T extends ZAboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZAboutActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listener after target.flBack is cleared.
     */
    private View flBackView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Each of these views must exist and be a TextView, or the lookup fails during binding.
      target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvCode'", TextView.class);
      target.tvQQ = finder.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
      target.tvChat = finder.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvCode = null;
      target.tvQQ = null;
      target.tvChat = null;
      target.tvPhone = null;

      flBackView.setOnClickListener(null);
      flBackView = null;

      this.target = null;
    }
  }
}
