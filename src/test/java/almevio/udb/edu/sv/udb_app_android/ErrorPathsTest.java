/*
 * Runs MainActivity's sections under Robolectric with the answers each test sets through serve.
 * The tests check what the pages show when a request fails, is refused or has no network, and what
 * remains in the DBFlow tables afterwards. Each test sets its answers before opening a section,
 * uses await to wait for the asynchronous callbacks, and then compares texts joined with "|".
 * Several tests load once to store rows, then make the service fail and check that the stored rows
 * are shown.
 */
package almevio.udb.edu.sv.udb_app_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import almevio.udb.edu.sv.udb_app_android.activities.MainActivity;
import almevio.udb.edu.sv.udb_app_android.database.Carreras;
import almevio.udb.edu.sv.udb_app_android.database.Horarios;
import almevio.udb.edu.sv.udb_app_android.database.Pensum;
import almevio.udb.edu.sv.udb_app_android.fragments.GradesFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.PaymentsFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.PensumFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.ScheduleFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.academicrecordpager.RecordBriefFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.academicrecordpager.RecordDetailFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.homescreenpager.MainFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.homescreenpager.NewsFragment;

/** The error paths, stored rows and settings that the jobs rest on. */
public class ErrorPathsTest extends JobHarness {

    /** An answer that isn't the JSON the app expects fails the call, as a broken service would. */
    static final String BROKEN = "\"fuera de servicio\"";

    /**
     * Builds the year and cycle suffix used in several paths; with cycle() returning "01" it reads
     * "/" plus the current year plus "/01".
     */
    static String now() {
        return "/" + Calendar.getInstance().get(Calendar.YEAR) + "/" + JobHarness.cycle();
    }

    @Test
    public void serviceErrorAndFailure_showTheirMessages_andNoClassesTodaySaysSo() throws Exception {
        // The payments page under a broken answer shows network_error in its empty view.
        serve("pagos/" + CARNET + now(), BROKEN);
        View payments = page(main(R.id.menu_payments), PaymentsFragment.class);
        await(() -> shown(payments, R.id.emptyRecycler));
        assertEquals(app().getString(R.string.network_error), text(payments, R.id.emptyRecycler));

        // With the stored "token" value replaced, a new MainActivity's home page shows
        // network_bad_service_request, not network_error, so a refused request reads differently
        // from a broken one.
        app().getSharedPreferences("udbApp", Context.MODE_PRIVATE).edit().putString("token", "caducado").commit();
        View refused = page(org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get(), MainFragment.class);
        await(() -> shown(refused, R.id.emptyRecycler));
        assertEquals(app().getString(R.string.network_bad_service_request), text(refused, R.id.emptyRecycler));

        // With serve() given no answers, the home page shows the no-classes text rather than an
        // error.
        serve();
        View none = page(main(0), MainFragment.class);
        await(() -> shown(none, R.id.emptyRecycler));
        assertEquals("Hoy no tienes clases", text(none, R.id.emptyRecycler));
    }

    @Test
    public void failingService_showsTheStoredRecordAndPensum() throws Exception {
        // The first pass stores the record, its subjects and the pensum; the wait includes the
        // Carreras row so the later failure has something to show.
        serve("expediente/" + CARNET + "/" + DEGREE, JobsTest.RECORD, "notas/" + CARNET + "/" + DEGREE, JobsTest.SUBJECTS,
                "pensum/" + CARNET + "/" + DEGREE, JobsTest.PENSUM);
        View detail = page(main(R.id.menu_record), RecordDetailFragment.class);
        await(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildCount() == 2
                && SQLite.select().from(Carreras.class).querySingle() != null);
        View pensum = page(main(R.id.menu_pensum), PensumFragment.class);
        await(() -> ((RecyclerView) pensum.findViewById(R.id.recyclerView)).getChildCount() == 4);

        // Every request now fails, so the values below can only come from the stored rows.
        serve("expediente/" + CARNET + "/" + DEGREE, BROKEN, "notas/" + CARNET + "/" + DEGREE, BROKEN, "pensum/" + CARNET + "/" + DEGREE, BROKEN);
        MainActivity record = main(R.id.menu_record);
        View brief = page(record, RecordBriefFragment.class);
        RecyclerView subjects = page(record, RecordDetailFragment.class).findViewById(R.id.recyclerView);
        await(() -> text(brief, R.id.valor_cum).equals("8.1") && subjects.getChildCount() == 2);
        // The brief's texts in layout order, all read back from storage, including the 8.1 stored
        // first.
        assertEquals("Ingeniería|62.5|20|1|2|3|8.1|7.9|84.0|160.0|Inglés|No|150|", texts(brief));
        assertEquals("Matemática I|MAT101|8.2|Aprobada|Programación I|PRO101|5.1|Reprobada|", texts(subjects));
        RecyclerView courses = page(main(R.id.menu_pensum), PensumFragment.class).findViewById(R.id.recyclerView);
        await(() -> courses.getChildCount() == 4);
        assertEquals("Matemática I|MAT101|1|4|Bachillerato|", texts(courses.getChildAt(0)));
    }

