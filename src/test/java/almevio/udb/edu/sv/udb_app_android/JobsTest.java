/*
 * Each test gives the server the JSON answers one screen needs and opens that screen, either
 * through MainActivity's menu or by building its activity. It then waits for the asynchronous load
 * and checks the texts shown, the colours chosen and the rows saved through DBFlow's SQLite
 * queries. Expected strings are texts output, fields joined by "|" in view-tree order, which can
 * differ from the order of the JSON fields. Paths that contain the year and cycle are built from
 * the current date, the same way cycle() does. The tests use only their own served data, except
 * the push test, which needs no server.
 */
package almevio.udb.edu.sv.udb_app_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import almevio.udb.edu.sv.udb_app_android.activities.LoginActivity;
import almevio.udb.edu.sv.udb_app_android.activities.MainActivity;
import almevio.udb.edu.sv.udb_app_android.activities.NewsDetail;
import almevio.udb.edu.sv.udb_app_android.activities.settingsactivity.NotificationActivity;
import almevio.udb.edu.sv.udb_app_android.database.Carreras;
import almevio.udb.edu.sv.udb_app_android.database.Horarios;
import almevio.udb.edu.sv.udb_app_android.database.MateriasCursadas;
import almevio.udb.edu.sv.udb_app_android.database.Pensum;
import almevio.udb.edu.sv.udb_app_android.fragments.CalendarFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.GradesFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.PaymentsFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.PensumFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.ScheduleFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.academicrecordpager.RecordBriefFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.academicrecordpager.RecordDetailFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.homescreenpager.MainFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.homescreenpager.NewsFragment;
import almevio.udb.edu.sv.udb_app_android.notifications.ApplicationMessagingService;
import almevio.udb.edu.sv.udb_app_android.utils.PrefKey;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/** One test a job of shared/JOBS.md, in its order. */
public class JobsTest extends JobHarness {

    /**
     * A single news item whose Id "7" is what the list passes on when tapped and what the detail
     * screen looks up.
     */
    static final String NEWS = "[{\"Id\":\"7\",\"Titulo\":\"Feria\",\"Descripcion\":\"Empresas\",\"FechaInicio\":\"2026-10-05\",\"Lugar\":\"Auditorio\"}]";

