/*
 * Turns the month captured at construction into a two-character semester code: January to May give
 * "01", June and July "03", August to December "02".
 */
package almevio.udb.edu.sv.udb_app_android.utils;

import android.util.Log;

import java.util.Calendar;

public class SemesterManager {

    private Calendar calendar;
    private int current_month;

    public SemesterManager() {
        this.calendar = Calendar.getInstance();
        // Read once and zero-based, so a long-lived instance keeps the month it was created in.
        this.current_month = calendar.get(Calendar.MONTH);
    }

    public String getCurrentSemester(){

        String ciclo ="";

        Log.d("MESMAN", String.valueOf(this.current_month));
        // Example: June is 5, above MAY (4) and not above JULY (6), so it yields "03".
        if(this.current_month <= Calendar.MAY ){ // Ciclo 1

            ciclo = "01";

        }else if(this.current_month > Calendar.MAY && this.current_month <= Calendar.JULY){ // Ciclo 3

            ciclo = "03";

        }else if(this.current_month > Calendar.JULY){ // Ciclo 2

            ciclo = "02";
        }

        Log.d("Ciclo", "Ciclo " + ciclo);

        return ciclo;
    }


}
