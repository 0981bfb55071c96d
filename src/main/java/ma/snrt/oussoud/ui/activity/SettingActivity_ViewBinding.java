/*
 * Binds SettingActivity's radio group and its Arabic and French buttons by id under a root view,
 * and unbind clears all three fields. The target reference is cleared first, so unbinding twice
 * throws IllegalStateException instead of clearing again.
 */
package ma.snrt.oussoud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without a given root, the lookup covers the activity's entire window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mLanguageGroup = Utils.findRequiredViewAsType(source, R.id.language_group, "field 'mLanguageGroup'", RadioGroup.class);
    target.mArabic = Utils.findRequiredViewAsType(source, R.id.lang_ar, "field 'mArabic'", AppCompatRadioButton.class);
    target.mFrench = Utils.findRequiredViewAsType(source, R.id.lang_fr, "field 'mFrench'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLanguageGroup = null;
    target.mArabic = null;
    target.mFrench = null;
  }
}
