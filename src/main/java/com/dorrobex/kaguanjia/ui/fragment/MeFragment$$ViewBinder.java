/*
 * Binds MeFragment's layout views and its click handling. bind creates an InnerUnbinder, and that
 * object's constructor finds each required view in source and stores it in the matching fragment
 * field. For nine clickable views it also attaches a debouncing listener that forwards to
 * target.onClick. The same object later undoes all of this in unbind: it nulls the fragment's
 * fields, detaches those nine listeners and forgets the target. Because of that, unbind may run
 * only once for each bind.
 */
package com.dorrobex.kaguanjia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.PullToRefresh.PullToRefreshLayout;
import com.dorrobex.kaguanjia.R;

/**
 * bind does no lookup itself; all of the work happens in the InnerUnbinder constructor, and the
 * returned object is the only handle for undoing it.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus each view that received a click listener, since unbind has to
   * reach those exact views after the target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    protected T target;

    /**
     * These are kept apart from the target's fields because unbind nulls those fields first, while
     * the listeners on these views still need detaching afterwards.
     */
    private View llPresonalView;

    private View llIdentityView;

    private View llQueryView;

    private View llRecordView;

    private View llSettingView;

    private View ivTouView;

    private View llRepaymentView;

    private View tvNicknameView;

    private View ivCallView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Finds the view by id and casts it to the field's type; the quoted text names the field in
      // the error raised when the layout lacks the view or it has another type.
      target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_me, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
      // A view that is both a field and a click source is looked up once as a plain View, cast
      // into the field, and kept for unbind.
      view = finder.findRequiredView(source, R.id.iv_tou, "field 'mIvTou' and method 'onClick'");
      target.mIvTou = finder.castView(view, R.id.iv_tou, "field 'mIvTou'");
      ivTouView = view;
      // The debouncing listener filters rapid repeat clicks and passes the rest to the fragment's
      // single onClick, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
      target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
      tvNicknameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      // Views with no click handler are only looked up and assigned; nothing about them needs
      // undoing apart from nulling the field.
      target.rlMine = finder.findRequiredViewAsType(source, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.rlIcon = finder.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
      target.tvPresonal = finder.findRequiredViewAsType(source, R.id.tv_presonal, "field 'tvPresonal'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_presonal, "field 'llPresonal' and method 'onClick'");
      target.llPresonal = finder.castView(view, R.id.ll_presonal, "field 'llPresonal'");
      llPresonalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.tvIdentity = finder.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_identity, "field 'llIdentity' and method 'onClick'");
      target.llIdentity = finder.castView(view, R.id.ll_identity, "field 'llIdentity'");
      llIdentityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.tvQuery = finder.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_query, "field 'llQuery' and method 'onClick'");
      target.llQuery = finder.castView(view, R.id.ll_query, "field 'llQuery'");
      llQueryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onClick'");
      target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
      llRecordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
      target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
      llSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_repayment, "field 'llRepayment' and method 'onClick'");
      target.llRepayment = finder.castView(view, R.id.ll_repayment, "field 'llRepayment'");
      llRepaymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.tvWeixin = finder.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
      target.tvChat = finder.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_call, "field 'IvCall' and method 'onClick'");
      target.IvCall = finder.castView(view, R.id.iv_call, "field 'IvCall'");
      ivCallView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target doubles as the bound flag: a second unbind finds it null and throws instead of
      // dereferencing views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the fragment from holding on to the old view tree once it is
      // unbound.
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

      // Each listener captures target, so it is detached from its view before the reference is
      // dropped; otherwise a retained view would keep the fragment reachable.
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
      ivTouView.setOnClickListener(null);
      ivTouView = null;
      llRepaymentView.setOnClickListener(null);
      llRepaymentView = null;
      tvNicknameView.setOnClickListener(null);
      tvNicknameView = null;
      ivCallView.setOnClickListener(null);
      ivCallView = null;

      // Cleared last, after the listeners, which marks this unbinder as used.
      this.target = null;
    }
  }
}
