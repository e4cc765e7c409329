/*
 * Shows a student's class schedule in a RecyclerView, one recycler_item_schedule card per
 * StudentSchedule entry. onBindViewHolder writes the subject, time span, classroom, group, code
 * and teacher into the views the ViewHolder found once. It adds a Spanish label to every field
 * except the subject and the time.
 */
package almevio.udb.edu.sv.udb_app_android.recyclerview.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.pojos.StudentSchedule;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView courseName;
        private TextView courseGroup;
        private TextView courseClassroom;
        private TextView courseCode;
        private TextView courseTime;
        private CardView cardView;
        private TextView docente;

        public ViewHolder(View itemView) {
            super(itemView);

            courseName = itemView.findViewById(R.id.courseName);
            courseGroup = itemView.findViewById(R.id.courseGroup);
            courseClassroom = itemView.findViewById(R.id.courseClassroom);
            courseCode = itemView.findViewById(R.id.courseCode);
            courseTime = itemView.findViewById(R.id.courseTime);
            cardView = itemView.findViewById(R.id.cardView);
            docente = itemView.findViewById(R.id.docente);
        }

        /**
         * Cancels any animation currently set on the card view, leaving the rest of the row
         * untouched.
         */
        public void clearAnimation() {
            cardView.clearAnimation();
        }

    }

    private List<StudentSchedule> studentSchedules = new ArrayList<>();
    private Context context;

    public ScheduleAdapter(List<StudentSchedule> studentSchedules, Context context, RecyclerView recyclerView) {
        // The list is kept by reference and read directly by binding and getItemCount.
        this.studentSchedules = studentSchedules;
        this.context = context;
    }

    @Override
    public ScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_schedule, parent, false);
        return new ScheduleAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ScheduleAdapter.ViewHolder holder, final int position) {
        StudentSchedule studentSchedule = studentSchedules.get(position);
        holder.courseName.setText(studentSchedule.getAsignatura());
        // Start and end times go on three lines joined by "a", e.g. 08:00 and 09:40 show as
        // "08:00", "a", "09:40".
        holder.courseTime.setText(studentSchedule.getHoraInicio() + "\na\n" + studentSchedule.getHoraFin());
        // Values are joined by string concatenation, so a null field shows as the text "null"
        // after its label.
        holder.courseClassroom.setText("Aula: " + studentSchedule.getAula());
        holder.courseGroup.setText("Grupo: " + studentSchedule.getGrupo());
        holder.courseCode.setText("Codigo: " + studentSchedule.getCodigo());
        holder.docente.setText("Docente: " + studentSchedule.getDocente());

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // This only defers to the base implementation, and no extra cleanup happens on detach.
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return studentSchedules.size();
    }
}
