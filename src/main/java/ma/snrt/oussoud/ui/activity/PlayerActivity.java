package ma.snrt.oussoud.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.player.PlayerPagerAdapter;
import ma.snrt.oussoud.model.Player;
import ma.snrt.oussoud.ui.BaseActivity;

/**
 * Pages through the squad's players, opened at the tapped one. Each PlayerFragment installs its
 * own toolbar as the action bar, with the up arrow that closes this screen.
 */
public class PlayerActivity extends BaseActivity {

  @BindView(R.id.player_pager) ViewPager mPager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_player);
    ButterKnife.bind(this);
    // The list must be a serialized ArrayList of Player under "players"; without it the pager gets
    // no adapter and stays empty.
    ArrayList<Player> players = (ArrayList<Player>) getIntent().getSerializableExtra("players");
    if (players != null) {
      mPager.setAdapter(new PlayerPagerAdapter(getSupportFragmentManager(), this, players));
      // The position is set after the adapter so there are pages to move to; a missing "index"
      // opens the first player.
      mPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
  }

  @Override public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}
