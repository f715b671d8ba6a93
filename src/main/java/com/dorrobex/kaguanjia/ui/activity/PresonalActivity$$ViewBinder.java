/*
 * Binds PresonalActivity's layout views into its fields and routes clicks on nine of them to its
 * OnClick method, then undoes all of it when unbound. bind only creates an InnerUnbinder, and that
 * constructor does every lookup through the Finder. The Finder fails on a missing or mistyped view
 * using the quoted description string. Each clickable view is also kept in a private field, so
 * unbind can detach its listener even if the activity's own field has changed. unbind may run only
 * once, since it clears the target and a second call throws.
 */
package com.dorrobex.kaguanjia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;

/**
 * Entry point for binding a PresonalActivity or subclass against a source the Finder understands,
 * such as the activity or a view.
 */
public class PresonalActivity$$ViewBinder<T extends PresonalActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All work happens in the constructor, so the returned object is both the finished binding
        // and the only handle to reverse it.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target and the clickable views for as long as the binding is live.
     */
    protected static class InnerUnbinder<T extends PresonalActivity> implements Unbinder {
        /**
         * Doubles as the live flag: it is non-null from construction until unbind, which checks it
         * before clearing anything.
         */
        protected T target;
        /**
         * These nine fields keep the exact views that received listeners, because unbind cannot
         * rely on the target's fields still pointing at them.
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
            // The description string names both the field and the handler, so a missing btn_back
            // id produces an error naming what needed it.
            view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
            target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
            btnBackView = view;
            // ButterKnife's debouncing listener ignores a further click that arrives before the
            // previous one has finished being handled.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every clickable view forwards to the same OnClick with the clicked view, so
                    // the activity must tell them apart by id.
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
            // Views with no click handler use one-step find-and-cast, and no reference to them is
            // kept here because no listener needs removing.
            target.tvMeName = finder.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
            target.llMeName = finder.findRequiredViewAsType(source, R.id.ll_me_name, "field 'llMeName'", LinearLayout.class);
            target.tvMeIdentity = finder.findRequiredViewAsType(source, R.id.tv_me_identity, "field 'tvMeIdentity'", TextView.class);
            target.llMeIdentity = finder.findRequiredViewAsType(source, R.id.ll_me_identity, "field 'llMeIdentity'", LinearLayout.class);
            // The lookup uses id tv_phone rather than the tv_me_ pattern used by its neighbours,
            // so renaming that id in the layout breaks this binding.
            target.tvMePhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvMePhone'", TextView.class);
            target.llMePhone = finder.findRequiredViewAsType(source, R.id.ll_me_phone, "field 'llMePhone'", LinearLayout.class);
            target.tvMeCity = finder.findRequiredViewAsType(source, R.id.tv_me_city, "field 'tvMeCity'", TextView.class);
            // The city row follows the same find, cast, remember, listen order as the buttons
            // above; the later rows repeat it for address, term, school, marriage, children and
            // chat.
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
            // Bound last and without a listener. Like every required lookup, it throws if
            // root_view is absent from the layout.
            target.rootview = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootview'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            // Copied into a local so the null check and the clearing below all act on the same
            // reference.
            T target = this.target;
            // A second unbind call lands here, because the last step of the first call nulls
            // this.target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling all 23 bound fields stops the activity from holding views through these
            // references after its layout is gone.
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

            // Each anonymous listener captures target, so removing it from the view drops that
            // reference too; the stored view is used because target.btnBack is already null at
            // this point.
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

            // Done only after every field and listener is cleared, so an exception earlier in this
            // method leaves the binding marked as live.
            this.target = null;
        }
    }
}
