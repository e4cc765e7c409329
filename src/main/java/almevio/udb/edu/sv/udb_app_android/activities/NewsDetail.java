/*
 * Opens the news item whose id MainActivity passes in, by placing NewsDetailFragment over the
 * whole content area.
 */
package almevio.udb.edu.sv.udb_app_android.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import almevio.udb.edu.sv.udb_app_android.fragments.NewsDetailFragment;
import almevio.udb.edu.sv.udb_app_android.utils.PrefKey;

/**
 * Shows the news item whose id comes in the extra PrefKey.NOTIFICATION_DATA_KEY.
 */
public class NewsDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation such as rotation, the fragment manager restores the fragment itself,
        // so adding it again only when there is no saved state avoids two stacked copies.
        if (savedInstanceState == null) {
            String id = getIntent().getStringExtra(PrefKey.NOTIFICATION_DATA_KEY);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, NewsDetailFragment.newInstance(id, null)).commit();
        }
    }
}
