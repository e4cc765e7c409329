/*
 * Lists a student's class schedule, one row per class with subject, room, start time, end time and
 * teacher, inflated from recycler_item_main_schedule. The list passed to the constructor is kept
 * by reference and is the only data source. There is no swap method, so new data needs either a
 * new adapter or changes to that same list followed by a notify call from the caller.
 */
package almevio.udb.edu.sv.udb_app_android.recyclerview.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.pojos.StudentSchedule;

public class MainScheduleAdapter extends RecyclerView.Adapter<MainScheduleAdapter.ViewHolder> {

    private List<StudentSchedule> studentSchedules = new ArrayList<>();
    private Context context;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public MainScheduleAdapter(List<StudentSchedule> studentSchedules, Context context, RecyclerView recyclerView) {
        this.studentSchedules = studentSchedules;
        this.context = context;
    }

    @Override
    public MainScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_main_schedule, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MainScheduleAdapter.ViewHolder holder, int position) {
        StudentSchedule studentSchedule = studentSchedules.get(position);
        holder.className.setText(studentSchedule.getAsignatura());
        holder.classRoom.setText(studentSchedule.getAula());
        // Start and end times are shown as received, with no formatting here.
        holder.classStartTime.setText(studentSchedule.getHoraInicio());
        holder.classEndTime.setText(studentSchedule.getHoraFin());
        holder.docente.setText(studentSchedule.getDocente());
    }

    @Override
    public int getItemCount() {
        return studentSchedules.size();
    }


    /**
     * Holds the five text views of a row, looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView className;
        private TextView classRoom;
        private TextView classStartTime;
        private TextView classEndTime;
        private TextView docente;
        public ViewHolder(View itemView) {
            super(itemView);
            className = itemView.findViewById(R.id.mainScheduleTitle);
            classRoom = itemView.findViewById(R.id.mainScheduleClassRoom);
            classStartTime = itemView.findViewById(R.id.mainScheduleInitHour);
            classEndTime = itemView.findViewById(R.id.mainScheduleFinHour);
            docente = itemView.findViewById(R.id.docente);
        }
    }
}
