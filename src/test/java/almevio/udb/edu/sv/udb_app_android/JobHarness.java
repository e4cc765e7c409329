/*
 * Sets up one in-process HTTP server shared by every test that extends this class, and publishes
 * its address under the api.base.url system property before any test runs. A test first calls
 * serve to give the server its data, then signIn or main, which fetch a real token from that same
 * server. It then calls await so the replies that arrive on background threads reach the main
 * looper, and finally reads the screen with page, text, texts or shown. The server and its data
 * are static, so each serve call replaces whatever the previous test served.
 */
package almevio.udb.edu.sv.udb_app_android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import almevio.udb.edu.sv.udb_app_android.activities.MainActivity;
import almevio.udb.edu.sv.udb_app_android.utils.PrefKey;
import campus.CampusServer;

/**
 * Runs the jobs against the campus stand-in server on 127.0.0.1, which each test gives its data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobHarness {

    /**
     * The student that serve always puts in the server data and that signIn logs in as; DEGREE is
     * stored as the degree code at sign-in and appears in the record, subjects and pensum endpoint
     * paths.
     */
    static final String CARNET = "RT100001", CLAVE = "clave1", DEGREE = "IS01";
    static final CampusServer server;

    static {
        // The server starts with empty data once, when the class is loaded; a failure becomes an
        // ExceptionInInitializerError, so no test of any subclass can run.
        try {
            server = new CampusServer(new JsonObject());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // Set inside the static block, so the property is in place as soon as the class is loaded
        // and before any test method starts.
        System.setProperty("api.base.url", server.url());
    }

    /** One student and the given answers, as pairs: endpoint path, JSON. */
    static void serve(String... pathsAndAnswers) {
        // Joins the pairs into the body of a JSON object; for example, serve("a", "[1]", "b",
        // "{}") yields "a":[1],"b":{}. With no arguments the answers object is empty, and an odd
        // count fails with ArrayIndexOutOfBoundsException on the last path.
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < pathsAndAnswers.length; i += 2) {
            answers.append(i == 0 ? "" : ",").append('"').append(pathsAndAnswers[i]).append("\":").append(pathsAndAnswers[i + 1]);
        }
        // Paths and answers are pasted in without escaping, so each answer must already be valid
        // JSON or the parse throws.
        server.setData(new JsonParser().parse("{\"students\":[{\"Carnet\":\"" + CARNET + "\",\"Clave\":\"" + CLAVE
                + "\",\"Nombres\":\"Ana\",\"Apellidos\":\"Rivas\",\"Foto\":\"f.png\"}],\"answers\":{" + answers + "}}").getAsJsonObject());
    }

    /** The cycle that SemesterManager gives for today, as the fragments ask for it. */
    static String cycle() {
        // Depends on the real clock, so paths built from it together with the current year change
        // with the date the tests run on.
        return new almevio.udb.edu.sv.udb_app_android.utils.SemesterManager().getCurrentSemester();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the sign-in stores, with a token that the server issued. */
    static void signIn() throws Exception {
        JsonObject login;
        // The token comes from the server over HTTP, so it is one the server issued itself; this
        // throws if the request fails or if the answer has no Token field.
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + "autenticar/" + CARNET + "/" + CLAVE).openStream(), "UTF-8")) {
            login = new JsonParser().parse(in).getAsJsonObject();
        }
        // commit writes synchronously, so an activity built right after this call already sees the
        // signed-in preferences.
        app().getSharedPreferences(PrefKey.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(PrefKey.KEY_CREDENTIAL, CARNET).putString(PrefKey.KEY_ACCESS_TOKEN, login.get("Token").getAsString())
                .putString(PrefKey.KEY_DEGREE_CODE, DEGREE).putString(PrefKey.KEY_DEGREE_NAME, "Ingeniería")
                .putBoolean(PrefKey.KEY_LOGGED_IN, true).commit();
    }

    /** MainActivity, signed in, with the menu item chosen (0: the home pages). */
    static MainActivity main(int menuItem) throws Exception {
        signIn();
        // setup drives the activity through create, start, resume and visible, so its fragments
        // are attached when this returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (menuItem != 0) {
            // Goes through Robolectric's shadow, which hands the item to the activity's menu
            // handling as a tap would.
            shadowOf(activity).clickMenuItem(menuItem);
        }
        return activity;
    }

    /** Runs the main looper until the condition holds (the HTTP answers come on other threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        // Allows up to 200 rounds before failing. Each round idles the main looper for 20 ms of
        // looper time and then sleeps 10 ms of real time, so the HTTP threads get about 2 s of
        // wall-clock time in all.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met");
    }

    /** The view of the hosted fragment of that class. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of that type and throws if none is hosted, for example when
        // the page has not been created yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view, joined by "|". */
    static String texts(View view) {
        // Hidden or gone views add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Any TextView subclass, such as a Button or an EditText, counts as one text and ends the
        // descent there.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static boolean shown(View root, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false; an id missing under root
        // throws NullPointerException.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
