/*
 * Binds the MeFragment's views and click handlers, and later releases them. bind() returns an
 * InnerUnbinder, whose constructor does all the work: it looks up each view in the source by
 * resource id and stores it in the matching field of the fragment. For nine clickable views it
 * also attaches a listener that forwards every click to the fragment's single onClick(View). The
 * unbinder keeps its own reference to each clickable view so that unbind() can detach those
 * listeners. unbind() must run at most once per binding.
 */
package com.dorrobex.kahuahua.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kahuahua.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens eagerly in the InnerUnbinder constructor, so by the time bind returns every
    // field on target is set or an exception has already been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment and the clickable views for as long as the binding lives; T is bounded by
   * MeFragment so the fragment's package-visible fields can be written directly.
   */
  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    protected T target;

    /**
     * Each of these nine View fields keeps the exact view that received a listener, so unbind()
     * can detach it even after the fragment's own field has been set to null.
     */
    private View ivTouView;

    private View tvNicknameView;

    private View llPresonalView;

    private View llIdentityView;

    private View llQueryView;

    private View llRecordView;

    private View llSettingView;

    private View llRepaymentView;

    private View ivCallView;

    /**
     * Each lookup is required: if an id is absent from source, the finder throws instead of
     * leaving a null field, and the quoted description names the field in that error.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Typed lookup in one step, used for views that only need a field; the class argument checks
      // the view's type at bind time rather than at first use.
      target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_me, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
      // Clickable views take a two-step path: an untyped lookup whose description mentions both
      // the field and onClick, then castView to the field's declared type, so the same View can be
      // both stored and kept locally.
      view = finder.findRequiredView(source, R.id.iv_tou, "field 'mIvTou' and method 'onClick'");
      target.mIvTou = finder.castView(view, R.id.iv_tou, "field 'mIvTou'");
      ivTouView = view;
      // A DebouncingOnClickListener drops a click that follows another too closely, then calls
      // doClick; every listener here funnels into the same target.onClick, which tells the views
      // apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
      target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
      tvNicknameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These views get a field but no listener, so the unbinder keeps no local reference to them.
      target.rlMine = finder.findRequiredViewAsType(source, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.rlIcon = finder.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
      target.tvPresonal = finder.findRequiredViewAsType(source, R.id.tv_presonal, "field 'tvPresonal'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_presonal, "field 'llPresonal' and method 'onClick'");
      target.llPresonal = finder.castView(view, R.id.ll_presonal, "field 'llPresonal'");
      llPresonalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvIdentity = finder.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_identity, "field 'llIdentity' and method 'onClick'");
      target.llIdentity = finder.castView(view, R.id.ll_identity, "field 'llIdentity'");
      llIdentityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvQuery = finder.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_query, "field 'llQuery' and method 'onClick'");
      target.llQuery = finder.castView(view, R.id.ll_query, "field 'llQuery'");
      llQueryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onClick'");
      target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
      llRecordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
      target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
      llSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_repayment, "field 'llRepayment' and method 'onClick'");
      target.llRepayment = finder.castView(view, R.id.ll_repayment, "field 'llRepayment'");
      llRepaymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.tvWeixin = finder.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
      target.tvChat = finder.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
      // The description string uses the field name as declared on the fragment, IvCall with a
      // capital I, because it must match the target field assigned on the next line.
      view = finder.findRequiredView(source, R.id.iv_call, "field 'IvCall' and method 'onClick'");
      target.IvCall = finder.castView(view, R.id.iv_call, "field 'IvCall'");
      ivCallView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Read into a local first so the null check and the clearing below act on one consistent
      // value.
      T target = this.target;
      // A second unbind() call fails fast here, because the last step of a successful unbind sets
      // this.target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every bound field is cleared, covering both the listener-bearing views and the plain ones,
      // so the fragment keeps no references to the destroyed view tree.
      target.mPullToRefreshLayout = null;
      target.mIvTou = null;
      target.tvNickname = null;
      target.rlMine = null;
      target.tvMoney = null;
      target.rlIcon = null;
      target.tvPresonal = null;
      target.llPresonal = null;
      target.tvIdentity = null;
      target.llIdentity = null;
      target.tvQuery = null;
      target.llQuery = null;
      target.llRecord = null;
      target.llSetting = null;
      target.llRepayment = null;
      target.tvPhone = null;
      target.tvWeixin = null;
      target.tvChat = null;
      target.IvCall = null;

      // Each listener captures target, so a view left holding its listener would keep the fragment
      // reachable; detaching first and then dropping the local reference removes both links.
      ivTouView.setOnClickListener(null);
      ivTouView = null;
      tvNicknameView.setOnClickListener(null);
      tvNicknameView = null;
      llPresonalView.setOnClickListener(null);
      llPresonalView = null;
      llIdentityView.setOnClickListener(null);
      llIdentityView = null;
      llQueryView.setOnClickListener(null);
      llQueryView = null;
      llRecordView.setOnClickListener(null);
      llRecordView = null;
      llSettingView.setOnClickListener(null);
      llSettingView = null;
      llRepaymentView.setOnClickListener(null);
      llRepaymentView = null;
      ivCallView.setOnClickListener(null);
      ivCallView = null;

      this.target = null;
    }
  }
}
