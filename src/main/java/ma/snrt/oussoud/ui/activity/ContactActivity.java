/*
 * Shows a screen whose content comes entirely from the settings layout resource, with no further
 * logic.
 */
package ma.snrt.oussoud.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ma.snrt.oussoud.R;

public class ContactActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
  }
}