    @Test
    public void signIn_storesTheStudentAndOpensTheMainScreen_orSaysTheClaveIsWrong() throws Exception {
        // Only the degree list is served; the authentication answer comes from the student entry
        // that serve always adds.
        serve("carreras/" + CARNET, "[{\"CodCarrera\":\"IS01\",\"Carrera\":\"Ingeniería\"},{\"CodCarrera\":\"TE02\",\"Carrera\":\"Técnico\"}]");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The wrong clave goes first: the refusal message must appear and no activity may start.
        type(login, CARNET, "mala");
        await(() -> !text(login.getWindow().getDecorView(), R.id.loginMessage).isEmpty());
        assertEquals(login.getString(R.string.login_refused), text(login.getWindow().getDecorView(), R.id.loginMessage));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, CARNET, CLAVE);
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Raw key names rather than PrefKey constants pin the stored keys themselves; the degree
        // code and name must be those of the first carreras entry.
        android.content.SharedPreferences prefs = app().getSharedPreferences("udbApp", Context.MODE_PRIVATE);
        assertEquals(CARNET, prefs.getString("key_ID", null));
        assertFalse(prefs.getString("token", "").isEmpty());
        assertEquals("Ana|Rivas|f.png|IS01|Ingeniería", prefs.getString("names", null) + "|" + prefs.getString("surnames", null)
                + "|" + prefs.getString("photoPath", null) + "|" + prefs.getString("degreeCode", null) + "|" + prefs.getString("degreeName", null));
        assertTrue(prefs.getBoolean("loggedin", false));
    }

    static void type(LoginActivity login, String carnet, String clave) {
        ((android.widget.EditText) login.findViewById(R.id.carnet)).setText(carnet);
        ((android.widget.EditText) login.findViewById(R.id.clave)).setText(clave);
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void todaysClasses() throws Exception {
        // Indexed by DAY_OF_WEEK - 1, since Calendar numbers Sunday as 1 and Saturday as 7.
        String[] days = {"Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado"};
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The first class falls on today and the second on tomorrow, because day % 7 is the next
        // index. For example, Tuesday is 3, so the classes get days[2] and days[3]; Saturday is 7,
        // which wraps to index 0.
        serve("inscripcion/" + CARNET + "/" + Calendar.getInstance().get(Calendar.YEAR) + "/" + cycle(), "[{\"Codigo\":\"MAT1\",\"Asignatura\":\"Matemática\",\"Dia\":\"" + days[day - 1]
                + "\",\"HoraInicio\":\"07:00\",\"HoraFin\":\"08:40\",\"Aula\":\"B21\",\"Docente\":\"Ruiz\"},"
                + "{\"Codigo\":\"FIS1\",\"Asignatura\":\"Física\",\"Dia\":\"" + days[day % 7] + "\"}]");
        View home = page(main(0), MainFragment.class);
        await(() -> texts(home).contains("Matemática"));
        // The whole home text is the failure message, and the list must hold exactly today's class
        // with its fields in this order.
        assertTrue(texts(home), texts(home.findViewById(R.id.recyclerView)).equals("Matemática|B21|07:00|08:40|Ruiz|"));
    }

    @Test
    public void newsList_aTapOpensTheItem() throws Exception {
        serve("eventos/listar/" + CARNET, NEWS);
        MainActivity activity = main(0);
        // The news page is looked up right after main, so it must already exist once setup
        // returns.
        RecyclerView list = page(activity, NewsFragment.class).findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 1);
        assertEquals("Feria|2026-10-05|Auditorio|", texts(list));
        // Tapping the row must start NewsDetail with the item's Id as a string extra.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra(PrefKey.NOTIFICATION_DATA_KEY));
    }

    @Test
    public void newsDetail_showsTheItemOfTheId_withThePlaceholderPhoto() throws Exception {
        serve("eventos/listar/" + CARNET, NEWS);
        signIn();
        // Builds the detail directly with the extra a tap would give, after signIn so the stored
        // credentials are available for the lookup.
        NewsDetail activity = Robolectric.buildActivity(NewsDetail.class,
                new Intent(app(), NewsDetail.class).putExtra(PrefKey.NOTIFICATION_DATA_KEY, "7")).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for both the title and a drawable; the served item has no photo field, so the
        // drawable must come from elsewhere than the answer.
        await(() -> text(root, R.id.event_title).equals("Feria") && ((ImageView) root.findViewById(R.id.event_image)).getDrawable() != null);
        assertEquals("Empresas|2026-10-05|Auditorio", text(root, R.id.event_description_text) + "|"
                + text(root, R.id.event_date_text) + "|" + text(root, R.id.event_place_text));
    }

    /**
     * Counts, averages and units are numbers, while HorasSociales, Becado and the language fields
     * are strings.
     */
    static final String RECORD = "{\"Aprobadas\":20,\"Reprobadas\":1,\"Retiradas\":3,\"Equivalencias\":2,\"AvanceCarrera\":62.5,\"NotaPromedio\":7.9,"
            + "\"Cum\":8.1,\"UvGanadas\":84,\"MaximoUv\":160,\"HorasSociales\":\"150\",\"Becado\":\"No\",\"SegundoIdioma\":\"Inglés\",\"PruebaIdioma\":\"Aprobada\"}";

    @Test
    public void recordSummary_showsTheFigures_andStoresTheDegree() throws Exception {
        serve("expediente/" + CARNET + "/" + DEGREE, RECORD);
        View brief = page(main(R.id.menu_record), RecordBriefFragment.class);
        await(() -> text(brief, R.id.valor_cum).equals("8.1"));
        // The view order is the degree name from sign-in, the advance, then approved 20, failed 1,
        // equivalences 2 and withdrawn 3. After those come Cum, NotaPromedio, earned and maximum
        // UV, the language test, the scholarship flag and the social hours. SegundoIdioma is not
        // shown but is checked in storage.
        assertEquals("Ingeniería|62.5|20|1|2|3|8.1|7.9|84|160|Aprobada|No|150|", texts(brief));
        // The advance of 62.5 becomes progress 62, so the fraction is dropped.
        assertEquals(62, ((android.widget.ProgressBar) brief.findViewById(R.id.barra_porcentaje_avance)).getProgress());
        // Exactly one Carreras row is read; its code is DEGREE and its other fields come from the
        // answer.
        Carreras stored = SQLite.select().from(Carreras.class).querySingle();
        assertEquals(DEGREE + " 8.1 Inglés", stored.getCodigo() + " " + stored.getCum() + " " + stored.getSegundo_idioma());
    }

    static final String SUBJECTS = "[{\"Codigo\":\"MAT101\",\"Asignatura\":\"Matemática I\",\"Ciclo\":\"01\",\"Uv\":4,\"Nota\":8.2,\"Matricula\":1,\"Resultado\":\"Aprobada\",\"Anio\":\"2024\"},"
            + "{\"Codigo\":\"PRO101\",\"Asignatura\":\"Programación I\",\"Ciclo\":\"02\",\"Uv\":4,\"Nota\":5.1,\"Matricula\":2,\"Resultado\":\"Reprobada\",\"Anio\":\"2024\"}]";

    @Test
    public void recordSubjects_showsARowEach_andStoresThem() throws Exception {
        // Subjects are fetched per degree code, so the path uses the code stored at sign-in.
        serve("notas/" + CARNET + "/" + DEGREE, SUBJECTS);
        RecyclerView list = page(main(R.id.menu_record), RecordDetailFragment.class).findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        assertEquals("Matemática I|MAT101|8.2|Aprobada|Programación I|PRO101|5.1|Reprobada|", texts(list));
        // Index 1 is the second stored row, PRO101, matching the answer order; cod_carrera is
        // DEGREE, which is not in the answer.
        MateriasCursadas stored = SQLite.select().from(MateriasCursadas.class).queryList().get(1);
        assertEquals("PRO101 IS01 5.1 2 2024", stored.getCod_materia() + " " + stored.getCod_carrera() + " "
                + stored.getNota() + " " + stored.getMatricula() + " " + stored.getAnio());
    }

    /**
     * Two Monday classes and one Tuesday class, so the day spinner should offer exactly two days.
     */
    static final String SCHEDULE = "[{\"Codigo\":\"MAT1\",\"Asignatura\":\"Matemática\",\"Grupo\":\"01T\",\"Dia\":\"Lunes\",\"HoraInicio\":\"07:00\",\"HoraFin\":\"08:40\",\"Aula\":\"B21\",\"Uv\":\"4\",\"Matricula\":\"1\",\"Docente\":\"Ruiz\"},"
            + "{\"Codigo\":\"FIS1\",\"Asignatura\":\"Física\",\"Grupo\":\"02T\",\"Dia\":\"Martes\",\"HoraInicio\":\"10:20\",\"HoraFin\":\"12:00\",\"Aula\":\"C12\",\"Uv\":\"4\",\"Matricula\":\"1\",\"Docente\":\"Alas\"},"
            + "{\"Codigo\":\"ETI1\",\"Asignatura\":\"Ética\",\"Grupo\":\"01T\",\"Dia\":\"Lunes\",\"HoraInicio\":\"13:00\",\"HoraFin\":\"14:40\",\"Aula\":\"A05\",\"Uv\":\"3\",\"Matricula\":\"1\",\"Docente\":\"Campos\"}]";

    @Test
    public void weeklySchedule_daySpinnerPicksTheRows_andStoresThem() throws Exception {
        serve("inscripcion/" + CARNET + "/" + Calendar.getInstance().get(Calendar.YEAR) + "/" + cycle(), SCHEDULE);
        View schedule = page(main(R.id.menu_schedule), ScheduleFragment.class);
        Spinner days = schedule.findViewById(R.id.spinnerScheduleDay);
        RecyclerView list = schedule.findViewById(R.id.recyclerView);
        // The first selection shows the Monday rows, 07:00 before 13:00, with start and end times
        // on separate lines joined by "a".
        await(() -> list.getChildCount() == 2);
        assertEquals(2, days.getCount());
        assertEquals("07:00\na\n08:40|Matemática|Codigo: MAT1|Grupo: 01T|Aula: B21|Docente: Ruiz|13:00\na\n14:40|Ética|Codigo: ETI1|Grupo: 01T|Aula: A05|Docente: Campos|", texts(list));
        // Picking the second day must leave only Física, while all three answer rows are stored
        // whatever day is shown.
        days.setSelection(1);
        await(() -> list.getChildCount() == 1 && texts(list).contains("Física"));
        assertEquals(3, SQLite.select().from(Horarios.class).queryList().size());
    }

    /**
     * MAT3 has Modelo "Objetivo" and PRO2 has "competencia"; each model is read from its own
     * detail endpoint, keyed by subject code.
     */
    static final String GRADES = "[{\"Codigo\":\"MAT3\",\"Asignatura\":\"Matemática III\",\"NotaFinal\":7.8,\"Resultado\":\"Aprobada\",\"Matricula\":1,\"Modelo\":\"Objetivo\"},"
            + "{\"Codigo\":\"PRO2\",\"Asignatura\":\"Programación II\",\"NotaFinal\":5.4,\"Resultado\":\"Reprobado\",\"Matricula\":1,\"Modelo\":\"competencia\"}]";

    /**
     * Periods T1 to T3 and L1 to L3. T2 and T3 have grade "0", and L2 and L3 are empty objects, so
     * the expected list shows only T1 and L1.
     */
    static final String OBJETIVO = "[{\"T1\":{\"Nota\":\"8.0\",\"DetalleNota\":[{\"Nombre\":\"Parcial 1\",\"Porcentaje\":60,\"Nota\":8.0},"
            + "{\"Nombre\":\"Tareas\",\"Porcentaje\":40,\"Nota\":8.0}]},\"T2\":{\"Nota\":\"0\"},\"T3\":{\"Nota\":\"0\"},\"L1\":{\"Nota\":\"7.5\","
            + "\"DetalleNota\":[{\"Nombre\":\"Lab 1\",\"Porcentaje\":100,\"Nota\":7.5}]},\"L2\":{},\"L3\":{}}]";

    @Test
    public void currentGrades_objetivoPeriodsAndCompetenciaRows_withTheColouredResult() throws Exception {
        String cycle = "/" + Calendar.getInstance().get(Calendar.YEAR) + "/" + cycle();
        serve("notasfinales/" + CARNET + cycle, GRADES,
                "notasciclo/" + CARNET + cycle + "/MAT3", OBJETIVO,
                "notasciclo/competencia/" + CARNET + cycle + "/PRO2", "[{\"Nombre\":\"Proyecto\",\"Porcentaje\":50,\"Nota\":5.0}]");
        View grades = page(main(R.id.menu_grades), GradesFragment.class);
        RecyclerView list = grades.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2 && texts(list).contains("Lab 1"));
        // Each shown period has a title, its grade, and then a name, percentage and grade for each
        // detail; integer percentages come out as floats, so 60 shows as 60.0.
        assertEquals("Período 1 Teórico|8.0|Parcial 1|60.0|8.0|Tareas|40.0|8.0|Período 1 Laboratorio|7.5|Lab 1|100.0|7.5|", texts(list));
        assertEquals("7.8 Aprobada", text(grades, R.id.currentSubjectFinalGrade) + " " + text(grades, R.id.currentSubjectApproved));
        // The Aprobada result of 7.8 must be in the approved colour.
        assertEquals(app().getResources().getColor(R.color.nota_aprobado), ((android.widget.TextView) grades.findViewById(R.id.currentSubjectApproved)).getCurrentTextColor());

        ((Spinner) grades.findViewById(R.id.spinnerSubjectSelection)).setSelection(1);
        await(() -> texts(list).contains("Proyecto"));
        assertEquals("Proyecto|Porcentaje: 50.0|5.0|", texts(list));
        // 5.4 with result "Reprobado" must turn the final grade the failed colour.
        assertEquals(app().getResources().getColor(R.color.nota_reprobado), ((android.widget.TextView) grades.findViewById(R.id.currentSubjectFinalGrade)).getCurrentTextColor());
    }

    /**
     * Pendiente 0 for the first quota and 1 for the second, with Monto 95 shown as "$95".
     */
    static final String PAYMENTS = "[{\"Mensualidad\":\"Cuota 1\",\"Monto\":95,\"Pendiente\":0,\"FechaVencimiento\":\"10/08\",\"NPE\":\"0313 0001\"},"
            + "{\"Mensualidad\":\"Cuota 2\",\"Monto\":95,\"Pendiente\":1,\"FechaVencimiento\":\"10/09\",\"NPE\":\"0313 0002\"}]";

    @Test
    public void payments_greenWhenPaid_andALongPressCopiesTheNpe() throws Exception {
        serve("pagos/" + CARNET + "/" + Calendar.getInstance().get(Calendar.YEAR) + "/" + cycle(), PAYMENTS);
        RecyclerView list = page(main(R.id.menu_payments), PaymentsFragment.class).findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        assertEquals("Cuota 1|$95|NPE: 0313 0001|Expira: 10/08|Cuota 2|$95|NPE: 0313 0002|Expira: 10/09|", texts(list));
        // Pendiente 0 gives holo_green_light and 1 gives colorPrimary, both read from the row's
        // title_background.
        assertEquals(app().getResources().getColor(android.R.color.holo_green_light), background(list.getChildAt(0)));
        assertEquals(app().getResources().getColor(R.color.colorPrimary), background(list.getChildAt(1)));
        // A long press copies that row's NPE, here the second one, to the clipboard.
        list.getChildAt(1).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0313 0002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    static int background(View row) {
        // Assumes a plain colour background; any other drawable throws ClassCastException.
        return ((ColorDrawable) row.findViewById(R.id.title_background).getBackground()).getColor();
    }

    /**
     * One subject for each Estado, A, I, P and D, in the same order as the colours expected below.
     */
    static final String PENSUM = "[{\"Nivel\":1,\"CodAsignatura\":\"MAT101\",\"Nombre\":\"Matemática I\",\"Estado\":\"A\",\"UV\":4,\"Requisito\":\"Bachillerato\"},"
            + "{\"Nivel\":3,\"CodAsignatura\":\"MAT301\",\"Nombre\":\"Matemática III\",\"Estado\":\"I\",\"UV\":4,\"Requisito\":\"MAT201\"},"
            + "{\"Nivel\":4,\"CodAsignatura\":\"MAT401\",\"Nombre\":\"Matemática IV\",\"Estado\":\"P\",\"UV\":4,\"Requisito\":\"MAT301\"},"
            + "{\"Nivel\":5,\"CodAsignatura\":\"SIS501\",\"Nombre\":\"Sistemas\",\"Estado\":\"D\",\"UV\":3,\"Requisito\":\"PRO301\"}]";

    @Test
    public void pensum_rowsColouredByEstado_andStored() throws Exception {
        serve("pensum/" + CARNET + "/" + DEGREE, PENSUM);
        RecyclerView list = page(main(R.id.menu_pensum), PensumFragment.class).findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 4);
        // A row shows the name, the code, the Nivel, the UV and the requirement, in that order.
        assertEquals("Sistemas|SIS501|5|3|PRO301|", texts(list.getChildAt(3)));
        int[] colours = {R.color.course_approved, R.color.course_ins, R.color.course_req_completed, R.color.colorAccent};
        for (int i = 0; i < 4; i++) {
            View header = list.getChildAt(i).findViewById(R.id.curricula_header);
            assertEquals(app().getResources().getColor(colours[i]), ((ColorDrawable) header.getBackground()).getColor());
        }
        // Index 2 is the third answer row, so rows are stored in answer order.
        assertEquals("MAT401", SQLite.select().from(Pensum.class).queryList().get(2).getCodAsignatura());
    }

    @Test
    public void calendar_theCycleSpinnerShowsItsActivities() throws Exception {
        // Three activities, one each for Ciclo 1, 2 and 3.
        serve("calendario/" + Calendar.getInstance().get(Calendar.YEAR), "[{\"Nombre\":\"Inicio\",\"Ciclo\":\"1\",\"Fecha\":\"20/01\"},"
                + "{\"Nombre\":\"Finales\",\"Ciclo\":\"2\",\"Fecha\":\"23/11\"},{\"Nombre\":\"Interciclo\",\"Ciclo\":\"3\",\"Fecha\":\"15/06\"}]");
        View calendar = page(main(R.id.menu_calendar), CalendarFragment.class);
        RecyclerView list = calendar.findViewById(R.id.recyclerView);
        // The first spinner position shows Ciclo 1, and position 2 must show Ciclo 3, so position
        // n stands for Ciclo n + 1.
        await(() -> texts(list).equals("Inicio|Ciclo 1|20/01|"));
        ((Spinner) calendar.findViewById(R.id.spinner_ciclo)).setSelection(2);
        await(() -> texts(list).equals("Interciclo|Ciclo 3|15/06|"));
    }

    @Test
    public void notificationSettings_openFromAnEmptyList_andKeepTheCycle() throws Exception {
        // No answers at all, so the payments list stays empty and the fragment has to show the
        // loadSettings control.
        serve();
        MainActivity activity = main(R.id.menu_payments);
        View payments = page(activity, PaymentsFragment.class);
        await(() -> shown(payments, R.id.loadSettings));
        payments.findViewById(R.id.loadSettings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), settings.getComponent().getClassName());
        // The captured intent is only recorded, so the settings screen is built from it
        // separately.
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, settings).setup().get();
        ListPreference cycle = (ListPreference) ((NotificationActivity.NotificationFragment) screen.getFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference("ciclo");
        // The cycle list must offer four entries, and setting one must persist it under "ciclo" in
        // the default preferences.
        assertEquals(4, cycle.getEntries().length);
        cycle.setValue("3");
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(app()).getString("ciclo", null));
    }

    @Test
    public void pushNotification_opensTheNewsItem_orTheMainScreen_andNeedsANotificationPart() throws Exception {
        // Needs no served data, because the notifications are built only from the message content.
        ApplicationMessagingService service = Robolectric.buildService(ApplicationMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification title must be the app name rather than the message title "Campus", and
        // a tap must open NewsDetail with the id.
        service.onMessageReceived(message("Nueva feria", "7"));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nueva feria", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NewsDetail.class.getName() + " 7", tap.getComponent().getClassName() + " " + tap.getStringExtra(PrefKey.NOTIFICATION_DATA_KEY));
        // A second message must leave a notification carrying the new id 8 first in the list.
        service.onMessageReceived(message("Otra feria", "8"));
        tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("8", tap.getStringExtra(PrefKey.NOTIFICATION_DATA_KEY));

        // With no id, the tap opens MainActivity instead.
        service.onMessageReceived(message("Aviso", null));
        notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clears earlier notifications so the emptiness check sees only what a data-only message
        // adds, and such a message must post nothing.
        manager.cancelAll();
        service.onMessageReceived(message(null, "8"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** A message as Firebase hands it over: a notification part when body is given, data when id is. */
    static RemoteMessage message(String body, String id) {
        // The gcm.n keys make up the notification part, which the library reads only when gcm.n.e
        // is "1"; idEvento is the only data key the service gets.
        Bundle bundle = new Bundle();
        bundle.putString("from", "campus");
        if (body != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "Campus");
            bundle.putString("gcm.n.body", body);
        }
        if (id != null) {
            bundle.putString("idEvento", id);
        }
        return new RemoteMessage(bundle);
    }
}