    @Test
    public void storedRows_areUpdatedByKey_andPensumCodsComeFromSqlite() throws Exception {
        // The record is loaded twice, the second time with 8.1 replaced by 8.4, to show that the
        // stored degree row is updated rather than duplicated.
        serve("expediente/" + CARNET + "/" + DEGREE, JobsTest.RECORD, "pensum/" + CARNET + "/" + DEGREE, JobsTest.PENSUM);
        View first = page(main(R.id.menu_record), RecordBriefFragment.class);
        await(() -> text(first, R.id.valor_cum).equals("8.1"));
        View pensum = page(main(R.id.menu_pensum), PensumFragment.class);
        await(() -> ((RecyclerView) pensum.findViewById(R.id.recyclerView)).getChildCount() == 4);

        serve("expediente/" + CARNET + "/" + DEGREE, JobsTest.RECORD.replace("8.1", "8.4"), "pensum/" + CARNET + "/" + DEGREE, JobsTest.PENSUM);
        View second = page(main(R.id.menu_record), RecordBriefFragment.class);
        await(() -> text(second, R.id.valor_cum).equals("8.4"));
        List<Carreras> degrees = SQLite.select().from(Carreras.class).queryList();
        // A single Carreras row that holds the newer 8.4.
        assertEquals(1, degrees.size());
        assertEquals(8.4, degrees.get(0).getCum(), 0);

        StringBuilder cods = new StringBuilder();
        for (Pensum course : SQLite.select().from(Pensum.class).queryList()) {
            cods.append(course.getCod()).append(' ');
        }
        // The first pensum load of four courses is keyed 1 to 4. After a reload, the first key is
        // 5 and there are still four rows, so the earlier rows are no longer stored.
        assertEquals("1 2 3 4 ", cods.toString());
        page(main(R.id.menu_pensum), PensumFragment.class);
        await(() -> SQLite.select().from(Pensum.class).queryList().get(0).getCod() == 5);
        assertEquals(4, SQLite.select().from(Pensum.class).queryList().size());
    }

    @Test
    public void offline_scheduleShowsTheStoredRows_andGradesAsksToConnect() throws Exception {
        // The online load stores the two classes that are listed next.
        serve("inscripcion/" + CARNET + now(), JobsTest.SCHEDULE);
        View online = page(main(R.id.menu_schedule), ScheduleFragment.class);
        await(() -> ((RecyclerView) online.findViewById(R.id.recyclerView)).getChildCount() == 2);

        serve();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes NetworkManager.isOnline return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View offline = page(main(R.id.menu_schedule), ScheduleFragment.class);
        RecyclerView rows = offline.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 2);
        // With no network, the day spinner and the list are built from the two stored rows.
        assertEquals(2, ((Spinner) offline.findViewById(R.id.spinnerScheduleDay)).getCount());
        assertTrue(texts(rows), texts(rows).contains("Matemática|Codigo: MAT1") && texts(rows).contains("Ética|Codigo: ETI1"));

