/*
 * Lists calendar entries, each row showing the entry's name, its cycle and its date. It reuses the
 * recycler_item_pensum layout, so views with course names hold calendar data: courseName shows the
 * name, courseClassroom the cycle and courseGroup the date.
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
import almevio.udb.edu.sv.udb_app_android.network.pojos.Calendar;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    private List<Calendar> calendars = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list by reference, so later changes to it appear once the caller notifies
     * the adapter.
     */
    public CalendarAdapter(List<Calendar> calendars, Context context) {
        this.calendars = calendars;
        this.context = context;
    }

    @Override
    public CalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_pensum, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CalendarAdapter.ViewHolder holder, int position) {
        Calendar calendar = calendars.get(position);
        holder.title.setText(calendar.getNombre());
        // The cycle gets a fixed label in front; a cycle of 2 shows as "Ciclo 2".
        holder.description.setText("Ciclo " + calendar.getCiclo());
        holder.subtitle.setText(calendar.getFecha());
    }

    @Override
    public int getItemCount() {
        return calendars.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView description;
        private TextView subtitle;
        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.courseName);
            description = itemView.findViewById(R.id.courseClassroom);
            subtitle = itemView.findViewById(R.id.courseGroup);
        }
    }
}
