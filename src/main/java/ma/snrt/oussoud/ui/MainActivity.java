/*
 * Runs the app's main screen: a navigation drawer and a toolbar sit over one fragment container. A
 * home fragment stays at the base, and each drawer section is added on top under one shared back
 * stack tag. Picking a section pops everything under that tag before adding the new fragment, so
 * back returns to home and then asks to quit. The toolbar title is rebuilt as an uppercase bold
 * span in a font chosen from the language, and the checked menu item is kept in step with it, also
 * through Boolean events from the event bus. On launch, a category and an id in the intent extras
 * open a video, news or match screen.
 */
package ma.snrt.oussoud.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Set;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.ui.activity.MatchActivity;
import ma.snrt.oussoud.ui.activity.NewsActivity;
import ma.snrt.oussoud.ui.activity.SearchActivity;
import ma.snrt.oussoud.ui.activity.SettingActivity;
import ma.snrt.oussoud.ui.activity.VideoActivity;
import ma.snrt.oussoud.ui.activity.WebActivity;
import ma.snrt.oussoud.ui.fragment.HomeFragment;
import ma.snrt.oussoud.ui.fragment.MatchFragment;
import ma.snrt.oussoud.ui.fragment.news.NewsFragment;
import ma.snrt.oussoud.ui.fragment.quiz.QuizPagerFragment;
import ma.snrt.oussoud.ui.fragment.squad.SquadFragment;
import ma.snrt.oussoud.ui.fragment.video.VideoFragment;
import ma.snrt.oussoud.utils.AndroidUtilities;
import ma.snrt.oussoud.utils.CustomTypefaceSpan;
import ma.snrt.oussoud.utils.LocaleManager;
import ma.snrt.oussoud.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own drawer item listener. The fields are set in onCreate and read by the later
 * callbacks, which is why setToolbarTitle and onMessageEvent check navigationView for null first.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tag shared by every section transaction. Popping it with POP_BACK_STACK_INCLUSIVE removes
     * all tagged entries in one call, leaving the home fragment, which was added with no entry.
     */
    public static final String BACK_STACK_ROOT_TAG = "root_fragment";
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private Toolbar toolbar;
    /**
     * Typeface for titles and menu items, picked in onCreate from the language. Every
     * CustomTypefaceSpan here reads it, so it must be set before the menu and the title are
     * styled.
     */
    private Typeface font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Arabic gets its own font file; any other language falls back to the condensed Roboto
        // font.
        if (LocaleManager.getLanguage(this).equalsIgnoreCase("ar"))
            font = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueW23forSKY-Reg.ttf");
        else
            font = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");

        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer's state, and syncState after
        // registering it makes the icon match the drawer's current position.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string
                .navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        // The navigation click is handled here so the icon opens the drawer directly. openDrawer
        // throws IllegalArgumentException when no drawer sits on the requested side, so a layout
        // whose drawer is on the END side is reached through the catch.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {

                    drawer.openDrawer(GravityCompat.START);
                } catch (IllegalArgumentException e) {
                    drawer.openDrawer(GravityCompat.END);
                }
            }
        });


        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        final Menu menu = navigationView.getMenu();
        // Only the top-level items returned by getItem up to menu.size() get the font span; items
        // inside submenus are not visited.
        for (int i = 0; i < menu.size(); i++) {
            applyFontToMenuItem(menu.getItem(i));
        }
        // HomeFragment is added without a back stack entry. It stays underneath as the base
        // screen, and it is what remains once the tagged entries are popped. A recreated activity
        // gets its fragments back from the saved state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, HomeFragment
                    .newInstance()).commit();

        // Bold covers the whole text, exclusive at both ends, and the typeface span is inclusive.
        // For a five-letter name, both spans run from 0 to 5.
        SpannableStringBuilder SS = new SpannableStringBuilder(getString(R.string.app_name)
                .toUpperCase());
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SS.setSpan(new CustomTypefaceSpan("", font), 0, SS.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setTitle(SS);


        // Every extra is logged under the tag TAG before the routing below.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Set<String> keys = getIntent().getExtras()
                    .keySet();
            for (String key : keys) {
                Log.e("TAG", "Key: " + key + " Value: " + getIntent().getExtras()
                        .get(key));
            }



            // Both values are read as strings. A missing category matches no branch, because
            // equalsIgnoreCase on a constant returns false for null. The id is passed through as
            // it is, even when null.
            String category = intent.getExtras().getString("category");
            String id = intent.getExtras().getString("id");

            if ("video".equalsIgnoreCase(category)) {
                startActivity(new Intent(this, VideoActivity.class).putExtra("id", id));
            } else  if ("news".equalsIgnoreCase(category)) {
                // The news detail screen also gets index 0.
                startActivity(new Intent(this, NewsActivity.class).putExtra("id", id).putExtra
                        ("index", 0));

            } else  if ("match".equalsIgnoreCase(category)) {
                startActivity(new Intent(this, MatchActivity.class).putExtra("id", id));

            }

            // Only the category is removed from this intent object, so a later read of it matches
            // no route; the id extra stays.
            intent.removeExtra("category");


        }
    }


    /**
     * Wraps the item's current title in a SpannableString that carries the font span over its full
     * length, then sets it back; the text itself is unchanged.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable
                .SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    @Override
    public void onBackPressed() {
        // Si le menu est ouvert, on le ferme
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }


        else if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        }
        // Si la back stack contient des entrees, on l'appelle
        else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            SpannableStringBuilder SS = new SpannableStringBuilder(getString(R.string.app_name)
                    .toUpperCase());
            SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SS.setSpan(new CustomTypefaceSpan("", font), 0, SS.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            setTitle(SS);

            // Item 0 is the one paired with the app-name title throughout this class. The home
            // title and the check are set before super pops the top entry. Each section pops the
            // tagged entries before adding its own, so this pop usually leads back to home.
            navigationView.getMenu().getItem(0).setChecked(true);


            super.onBackPressed();
        }
        // Si la pile d'etat est vide, alors on affiche la boite de dialogue,
        // quitter ?
        else {

            showCloseDialog();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Every base context is wrapped by LocaleManager, so resources load in the chosen language
     * before any view is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Search opens its own activity and leaves the fragment stack as it is.
        if (id == R.id.action_search) {

            startActivity(new Intent(this, SearchActivity.class));

            return true;
        }


        // Opens the squad section the same way the drawer's squad item does, with the key equipeA,
        // and checks menu item 3. The title is taken from this action item's own text.
        if (id == R.id.action_team) {

            // On vide la pile d'etat
            getSupportFragmentManager().popBackStack(MainActivity.BACK_STACK_ROOT_TAG,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager()
                    .beginTransaction()

                    .add(R.id.container, SquadFragment.newInstance("equipeA"))
                    .addToBackStack(MainActivity.BACK_STACK_ROOT_TAG)

                    .commit();

            navigationView.getMenu().getItem(3).setChecked(true);

            SpannableStringBuilder SS = new SpannableStringBuilder(item.getTitle().toString()
                    .toUpperCase());
            SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SS.setSpan(new CustomTypefaceSpan("", font), 0, SS.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            setTitle(SS);
            return true;


        }

        // The home action toggles each side in turn: first the end drawer, then the start one,
        // each closing if open and opening if closed.
        if (id == android.R.id.home) {
            if (drawer.isDrawerOpen(Gravity.END)) {
                drawer.closeDrawer(GravityCompat.END);
            } else {

                drawer.openDrawer(GravityCompat.END);
            }

            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {

                drawer.openDrawer(GravityCompat.START);
            }
            return true;
        }


        // Any other id is passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // On recupere le gestionnaire de fragments
        FragmentManager fragment_manager = getSupportFragmentManager();

        // Each section branch pops all tagged entries, then adds its fragment over home under the
        // same tag, sets an uppercase title from the item and checks the item. The pop is queued
        // before the add, so the old section leaves before the new one arrives.
        switch (id) {

            case R.id.nav_home:
                // The sections are popped and a new home replaces the base one, with no back stack
                // entry. The title gets bold style only, and no custom typeface span is set.
                fragment_manager.popBackStack(MainActivity.BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragment_manager
                        .beginTransaction()


                        .replace(R.id.container, HomeFragment.newInstance())
                        .commit();

                SpannableStringBuilder SS2 = new SpannableStringBuilder(getString(R.string.app_name)
                        .toUpperCase());
                SS2.setSpan(new StyleSpan(Typeface.BOLD), 0, SS2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                setTitle(SS2);
                item.setChecked(true);
                break;
            case R.id.nav_maches:
                fragment_manager.popBackStack(MainActivity.BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragment_manager
                        .beginTransaction()


                        .add(R.id.container, MatchFragment.newInstance())
                        .addToBackStack(MainActivity.BACK_STACK_ROOT_TAG)
                        .commit();
                SpannableStringBuilder SS3 = new SpannableStringBuilder(item.getTitle().toString()
                        .toUpperCase());
                SS3.setSpan(new StyleSpan(Typeface.BOLD), 0, SS3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SS3.setSpan(new CustomTypefaceSpan("", font), 0, SS3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                setTitle(SS3);
                item.setChecked(true);
                break;

            case R.id.nav_squad:
                fragment_manager.popBackStack(MainActivity.BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragment_manager
                        .beginTransaction()


                        .add(R.id.container, SquadFragment.newInstance("equipeA"))
                        .addToBackStack(MainActivity.BACK_STACK_ROOT_TAG)
                        .commit();
                SpannableStringBuilder SS = new SpannableStringBuilder(item.getTitle().toString()
                        .toUpperCase());
                SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SS.setSpan(new CustomTypefaceSpan("", font), 0, SS.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                setTitle(SS);
                item.setChecked(true);
                break;

            case R.id.nav_video:
                fragment_manager.popBackStack(MainActivity.BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragment_manager
                        .beginTransaction()
                        .add(R.id.container, VideoFragment.newInstance())
                        .addToBackStack(MainActivity.BACK_STACK_ROOT_TAG)
                        .commit();
                SpannableStringBuilder SS6 = new SpannableStringBuilder(item.getTitle().toString()
                        .toUpperCase());
                SS6.setSpan(new StyleSpan(Typeface.BOLD), 0, SS6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SS6.setSpan(new CustomTypefaceSpan("", font), 0, SS6.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                setTitle(SS6);
                item.setChecked(true);
                break;
            case R.id.nav_news:

                fragment_manager.popBackStack(MainActivity.BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragment_manager
                        .beginTransaction()
                        .add(R.id.container, NewsFragment.newInstance())
                        .addToBackStack(MainActivity.BACK_STACK_ROOT_TAG)
                        .commit();


                SpannableStringBuilder SS4 = new SpannableStringBuilder(item.getTitle().toString()
                        .toUpperCase());
                SS4.setSpan(new StyleSpan(Typeface.BOLD), 0, SS4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SS4.setSpan(new CustomTypefaceSpan("", font), 0, SS4.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                setTitle(SS4);
                item.setChecked(true);
                break;



            // Contact runs Utils.contactus without touching the fragments, then re-checks item 0,
            // the item paired with the home title.
            case R.id.nav_contact:

                Utils.contactus(MainActivity.this);


                navigationView.getMenu().getItem(0).setChecked(true);

                break;
            case R.id.nav_game:

                fragment_manager.popBackStack(MainActivity.BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragment_manager
                        .beginTransaction()
                        .add(R.id.container, QuizPagerFragment.newInstance())
                        .addToBackStack(MainActivity.BACK_STACK_ROOT_TAG)
                        .commit();


                SpannableStringBuilder SS5 = new SpannableStringBuilder(item.getTitle().toString()
                        .toUpperCase());
                SS5.setSpan(new StyleSpan(Typeface.BOLD), 0, SS5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SS5.setSpan(new CustomTypefaceSpan("", font), 0, SS5.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                setTitle(SS5);
                item.setChecked(true);
                break;

            case R.id.nav_about:
                // About and legal notice open WebActivity with a string resource under the key
                // web. Posting false is delivered directly here on the main thread while the
                // activity is registered, which resets the title to the app name and checks item
                // 0.
                startActivity(new Intent(this, WebActivity.class).putExtra("web", getString(R.string.about)));

                EventBus.getDefault().post(false);

                break;
            case R.id.nav_legal_notice:
                startActivity(new Intent(this, WebActivity.class).putExtra("web", getString(R.string.legal_notice)));

                EventBus.getDefault().post(false);
                break;
            case R.id.nav_snrt:
                // Settings opens its own activity and resets the title and checked item through
                // the same false event.
                startActivity(new Intent(this, SettingActivity.class));
                EventBus.getDefault().post(false);
                break;


            default:
                break;
        }
        // On ferme le drawer

        closeDrawer();

        return true;
    }

    /**
     * Closes the start drawer if it is open, and otherwise asks the end side to close, so the
     * drawer is shut after any pick.
     */
    private void closeDrawer(){
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            drawer.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Loads one ad, using a default request, into the ad view from the layout.
     */
    private void loadAds() {
        PublisherAdView mAdView = findViewById(R
                .id.publisherAdView);
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * The dialog's title and content both use the typeface from AndroidUtilities. Agreeing
     * finishes the activity; disagreeing only dismisses the dialog and keeps the current screen.
     */
    private void showCloseDialog() {
        new MaterialDialog.Builder(this)
                .typeface(AndroidUtilities.getTypeface(this), AndroidUtilities.getTypeface(this))
                .content(R.string.close_app)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)

                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        finish();

                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();

            }
        }).show();
    }

    /**
     * Sets a plain uppercase title with no spans and checks menu item 3. Until onCreate has set
     * navigationView, it does nothing.
     */
    public void setToolbarTitle(String title) {

        if (navigationView != null) {
            setTitle(title.toUpperCase());
            navigationView.getMenu().getItem(3).setChecked(true);
        }
    }


    /**
     * Receives Boolean events on the main thread between onStart and onStop. True shows the squad
     * title with item 3 checked; false shows the app name with item 0 checked. Both titles use the
     * same bold and typeface spans as elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Boolean state) {
        if (navigationView != null) {
            if (state) {

                SpannableStringBuilder SS2 = new SpannableStringBuilder(getString(R.string.squad).toUpperCase());
                SS2.setSpan(new StyleSpan(Typeface.BOLD), 0, SS2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SS2.setSpan(new CustomTypefaceSpan("", font), 0, SS2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                setTitle(SS2);
                navigationView.getMenu().getItem(3).setChecked(true);

            } else {

                SpannableStringBuilder SS2 = new SpannableStringBuilder(getString(R.string.app_name).toUpperCase());
                SS2.setSpan(new StyleSpan(Typeface.BOLD), 0, SS2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SS2.setSpan(new CustomTypefaceSpan("", font), 0, SS2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                setTitle(SS2);
                navigationView.getMenu().getItem(0).setChecked(true);

            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop go together, so events posted while the
        // activity is stopped do not reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