        // With no network, the grades section shows a dialog instead of loading.
        page(main(R.id.menu_grades), GradesFragment.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Connect to wifi or quit", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theCycleChosenInSettings_isTheOneGradesAsksFor() throws Exception {
        // Picks the cycle the current one is not: "1" when cycle() is "03", otherwise "3". The
        // paths then end in "/01" or "/03".
        String other = JobHarness.cycle().equals("03") ? "1" : "3";
        serve("notasfinales/" + CARNET + "/*/0" + other, JobsTest.GRADES, "notasciclo/" + CARNET + "/*/0" + other + "/MAT3", JobsTest.OBJETIVO);
        // The cycle is saved in the default preferences under "ciclo", separate from the "udbApp"
        // file.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("ciclo", other).commit();
        View grades = page(main(R.id.menu_grades), GradesFragment.class);
        Spinner subjects = grades.findViewById(R.id.spinnerSubjectSelection);
        await(() -> texts(grades.findViewById(R.id.recyclerView)).contains("Lab 1"));
        // The spinner's first subject comes from the GRADES answer served for the chosen cycle.
        assertEquals("Matemática III", subjects.getItemAtPosition(0));
    }

    @Test
    public void failingServiceWithNothingStored_showsTheMessages_andClosesTheRecordDialog() throws Exception {
        String error = app().getString(R.string.network_error);
        // With nothing stored and every request broken, each page must end with network_error
        // showing and its progress bar hidden.
        serve("expediente/" + CARNET + "/" + DEGREE, BROKEN, "notas/" + CARNET + "/" + DEGREE, BROKEN,
                "pensum/" + CARNET + "/" + DEGREE, BROKEN, "eventos/listar/" + CARNET, BROKEN);
        View news = page(main(0), NewsFragment.class);
        await(() -> shown(news, R.id.emptyRecycler) && !shown(news, R.id.progressBar));
        assertEquals(error, text(news, R.id.emptyRecycler));
        MainActivity record = main(R.id.menu_record);
        // The loading dialog is taken right after the record opens, so the wait can check that it
        // closes on failure.
        Dialog loading = ShadowDialog.getLatestDialog();
        View subjects = page(record, RecordDetailFragment.class);
        await(() -> !loading.isShowing() && shown(subjects, R.id.emptyRecycler));
        assertEquals(error, text(subjects, R.id.emptyRecycler));
        View pensum = page(main(R.id.menu_pensum), PensumFragment.class);
        await(() -> shown(pensum, R.id.emptyRecycler) && !shown(pensum, R.id.progressBar));
        assertEquals(error, text(pensum, R.id.emptyRecycler));

        app().getSharedPreferences("udbApp", Context.MODE_PRIVATE).edit().putString("token", "caducado").commit();
        MainActivity refused = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        View refusedNews = page(refused, NewsFragment.class);
        await(() -> shown(refusedNews, R.id.emptyRecycler));
        assertEquals(app().getString(R.string.network_bad_service_request), text(refusedNews, R.id.emptyRecycler));
        // The record's loading dialog must also close when the request is refused.
        shadowOf(refused).clickMenuItem(R.id.menu_record);
        Dialog refusedLoading = ShadowDialog.getLatestDialog();
        await(() -> !refusedLoading.isShowing());
    }

