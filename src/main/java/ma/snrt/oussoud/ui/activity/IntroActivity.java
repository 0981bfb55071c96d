/*
 * Runs a four-slide onboarding flow on first launch and afterwards forwards straight to the main
 * screen. onCreate checks the stored "isIntro" flag, picks title and body fonts by the current
 * language and adds the slides. Skipping or finishing both go through startMainActivity, which
 * sets that flag, opens MainActivity and closes this screen. The activity also acts as the slide
 * background holder, painting the window's decor view with a slide's color. Its base context is
 * wrapped by LocaleManager so the strings match the chosen language, and a zoom-out page
 * transformer is nested for pager transitions.
 */
package ma.snrt.oussoud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntro2Fragment;
import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;
import com.pixplicity.easyprefs.library.Prefs;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.utils.LocaleManager;

public class IntroActivity extends AppIntro2 implements ISlideBackgroundColorHolder {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Once the intro has been skipped or done, later launches go straight to the main screen.
    if (Prefs.getBoolean("isIntro", false)) {
      startMainActivity();
      return;
    }
    // French uses the Roboto Condensed pair and every other language uses the other pair; the
    // paths are asset-relative and are handed to each slide below.
    String title_font, body_font;
    if (LocaleManager.getLanguage(this).equalsIgnoreCase("fr")) {
      title_font = "fonts/RobotoCondensed-Bold.ttf";
      body_font = "fonts/RobotoCondensed-Regular.ttf";
    } else {
      title_font = "fonts/HelveticaNeueW23forSKY-Bd.ttf";
      body_font = "fonts/HelveticaNeueW23forSKY-Reg.ttf";
    }
    // Every slide shares the same font pair and primary background color, and only title, text and
    // image differ, so adding a slide means repeating this call.
    addSlide(
        AppIntro2Fragment.newInstance(getString(R.string.intro_title_1), title_font,
            getString(R.string.intro_content_1), body_font, R.drawable.tuto_1,
            ContextCompat.getColor(this, R.color.colorPrimary)));
    addSlide(AppIntro2Fragment.newInstance(getString(R.string.intro_title_3), title_font,
        getString(R.string.intro_content_3), body_font, R.drawable.tuto_2,
        ContextCompat.getColor(this, R.color.colorPrimary)));
    addSlide(AppIntro2Fragment.newInstance(getString(R.string.intro_title_2), title_font,
        getString(R.string.intro_content_2), body_font, R.drawable.tuto_3,
        ContextCompat.getColor(this, R.color.colorPrimary)));
    addSlide(AppIntro2Fragment.newInstance(getString(R.string.intro_title_4), title_font,
        getString(R.string.intro_content_4), body_font, R.drawable.tuto_4,
        ContextCompat.getColor(this, R.color.colorPrimary)));
    // Selects the library's depth transition for swiping between slides.
    setDepthAnimation();
  }

  @Override public void onSkipPressed(Fragment currentFragment) {
    super.onSkipPressed(currentFragment);
    startMainActivity();
  }

  @Override public void onDonePressed(Fragment currentFragment) {
    super.onDonePressed(currentFragment);
    startMainActivity();
  }

  /**
   * Store intro status via shared preferences
   */
  private void setIntro() {
    Prefs.putBoolean("isIntro", true);
  }

  /**
   * Start main activity
   */
  private void startMainActivity() {
    // Setting the flag first makes later launches bypass the slides; finish() then drops this
    // screen so back does not return to it.
    setIntro();
    // FLAG_ACTIVITY_NO_HISTORY keeps MainActivity out of the history stack once the user leaves
    // it.
    startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
    finish();
  }

  @Override public void onSlideChanged(@Nullable Fragment oldFragment,
      @Nullable Fragment newFragment) {
    super.onSlideChanged(oldFragment, newFragment);
  }

  @Override public void setBackgroundColor(@ColorInt int backgroundColor) {
    // A null decor view skips the repaint instead of throwing.
    if (getWindow().getDecorView() != null) {
      getWindow().getDecorView().setBackgroundColor(backgroundColor);
    }
  }

  @Override public int getDefaultBackgroundColor() {
    return Color.TRANSPARENT;
  }

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleManager.setLocale(newBase));
  }

  public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override public void transformPage(View page, float position) {

      int pageWidth = page.getWidth();
      int pageHeight = page.getHeight();

      if (position < -1) { // [-Infinity,-1)
        // This page is way off-screen to the left.
        page.setAlpha(0);

      } else if (position <= 1) { // [-1,1]
        // Modify the default slide transition to shrink the page as well
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // Example: with a 1080x1920 page at position -0.1, scaleFactor is 0.9 and the margins are
        // 96 vertical and 54 horizontal, so translationX is 54 - 48 = 6 and alpha is 0.5 + (0.05 /
        // 0.15) * 0.5 ≈ 0.67; beyond |position| 0.15 the scale stays at 0.85 and alpha at 0.5.
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;
        if (position < 0) {
          page.setTranslationX(horzMargin - vertMargin / 2);
        } else {
          page.setTranslationX(-horzMargin + vertMargin / 2);
        }

        // Scale the page down (between MIN_SCALE and 1)
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);

        // Fade the page relative to its size.
        page.setAlpha(MIN_ALPHA +
            (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

      } else { // (1,+Infinity]
        // This page is way off-screen to the right.
        page.setAlpha(0);
      }
    }
  }
}
