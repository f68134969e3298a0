/*
 * Connects VerificationCodeActivity's fields to its layout. For each id it finds the required view
 * under source, casts it and assigns it to the matching field. Clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each such view is kept so unbind
 * can detach it. unbind clears the fields and listeners; a second call throws.
 */
package com.lantemex.wajm.index.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View ibCloseView;
  private View btnLoginView;
  private View tvYanzhengmaView;
  private View btnGetcodeView;
  private View tvXieyixiangqingView;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // Filters rapid repeated clicks, then passes the clicked view to onViewClicked, which switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'onViewClicked'");
    target.tvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'", TextView.class);
    tvYanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, and no reference is kept for
    // unbind.
    target.etSjhm = Utils.findRequiredViewAsType(source, R.id.et_sjhm, "field 'etSjhm'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    btnGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyixiangqing, "field 'tvXieyixiangqing' and method 'onViewClicked'");
    target.tvXieyixiangqing = Utils.castView(view, R.id.tv_xieyixiangqing, "field 'tvXieyixiangqing'", TextView.class);
    tvXieyixiangqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // target is cleared right after this check, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnLogin = null;
    target.tvYanzhengma = null;
    target.etSjhm = null;
    target.etYzm = null;
    target.btnGetcode = null;
    target.cbXieyi = null;
    target.tvXieyixiangqing = null;

    // Removes each kept listener so the views no longer point back to the activity through it.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvYanzhengmaView.setOnClickListener(null);
    tvYanzhengmaView = null;
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    tvXieyixiangqingView.setOnClickListener(null);
    tvXieyixiangqingView = null;
  }
}
