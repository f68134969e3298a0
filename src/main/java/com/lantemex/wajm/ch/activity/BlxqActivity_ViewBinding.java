/*
 * Binds BlxqActivity's view fields to views found under a source view using ButterKnife, and
 * routes clicks on fourteen of them to the activity's single onViewClicked method. The clickable
 * views are ibClose, the nine LinearLayout sections llJbxx through llBlsj, tvXiangqing, and the
 * buttons btnButongguo, btnTongguo and btnTjsh. Each section has an ImageView and a TextView with
 * a matching suffix, and these are bound without listeners, as are llShenghe and tvZqtys. Every
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * can succeed only once: it clears the target, nulls all thirty-four activity fields and then
 * removes the fourteen listeners.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class BlxqActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, and a later unbind checks for that null and
     * throws.
     */
    private BlxqActivity target;

    /**
     * There is one field for each of the fourteen views that gets a click listener, kept only so
     * unbind can remove that listener. A new clickable binding needs its own field here plus a
     * matching pair of lines in unbind.
     */
    private View view2131231215;
    private View view2131231347;
    private View view2131231379;
    private View view2131231351;
    private View view2131231370;
    private View view2131231371;
    private View view2131231366;
    private View view2131231368;
    private View view2131231362;
    private View view2131231322;
    private View view2131231792;
    private View view2131230824;
    private View view2131230837;
    private View view2131230836;

    public BlxqActivity_ViewBinding(BlxqActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set, or
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public BlxqActivity_ViewBinding(final BlxqActivity target, View source) {
        // If any lookup below throws, the constructor never returns, so no Unbinder exists. The
        // fields already set on target and the listeners already attached to earlier views then
        // stay in place.
        this.target = target;

        View view;
        // findRequiredView throws when no view with this id is under source and uses the
        // description string in its message; castView throws when the found view is not of the
        // given class.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        view2131231215 = view;
        // The debouncing listener drops a click that comes too soon after another, so a fast
        // double tap on any clickable view here reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this class calls the same method with the clicked view,
                // so the activity must use p0 to decide what to do.
                target.onViewClicked(p0);
            }
        });
        // A LinearLayout acts as a click target here; a click anywhere inside the layout that is
        // not consumed by a child reaches this listener.
        view = Utils.findRequiredView(source, R.id.ll_jbxx, "field 'llJbxx' and method 'onViewClicked'");
        target.llJbxx = Utils.castView(view, R.id.ll_jbxx, "field 'llJbxx'", LinearLayout.class);
        view2131231347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xbs, "field 'llXbs' and method 'onViewClicked'");
        target.llXbs = Utils.castView(view, R.id.ll_xbs, "field 'llXbs'", LinearLayout.class);
        view2131231379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jws, "field 'llJws' and method 'onViewClicked'");
        target.llJws = Utils.castView(view, R.id.ll_jws, "field 'llJws'", LinearLayout.class);
        view2131231351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sqpg, "field 'llSqpg' and method 'onViewClicked'");
        target.llSqpg = Utils.castView(view, R.id.ll_sqpg, "field 'llSqpg'", LinearLayout.class);
        view2131231370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ssqk, "field 'llSsqk' and method 'onViewClicked'");
        target.llSsqk = Utils.castView(view, R.id.ll_ssqk, "field 'llSsqk'", LinearLayout.class);
        view2131231371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shbljg, "field 'llShbljg' and method 'onViewClicked'");
        target.llShbljg = Utils.castView(view, R.id.ll_shbljg, "field 'llShbljg'", LinearLayout.class);
        view2131231366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shfzzl, "field 'llShfzzl' and method 'onViewClicked'");
        target.llShfzzl = Utils.castView(view, R.id.ll_shfzzl, "field 'llShfzzl'", LinearLayout.class);
        view2131231368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sfxx, "field 'llSfxx' and method 'onViewClicked'");
        target.llSfxx = Utils.castView(view, R.id.ll_sfxx, "field 'llSfxx'", LinearLayout.class);
        view2131231362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blsj, "field 'llBlsj' and method 'onViewClicked'");
        target.llBlsj = Utils.castView(view, R.id.ll_blsj, "field 'llBlsj'", LinearLayout.class);
        view2131231322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvXiangqing is a TextView but is wired exactly like the sections and buttons, so its
        // click also goes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_xiangqing, "field 'tvXiangqing' and method 'onViewClicked'");
        target.tvXiangqing = Utils.castView(view, R.id.tv_xiangqing, "field 'tvXiangqing'", TextView.class);
        view2131231792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These nine ImageView and TextView pairs match the nine clickable sections by suffix.
        // findRequiredViewAsType does the lookup and type check in one call because no listener is
        // needed and no holding field is kept.
        target.ivJbxx = Utils.findRequiredViewAsType(source, R.id.iv_jbxx, "field 'ivJbxx'", ImageView.class);
        target.tvJbxx = Utils.findRequiredViewAsType(source, R.id.tv_jbxx, "field 'tvJbxx'", TextView.class);
        target.ivXbs = Utils.findRequiredViewAsType(source, R.id.iv_xbs, "field 'ivXbs'", ImageView.class);
        target.tvXbs = Utils.findRequiredViewAsType(source, R.id.tv_xbs, "field 'tvXbs'", TextView.class);
        target.ivJws = Utils.findRequiredViewAsType(source, R.id.iv_jws, "field 'ivJws'", ImageView.class);
        target.tvJws = Utils.findRequiredViewAsType(source, R.id.tv_jws, "field 'tvJws'", TextView.class);
        target.ivSqpg = Utils.findRequiredViewAsType(source, R.id.iv_sqpg, "field 'ivSqpg'", ImageView.class);
        target.tvSqpg = Utils.findRequiredViewAsType(source, R.id.tv_sqpg, "field 'tvSqpg'", TextView.class);
        target.ivSsqk = Utils.findRequiredViewAsType(source, R.id.iv_ssqk, "field 'ivSsqk'", ImageView.class);
        target.tvSsqk = Utils.findRequiredViewAsType(source, R.id.tv_ssqk, "field 'tvSsqk'", TextView.class);
        target.ivShbljg = Utils.findRequiredViewAsType(source, R.id.iv_shbljg, "field 'ivShbljg'", ImageView.class);
        target.tvShbljg = Utils.findRequiredViewAsType(source, R.id.tv_shbljg, "field 'tvShbljg'", TextView.class);
        target.ivShfzzl = Utils.findRequiredViewAsType(source, R.id.iv_shfzzl, "field 'ivShfzzl'", ImageView.class);
        target.tvShfzzl = Utils.findRequiredViewAsType(source, R.id.tv_shfzzl, "field 'tvShfzzl'", TextView.class);
        target.ivSfxx = Utils.findRequiredViewAsType(source, R.id.iv_sfxx, "field 'ivSfxx'", ImageView.class);
        target.tvSfxx = Utils.findRequiredViewAsType(source, R.id.tv_sfxx, "field 'tvSfxx'", TextView.class);
        target.ivBlsj = Utils.findRequiredViewAsType(source, R.id.iv_blsj, "field 'ivBlsj'", ImageView.class);
        target.tvBlsj = Utils.findRequiredViewAsType(source, R.id.tv_blsj, "field 'tvBlsj'", TextView.class);
        // btnButongguo, btnTongguo and btnTjsh each get a listener and a holding field, like the
        // sections above.
        view = Utils.findRequiredView(source, R.id.btn_butongguo, "field 'btnButongguo' and method 'onViewClicked'");
        target.btnButongguo = Utils.castView(view, R.id.btn_butongguo, "field 'btnButongguo'", Button.class);
        view2131230824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tongguo, "field 'btnTongguo' and method 'onViewClicked'");
        target.btnTongguo = Utils.castView(view, R.id.btn_tongguo, "field 'btnTongguo'", Button.class);
        view2131230837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llShenghe is bound between the buttons but gets no listener, so unbind only nulls its
        // field.
        target.llShenghe = Utils.findRequiredViewAsType(source, R.id.ll_shenghe, "field 'llShenghe'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_tjsh, "field 'btnTjsh' and method 'onViewClicked'");
        target.btnTjsh = Utils.castView(view, R.id.btn_tjsh, "field 'btnTjsh'", Button.class);
        view2131230836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last lookup, so it is the last chance for the constructor to throw; the
        // layout must contain every one of these ids.
        target.tvZqtys = Utils.findRequiredViewAsType(source, R.id.tv_zqtys, "field 'tvZqtys'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying the target into a local lets the field be nulled first while the copy is used to
        // clear the activity's views.
        BlxqActivity target = this.target;
        // Throws on a second unbind, which keeps the listener loop below from dereferencing
        // holding fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty-four fields the constructor assigns are nulled, covering both the views with
        // listeners and those without; a field added to the constructor has to be cleared here
        // too.
        target.ibClose = null;
        target.llJbxx = null;
        target.llXbs = null;
        target.llJws = null;
        target.llSqpg = null;
        target.llSsqk = null;
        target.llShbljg = null;
        target.llShfzzl = null;
        target.llSfxx = null;
        target.llBlsj = null;
        target.tvXiangqing = null;
        target.ivJbxx = null;
        target.tvJbxx = null;
        target.ivXbs = null;
        target.tvXbs = null;
        target.ivJws = null;
        target.tvJws = null;
        target.ivSqpg = null;
        target.tvSqpg = null;
        target.ivSsqk = null;
        target.tvSsqk = null;
        target.ivShbljg = null;
        target.tvShbljg = null;
        target.ivShfzzl = null;
        target.tvShfzzl = null;
        target.ivSfxx = null;
        target.tvSfxx = null;
        target.ivBlsj = null;
        target.tvBlsj = null;
        target.btnButongguo = null;
        target.btnTongguo = null;
        target.llShenghe = null;
        target.btnTjsh = null;
        target.tvZqtys = null;

        // Within each pair the listener is removed before the holding field is nulled; swapping
        // them would call setOnClickListener on null. Removing the listeners drops the anonymous
        // classes that capture target.
        view2131231215.setOnClickListener(null);
        view2131231215 = null;
        view2131231347.setOnClickListener(null);
        view2131231347 = null;
        view2131231379.setOnClickListener(null);
        view2131231379 = null;
        view2131231351.setOnClickListener(null);
        view2131231351 = null;
        view2131231370.setOnClickListener(null);
        view2131231370 = null;
        view2131231371.setOnClickListener(null);
        view2131231371 = null;
        view2131231366.setOnClickListener(null);
        view2131231366 = null;
        view2131231368.setOnClickListener(null);
        view2131231368 = null;
        view2131231362.setOnClickListener(null);
        view2131231362 = null;
        view2131231322.setOnClickListener(null);
        view2131231322 = null;
        view2131231792.setOnClickListener(null);
        view2131231792 = null;
        view2131230824.setOnClickListener(null);
        view2131230824 = null;
        view2131230837.setOnClickListener(null);
        view2131230837 = null;
        view2131230836.setOnClickListener(null);
        view2131230836 = null;
    }
}
