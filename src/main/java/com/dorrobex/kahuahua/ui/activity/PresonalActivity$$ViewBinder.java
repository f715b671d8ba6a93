/*
 * Wires a PresonalActivity to its layout. bind hands the finder, the activity and the view source
 * to InnerUnbinder, whose constructor looks up each required view by id and stores it in the
 * matching activity field. For nine of those views it also attaches a click listener that forwards
 * to the activity's OnClick. The returned unbinder keeps its own references to those nine views,
 * so that unbind can null every activity field, detach the listeners and then mark itself spent.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;

public class PresonalActivity$$ViewBinder<T extends PresonalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookup work happens in the InnerUnbinder constructor, so a missing or mistyped view
    // fails during bind rather than at first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the nine clickable views; target is non-null from construction
   * until unbind, and a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends PresonalActivity> implements Unbinder {
    protected T target;
    /**
     * These extra references are needed because unbind nulls the activity fields first and still
     * has to reach these views to detach their listeners.
     */
    private View btnBackView;
    private View btnSaveView;
    private View llMeCityView;
    private View llMeAddressView;
    private View llMeTermView;
    private View llMeSchoolView;
    private View llMeMarriageView;
    private View llMeChildrenView;
    private View llMeChatView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws, quoting this description, when the id is absent from the source,
      // so the layout must contain every id used below.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
      // castView converts the found view to the declared type of btnBack; a type mismatch raises
      // an error quoting the field description.
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      btnBackView = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still
      // pending, so a rapid double tap reaches OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view routes to the same OnClick and passes the clicked view, so the
          // activity must tell them apart by that argument.
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'OnClick'");
      target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
      btnSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      // Display-only views are fetched and cast in one call, with no listener and no separate
      // reference kept, since unbind only has to null the activity field.
      target.tvMeName = finder.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
      target.llMeName = finder.findRequiredViewAsType(source, R.id.ll_me_name, "field 'llMeName'", LinearLayout.class);
      target.tvMeIdentity = finder.findRequiredViewAsType(source, R.id.tv_me_identity, "field 'tvMeIdentity'", TextView.class);
      target.llMeIdentity = finder.findRequiredViewAsType(source, R.id.ll_me_identity, "field 'llMeIdentity'", LinearLayout.class);
      // The phone text view is looked up under R.id.tv_phone, while its row uses R.id.ll_me_phone;
      // both ids must exist in the layout.
      target.tvMePhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvMePhone'", TextView.class);
      // The name, identity and phone rows get no listener, so taps on them are not delivered to
      // OnClick.
      target.llMePhone = finder.findRequiredViewAsType(source, R.id.ll_me_phone, "field 'llMePhone'", LinearLayout.class);
      target.tvMeCity = finder.findRequiredViewAsType(source, R.id.tv_me_city, "field 'tvMeCity'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_me_city, "field 'llMeCity' and method 'OnClick'");
      target.llMeCity = finder.castView(view, R.id.ll_me_city, "field 'llMeCity'");
      llMeCityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.tvMeAddress = finder.findRequiredViewAsType(source, R.id.tv_me_address, "field 'tvMeAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_me_address, "field 'llMeAddress' and method 'OnClick'");
      target.llMeAddress = finder.castView(view, R.id.ll_me_address, "field 'llMeAddress'");
      llMeAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.tvMeTerm = finder.findRequiredViewAsType(source, R.id.tv_me_term, "field 'tvMeTerm'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_me_term, "field 'llMeTerm' and method 'OnClick'");
      target.llMeTerm = finder.castView(view, R.id.ll_me_term, "field 'llMeTerm'");
      llMeTermView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.tvMeSchool = finder.findRequiredViewAsType(source, R.id.tv_me_school, "field 'tvMeSchool'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_me_school, "field 'llMeSchool' and method 'OnClick'");
      target.llMeSchool = finder.castView(view, R.id.ll_me_school, "field 'llMeSchool'");
      llMeSchoolView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.tvMeMarriage = finder.findRequiredViewAsType(source, R.id.tv_me_marriage, "field 'tvMeMarriage'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_me_marriage, "field 'llMeMarriage' and method 'OnClick'");
      target.llMeMarriage = finder.castView(view, R.id.ll_me_marriage, "field 'llMeMarriage'");
      llMeMarriageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.tvMeChildren = finder.findRequiredViewAsType(source, R.id.tv_me_children, "field 'tvMeChildren'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_me_children, "field 'llMeChildren' and method 'OnClick'");
      target.llMeChildren = finder.castView(view, R.id.ll_me_children, "field 'llMeChildren'");
      llMeChildrenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      target.tvMeChat = finder.findRequiredViewAsType(source, R.id.tv_me_chat, "field 'tvMeChat'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_me_chat, "field 'llMeChat' and method 'OnClick'");
      target.llMeChat = finder.castView(view, R.id.ll_me_chat, "field 'llMeChat'");
      llMeChatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      // rootview is bound last, as a plain LinearLayout with no listener.
      target.rootview = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootview'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling each field releases the activity's hold on the views it was bound to.
      target.btnBack = null;
      target.btnSave = null;
      target.tvMeName = null;
      target.llMeName = null;
      target.tvMeIdentity = null;
      target.llMeIdentity = null;
      target.tvMePhone = null;
      target.llMePhone = null;
      target.tvMeCity = null;
      target.llMeCity = null;
      target.tvMeAddress = null;
      target.llMeAddress = null;
      target.tvMeTerm = null;
      target.llMeTerm = null;
      target.tvMeSchool = null;
      target.llMeSchool = null;
      target.tvMeMarriage = null;
      target.llMeMarriage = null;
      target.tvMeChildren = null;
      target.llMeChildren = null;
      target.tvMeChat = null;
      target.llMeChat = null;
      target.rootview = null;

      // Removing each listener drops the anonymous listener that holds the target; the binder's
      // own reference to the view is then dropped as well.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;
      llMeCityView.setOnClickListener(null);
      llMeCityView = null;
      llMeAddressView.setOnClickListener(null);
      llMeAddressView = null;
      llMeTermView.setOnClickListener(null);
      llMeTermView = null;
      llMeSchoolView.setOnClickListener(null);
      llMeSchoolView = null;
      llMeMarriageView.setOnClickListener(null);
      llMeMarriageView = null;
      llMeChildrenView.setOnClickListener(null);
      llMeChildrenView = null;
      llMeChatView.setOnClickListener(null);
      llMeChatView = null;

      // Cleared last so the guard at the top of unbind triggers on any later call.
      this.target = null;
    }
  }
}
