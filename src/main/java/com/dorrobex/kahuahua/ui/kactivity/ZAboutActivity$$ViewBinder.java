/*
 * Binds a ZAboutActivity to its layout. InnerUnbinder's constructor finds the back frame, stores
 * it in flBack and routes its clicks to the activity's onClick, then fills tvCode, tvQQ, tvChat
 * and tvPhone by id and type. unbind clears those fields, detaches the back listener and drops the
 * target, so it must follow bind and may run only once.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;

public class ZAboutActivity$$ViewBinder<T extends com.dorrobex.kahuahua.ui.kactivity.ZAboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dorrobex.kahuahua.ui.kactivity.ZAboutActivity> implements Unbinder {
    protected T target;

    private View flBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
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
      // tvCode is bound from R.id.tv_version_code, so the field name and the id differ; renaming
      // either one must keep this pairing.
      target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvCode'", TextView.class);
      target.tvQQ = finder.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
      target.tvChat = finder.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second unbind instead of detaching a listener that was already cleared.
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