    @Test
    public void leavingTheRecordWhileItLoads_doesNotCrash() throws Exception {
        // Only the record's subjects are answered. The section is left for home at once, the sleep
        // lets the request finish, and idling the main looper runs its callback after the record
        // pages are gone; the test passes as long as nothing throws.
        serve("notas/" + CARNET + "/" + DEGREE, JobsTest.SUBJECTS);
        MainActivity activity = main(R.id.menu_record);
        shadowOf(activity).clickMenuItem(R.id.menu_home);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void schedule_storesTheLatestAnswer_andFallsBackToItOrTheMessageWhenTheServiceFails() throws Exception {
        // A broken answer with nothing stored shows network_error.
        serve("inscripcion/" + CARNET + now(), BROKEN);
        View none = page(main(R.id.menu_schedule), ScheduleFragment.class);
        await(() -> shown(none, R.id.emptyRecycler) && !shown(none, R.id.progressBar));
        assertEquals(app().getString(R.string.network_error), text(none, R.id.emptyRecycler));

        serve("inscripcion/" + CARNET + now(), JobsTest.SCHEDULE);
        View first = page(main(R.id.menu_schedule), ScheduleFragment.class);
        await(() -> ((RecyclerView) first.findViewById(R.id.recyclerView)).getChildCount() == 2);
        // A later answer with one class replaces the two shown before.
        serve("inscripcion/" + CARNET + now(), "[{\"Codigo\":\"QUI1\",\"Asignatura\":\"Química\",\"Grupo\":\"01T\",\"Dia\":\"Jueves\","
                + "\"HoraInicio\":\"07:00\",\"HoraFin\":\"08:40\",\"Aula\":\"D1\",\"Uv\":\"4\",\"Matricula\":\"1\",\"Docente\":\"Paz\"}]");
        View later = page(main(R.id.menu_schedule), ScheduleFragment.class);
        await(() -> texts(later.findViewById(R.id.recyclerView)).contains("Química"));

        // When the service then fails, only the one latest class is shown, and the table holds
        // exactly one row.
        serve("inscripcion/" + CARNET + now(), BROKEN);
        View failed = page(main(R.id.menu_schedule), ScheduleFragment.class);
        RecyclerView rows = failed.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1 && texts(rows).contains("Química"));
        assertEquals(1, SQLite.select().from(Horarios.class).queryList().size());
    }

    @Test
    public void gradesOfASubjectWithNoDetailOrAFailedRequest_showTheMessage_notTheLastSubjects() throws Exception {
        // The template for each subject; Modelo chooses the path of the detail request,
        // "notasciclo/" for "objetivo" and "notasciclo/competencia/" for "competencia".
        String now = now(), subject = "{\"Asignatura\":\"%s\",\"Codigo\":\"%s\",\"NotaFinal\":7,\"Resultado\":\"Aprobada\",\"Modelo\":\"%s\"}";
        serve("notasfinales/" + CARNET + now, "[" + String.format(subject, "A", "A", "objetivo") + "," + String.format(subject, "B", "B", "objetivo") + ","
                        + String.format(subject, "C", "C", "objetivo") + "," + String.format(subject, "D", "D", "competencia") + ","
                        + String.format(subject, "E", "E", "competencia") + "]",
                "notasciclo/" + CARNET + now + "/A", JobsTest.OBJETIVO, "notasciclo/" + CARNET + now + "/B", "[]",
                "notasciclo/" + CARNET + now + "/C", BROKEN, "notasciclo/competencia/" + CARNET + now + "/E", BROKEN,
                "notasciclo/competencia/" + CARNET + now + "/D", "[{\"Nombre\":\"Proyecto\",\"Porcentaje\":50,\"Nota\":5.0}]");
        View grades = page(main(R.id.menu_grades), GradesFragment.class);
        Spinner subjects = grades.findViewById(R.id.spinnerSubjectSelection);
        await(() -> texts(grades.findViewById(R.id.recyclerView)).contains("Lab 1"));
        // The spinner positions follow the served order A to E. B's empty list shows "Sin notas
        // disponibles", C and E fail with network_error, and D lists "Proyecto". Each case has to
        // replace the previous subject's rows rather than leave them on screen.
        subjects.setSelection(1);
        await(() -> shown(grades, R.id.emptyRecycler));
        assertEquals("Sin notas disponibles", text(grades, R.id.emptyRecycler));
        String error = app().getString(R.string.network_error);
        subjects.setSelection(2);
        await(() -> shown(grades, R.id.emptyRecycler) && text(grades, R.id.emptyRecycler).equals(error));
        subjects.setSelection(3);
        await(() -> texts(grades.findViewById(R.id.recyclerView)).contains("Proyecto"));
        subjects.setSelection(4);
        await(() -> shown(grades, R.id.emptyRecycler) && text(grades, R.id.emptyRecycler).equals(error));
    }
}
