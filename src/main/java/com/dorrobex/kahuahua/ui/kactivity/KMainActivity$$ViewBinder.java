/*
 * Binds the views of a KMainActivity layout to its fields and sends taps on six container views to
 * its onClick method, then undoes both on request. bind passes the finder, target and source to
 * InnerUnbinder, whose constructor does every lookup and wires every listener at once. The
 * returned Unbinder is the only way to undo the binding: unbind nulls each field it set, detaches
 * the six click listeners and clears its own target, so it can succeed once per bind.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.view.CustomViewPager;

public class KMainActivity$$ViewBinder<T extends com.dorrobex.kahuahua.ui.kactivity.KMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Nothing is cached between calls, so each bind looks the views up again and returns a
    // separate unbinder.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the six clickable views itself because unbind clears the target's fields before it
   * removes their listeners.
   */
  protected static class InnerUnbinder<T extends com.dorrobex.kahuahua.ui.kactivity.KMainActivity> implements Unbinder {
    protected T target;

    private View homeClickView;

    private View applyClickView;

    private View addClickView;

    private View zhangdanClickView;

    private View cardClickView;

    private View meClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws when the layout lacks the id or the view has another type, so the
      // activity's layout must contain all fifteen ids bound here.
      target.vPager = finder.findRequiredViewAsType(source, R.id.k_Vpager, "field 'vPager'", CustomViewPager.class);
      target.mTvHome = finder.findRequiredViewAsType(source, R.id.tv_k_home, "field 'mTvHome'", TextView.class);
      target.mTvApply = finder.findRequiredViewAsType(source, R.id.tv_k_apply, "field 'mTvApply'", TextView.class);
      target.mTvCard = finder.findRequiredViewAsType(source, R.id.tv_k_Card, "field 'mTvCard'", TextView.class);
      target.mTvMe = finder.findRequiredViewAsType(source, R.id.tv_k_me, "field 'mTvMe'", TextView.class);
      target.mIvHome = finder.findRequiredViewAsType(source, R.id.iv_k_home, "field 'mIvHome'", ImageView.class);
      target.mIvApply = finder.findRequiredViewAsType(source, R.id.iv_k_apply, "field 'mIvApply'", ImageView.class);
      target.mIvCard = finder.findRequiredViewAsType(source, R.id.iv_k_Card, "field 'mIvCard'", ImageView.class);
      target.mIvMe = finder.findRequiredViewAsType(source, R.id.iv_k_me, "field 'mIvMe'", ImageView.class);
      View view;
      // One lookup serves both the field and the click binding, which is why the description names
      // both.
      view = finder.findRequiredView(source, R.id.ll_k_home, "field 'mllHome' and method 'onClick'");
      target.mllHome = finder.castView(view, R.id.ll_k_home, "field 'mllHome'");
      homeClickView = view;
      // The debouncing listener ignores a click that arrives before it has re-enabled itself after
      // the previous one. All six listeners hand the clicked view to the same onClick, which tells
      // the tabs apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The listener holds the activity until unbind removes it.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_k_apply, "field 'mllApply' and method 'onClick'");
      target.mllApply = finder.castView(view, R.id.ll_k_apply, "field 'mllApply'");
      applyClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_k_Add, "field 'mllAdd' and method 'onClick'");
      target.mllAdd = finder.castView(view, R.id.ll_k_Add, "field 'mllAdd'");
      addClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_k_zhangdan, "field 'mllZhangdan' and method 'onClick'");
      target.mllZhangdan = finder.castView(view, R.id.ll_k_zhangdan, "field 'mllZhangdan'");
      zhangdanClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_k_Card, "field 'mllCard' and method 'onClick'");
      target.mllCard = finder.castView(view, R.id.ll_k_Card, "field 'mllCard'");
      cardClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_k_Me, "field 'mllMe' and method 'onClick'");
      target.mllMe = finder.castView(view, R.id.ll_k_Me, "field 'mllMe'");
      meClickView = view;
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
      // A second unbind fails here, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vPager = null;
      target.mTvHome = null;
      target.mTvApply = null;
      target.mTvCard = null;
      target.mTvMe = null;
      target.mIvHome = null;
      target.mIvApply = null;
      target.mIvCard = null;
      target.mIvMe = null;
      target.mllHome = null;
      target.mllApply = null;
      target.mllAdd = null;
      target.mllZhangdan = null;
      target.mllCard = null;
      target.mllMe = null;

      // Removing the listeners drops their references to the activity; the saved views are needed
      // because the target's fields are already null at this point.
      homeClickView.setOnClickListener(null);
      homeClickView = null;
      applyClickView.setOnClickListener(null);
      applyClickView = null;
      addClickView.setOnClickListener(null);
      addClickView = null;
      zhangdanClickView.setOnClickListener(null);
      zhangdanClickView = null;
      cardClickView.setOnClickListener(null);
      cardClickView = null;
      meClickView.setOnClickListener(null);
      meClickView = null;

      // Clearing target last is what makes a repeated unbind fail at the check above.
      this.target = null;
    }
  }
}
