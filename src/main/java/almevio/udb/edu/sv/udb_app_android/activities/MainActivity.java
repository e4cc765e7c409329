/*
 * Hosts every section in one ViewPager. onCreate sends the user to LoginActivity when no session
 * is stored; otherwise it starts DBFlow, inflates the layout and shows the home pages. Each menu
 * choice calls showPages with new fragment instances, which replaces the pager's adapter.
 * onFragmentInteractionListener is how a page asks this activity to open another screen.
 */
package almevio.udb.edu.sv.udb_app_android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.fragments.CalendarFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.GradesFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.PaymentsFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.PensumFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.ScheduleFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.academicrecordpager.RecordBriefFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.academicrecordpager.RecordDetailFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.homescreenpager.MainFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.homescreenpager.NewsFragment;
import almevio.udb.edu.sv.udb_app_android.utils.FragmentInteractionListener;
import almevio.udb.edu.sv.udb_app_android.utils.PrefKey;

/**
 * The main screen: the action bar's menu picks a section, and the pager shows its pages (two for
 * home and for the academic record, one for the others).
 */
public class MainActivity extends AppCompatActivity implements FragmentInteractionListener {

    /**
     * The single pager whose adapter showPages swaps; it is only set after the login check passes.
     */
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips FlowManager.init and setContentView, so nothing below may run
        // without a stored session.
        if (!getSharedPreferences(PrefKey.SHARED_PREF_NAME, MODE_PRIVATE).getBoolean(PrefKey.KEY_LOGGED_IN, false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // DBFlow must be set up before any page reads or writes its tables; it finds
        // AppDatabase_Database through GeneratedDatabaseHolder.
        FlowManager.init(new FlowConfig.Builder(this).build());
        setContentView(R.layout.activity_main);
        pager = findViewById(R.id.pager);
        // Home is the starting section, with MainFragment at position 0 and NewsFragment at
        // position 1.
        showPages(new MainFragment(), new NewsFragment());
    }

    /**
     * The varargs array is captured by a new adapter on every call, so the previous section's
     * fragments are dropped with the old adapter. Passing two fragments gives two swipeable pages;
     * passing one gives a single page.
     */
    private void showPages(final Fragment... pages) {
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // position stays within 0 to pages.length - 1 because getCount bounds it; the same
                // instance is returned for a position every time.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show in the action bar.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case builds new fragments, so choosing the current section again reloads it.
        // Unmatched ids fall through to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_home:
                showPages(new MainFragment(), new NewsFragment());
                return true;
            case R.id.menu_record:
                showPages(new RecordBriefFragment(), new RecordDetailFragment());
                return true;
            case R.id.menu_schedule:
                showPages(new ScheduleFragment());
                return true;
            case R.id.menu_grades:
                showPages(new GradesFragment());
                return true;
            case R.id.menu_payments:
                showPages(new PaymentsFragment());
                return true;
            case R.id.menu_pensum:
                showPages(new PensumFragment());
                return true;
            case R.id.menu_calendar:
                showPages(new CalendarFragment());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A tapped news item arrives as its id, from NewsFragment, and opens in NewsDetail.
     */
    @Override
    public void onFragmentInteractionListener(String from, String type) {
        // Only the type "NewsFragment" is handled; any other type is ignored. from carries the
        // news id and is passed on unchanged as the extra.
        if ("NewsFragment".equals(type)) {
            startActivity(new Intent(this, NewsDetail.class).putExtra(PrefKey.NOTIFICATION_DATA_KEY, from));
        }
    }
}
