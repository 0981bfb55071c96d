package ma.snrt.oussoud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.ui.BaseActivity;

/**
 * Titled by the "web" extra. With a "path" it shows that address (a live stream that is not HLS);
 * without one it shows the about or legal notice text.
 */
public class WebActivity extends BaseActivity {

  @BindView(R.id.web_view) WebView mWebView;
  @BindView(R.id.web_text) AppCompatTextView mText;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web);
    ButterKnife.bind(this);
    setSupportActionBar(findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    String title = getIntent().getStringExtra("web");
    getSupportActionBar().setTitle(title);
    String path = getIntent().getStringExtra("path");
    // Any non-null path, even an empty one, takes the web branch.
    if (path != null) {
      mText.setVisibility(View.GONE);
      // The text's scroll view would otherwise lie over the page and take its touches.
      ((View) mText.getParent()).setVisibility(View.GONE);
      mWebView.getSettings().setJavaScriptEnabled(true);
      // A plain client keeps the page's own navigation inside the view.
      mWebView.setWebViewClient(new WebViewClient());
      mWebView.loadUrl(path);
    } else {
      mWebView.setVisibility(View.GONE);
      // The title is compared with the about string in the current language. Any other title, or
      // none, gives the legal notice.
      if (getString(R.string.about).equals(title)) {
        mText.setText(R.string.about_text);
      } else {
        mText.setText(R.string.legal_notice_text);
      }
    }
  }

  @Override public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}
