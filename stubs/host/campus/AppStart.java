// Stand-in for the device that hosts the app: under Robolectric it starts the campus stand-in server
// with a data file, opens the launcher activity and prints the texts of the screen that opens.
package campus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.activities.LoginActivity;

/**
 * mvn -q test -Dtest=AppStart [-Ddata=stubs/campus-data.json] [-Dcarnet=... -Dclave=...]: with a
 * carnet and clave it types them into the sign-in and taps Ingresar, as a student would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        CampusServer server = new CampusServer(CampusServer.read(System.getProperty("data", "stubs/campus-data.json")));
        System.setProperty("api.base.url", server.url());
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (System.getProperty("carnet") != null) {
            ((TextView) screen.findViewById(R.id.carnet)).setText(System.getProperty("carnet"));
            ((TextView) screen.findViewById(R.id.clave)).setText(System.getProperty("clave"));
            screen.findViewById(R.id.login).performClick();
            for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
