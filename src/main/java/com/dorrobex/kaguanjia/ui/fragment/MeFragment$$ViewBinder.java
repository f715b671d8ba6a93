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
 * ButterKnife binder for MeFragment. It assigns the fragment_me views to the fragment's fields and
 * routes their clicks to MeFragment.onClick.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the fragment and every clickable view, so unbind can clear fields and detach listeners.
   */
  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    protected T target;

    /**
     * One field per view that gets a click listener. Views with no handler are not kept here.
     */
    private View view2131231523;

    private View view2131231525;

    private View view2131231527;

    private View view2131231529;

    private View view2131231509;

    private View view2131231504;

    private View view2131231530;

    private View view2131231522;

    private View view2131231532;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequired* throws if the id is missing from the layout or has the wrong type. The
      // quoted text names the field in that error.
      target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_me, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
      // A view with both a field and a handler is found once, cast into the field, stored here,
      // and given the listener.
      view = finder.findRequiredView(source, R.id.iv_tou, "field 'mIvTou' and method 'onClick'");
      target.mIvTou = finder.castView(view, R.id.iv_tou, "field 'mIvTou'");
      view2131231504 = view;
      // The debouncing listener ignores a second click that arrives before the first has been
      // handled. This stops a fast double tap from starting the same activity twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
      target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
      view2131231522 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      // Views with no click handler are only assigned to their field.
      target.rlMine = finder.findRequiredViewAsType(source, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.rlIcon = finder.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
      target.tvPresonal = finder.findRequiredViewAsType(source, R.id.tv_presonal, "field 'tvPresonal'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_presonal, "field 'llPresonal' and method 'onClick'");
      target.llPresonal = finder.castView(view, R.id.ll_presonal, "field 'llPresonal'");
      view2131231523 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.tvIdentity = finder.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_identity, "field 'llIdentity' and method 'onClick'");
      target.llIdentity = finder.castView(view, R.id.ll_identity, "field 'llIdentity'");
      view2131231525 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.tvQuery = finder.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_query, "field 'llQuery' and method 'onClick'");
      target.llQuery = finder.castView(view, R.id.ll_query, "field 'llQuery'");
      view2131231527 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onClick'");
      target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
      view2131231529 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
      target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
      view2131231509 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_repayment, "field 'llRepayment' and method 'onClick'");
      target.llRepayment = finder.castView(view, R.id.ll_repayment, "field 'llRepayment'");
      view2131231530 = view;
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
      view2131231532 = view;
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
      // A second unbind throws, because this.target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this every view field of the fragment is null. Code that runs later, such as an HTTP
      // callback that answers late, sees null views.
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

      // Listeners are detached so the views no longer reference the fragment through onClick.
      view2131231523.setOnClickListener(null);
      view2131231523 = null;
      view2131231525.setOnClickListener(null);
      view2131231525 = null;
      view2131231527.setOnClickListener(null);
      view2131231527 = null;
      view2131231529.setOnClickListener(null);
      view2131231529 = null;
      view2131231509.setOnClickListener(null);
      view2131231509 = null;
      view2131231504.setOnClickListener(null);
      view2131231504 = null;
      view2131231530.setOnClickListener(null);
      view2131231530 = null;
      view2131231522.setOnClickListener(null);
      view2131231522 = null;
      view2131231532.setOnClickListener(null);
      view2131231532 = null;

      // Clearing target marks this unbinder as used and releases the fragment.
      this.target = null;
    }
  }
}
