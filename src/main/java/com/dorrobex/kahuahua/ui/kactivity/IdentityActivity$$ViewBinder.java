/*
 * Links IdentityActivity's view fields to the views in its layout, and undoes the links later.
 * bind creates an InnerUnbinder. Its constructor looks up each view by id and casts it into the
 * target's field. For six of those views it also installs a debounced listener that forwards
 * clicks to target.OnClick. It keeps those six views so unbind can detach their listeners. unbind
 * then nulls every field, and it throws if called a second time.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kahuahua.R;

/**
 * Binds the ten view fields of IdentityActivity (layout activity_identitys) and routes clicks on
 * back, next and the four photo views to its OnClick.
 */
public class IdentityActivity$$ViewBinder<T extends IdentityActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call makes a new unbinder, which the caller keeps in order to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends IdentityActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * This and the five fields below are kept only so that unbind can detach click listeners; the
     * target's own fields are nulled separately.
     */
    private View ivPhotoView;

    private View ivIdentityView;

    private View ivIdentityTView;

    private View btnNextView;

    private View ivUserPhotoView;

    private View flBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is missing; the description string names the field and
      // method in that error.
      view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'OnClick'");
      target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
      ivPhotoView = view;
      // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
      // calls OnClick once. All six views share OnClick, which has to tell them apart by the
      // view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_identity, "field 'ivIdentity' and method 'OnClick'");
      target.ivIdentity = finder.castView(view, R.id.iv_identity, "field 'ivIdentity'");
      ivIdentityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_identity_t, "field 'ivIdentityT' and method 'OnClick'");
      target.ivIdentityT = finder.castView(view, R.id.iv_identity_t, "field 'ivIdentityT'");
      ivIdentityTView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      // These three views get no listener, so a typed lookup is enough and no view reference is
      // kept.
      target.llPopup = finder.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
      target.rlPhoto = finder.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
      target.rlIdentity = finder.findRequiredViewAsType(source, R.id.rl_identity, "field 'rlIdentity'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'OnClick'");
      target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
      btnNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      // Bound by the id activity_idcard; if that id is absent from the layout, binding fails at
      // this lookup.
      target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_idcard, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'OnClick'");
      target.ivUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'");
      ivUserPhotoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'OnClick'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here instead of failing later on views that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivPhoto = null;
      target.ivIdentity = null;
      target.ivIdentityT = null;
      target.llPopup = null;
      target.rlPhoto = null;
      target.rlIdentity = null;
      target.btnNext = null;
      target.mPullToRefreshLayout = null;
      target.ivUserPhoto = null;
      target.flBack = null;

      // Listeners are detached before the references are dropped, so the views no longer hold
      // callbacks into the target.
      ivPhotoView.setOnClickListener(null);
      ivPhotoView = null;
      ivIdentityView.setOnClickListener(null);
      ivIdentityView = null;
      ivIdentityTView.setOnClickListener(null);
      ivIdentityTView = null;
      btnNextView.setOnClickListener(null);
      btnNextView = null;
      ivUserPhotoView.setOnClickListener(null);
      ivUserPhotoView = null;
      flBackView.setOnClickListener(null);
      flBackView = null;

      // Cleared last; this is the value the check above reads.
      this.target = null;
    }
  }
}
