package almevio.udb.edu.sv.udb_app_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import almevio.udb.edu.sv.udb_app_android.activities.MainActivity;
import almevio.udb.edu.sv.udb_app_android.fragments.homescreenpager.MainFragment;
import almevio.udb.edu.sv.udb_app_android.fragments.homescreenpager.NewsFragment;

/** One test a job of shared/JOBS.md. */
public class JobsTest extends JobHarness {

    @Test
    public void todaysClasses() throws Exception {
        String[] days = {"Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado"};
        String today = days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        String other = days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7];
        System.out.println("TODAY " + today + " " + new SimpleDateFormat("EEEE yyyy", Locale.US).format(Calendar.getInstance().getTime()) + " " + System.currentTimeMillis());
        serve("inscripcion/" + CARNET + "/*/*", "[{\"Codigo\":\"MAT1\",\"Asignatura\":\"Matemática\",\"Dia\":\"" + today
                + "\",\"HoraInicio\":\"07:00\",\"HoraFin\":\"08:40\",\"Aula\":\"B21\",\"Docente\":\"Ruiz\"},"
                + "{\"Codigo\":\"FIS1\",\"Asignatura\":\"Física\",\"Dia\":\"" + other + "\"}]");
        MainActivity activity = main(0);
        View home = page(activity, MainFragment.class);
        await(() -> shown(home, R.id.recyclerView) && texts(home.findViewById(R.id.recyclerView)).contains("Matemática"));
        String rows = texts(home.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("B21|07:00|08:40|Ruiz"));
        assertTrue(rows, !rows.contains("Física"));
    }
}
