package ma.snrt.oussoud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.ui.BaseActivity;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.utils.LocaleManager;

/**
 * Chooses the app's language. A new choice is stored and the app restarts from the main screen in
 * that language.
 */
public class SettingActivity extends BaseActivity {

  @BindView(R.id.language_group) RadioGroup mLanguageGroup;
  @BindView(R.id.lang_ar) AppCompatRadioButton mArabic;
  @BindView(R.id.lang_fr) AppCompatRadioButton mFrench;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    ButterKnife.bind(this);
    setSupportActionBar(findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The current language is checked before the listener is set, so it does not count as a
    // choice.
    if ("fr".equals(LocaleManager.getLanguage(this))) {
      mFrench.setChecked(true);
    } else {
      mArabic.setChecked(true);
    }
    mLanguageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than lang_fr is taken as Arabic.
        String language = checkedId == R.id.lang_fr ? "fr" : "ar";
        // Picking the language already in use does nothing, so there is no restart.
        if (!language.equals(LocaleManager.getLanguage(SettingActivity.this))) {
          LocaleManager.setNewLocale(SettingActivity.this, language);
          // NEW_TASK with CLEAR_TASK drops every open screen. The app then starts fresh in the new
          // language, not only the main screen.
          startActivity(new Intent(SettingActivity.this, MainActivity.class)
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
          finish();
        }
      }
    });
  }

  @Override public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}
