/*
 * Shows a notification settings screen. The activity fills its content area with a preference
 * fragment, which inflates pref_notification and then adds, in code, a list preference stored
 * under the key ciclo inside the category keyed TARGET_CATEGORY.
 */
package almevio.udb.edu.sv.udb_app_android.activities.settingsactivity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;

import almevio.udb.edu.sv.udb_app_android.R;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new NotificationFragment()).commit();
    }

    public static class NotificationFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstance) {
            super.onCreate(savedInstance);
            addPreferencesFromResource(R.xml.pref_notification);
            ListPreference list = new ListPreference(getActivity());
            // pref_notification must declare a PreferenceCategory with this key, or findPreference
            // returns null and addPreference below throws.
            PreferenceCategory targetCategory = (PreferenceCategory)findPreference("TARGET_CATEGORY");
            CharSequence[] nombre = {"Automático", "Ciclo 1", "Ciclo 2", "Interciclo"};
            // Values pair with entries by index, so Automático saves -1, which is also the
            // default.
            CharSequence[] value = {"-1","1", "2", "3"};
            list.setEntries(nombre);
            list.setEntryValues(value);
            list.setDefaultValue("-1");
            list.setKey("ciclo");
            list.setTitle("Seleccionar ciclo");
            list.setPersistent(true);
            targetCategory.addPreference(list);
        }
    }
}
