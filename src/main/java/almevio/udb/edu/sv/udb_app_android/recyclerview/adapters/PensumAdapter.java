/*
 * Shows an academic curriculum in a RecyclerView, one recycler_item_pensum_redone row per
 * AcademicCurricula with name, code, level, UV and requirement. onBindViewHolder colours the row
 * header by the item's state code and fills the text views the ViewHolder found once.
 */
package almevio.udb.edu.sv.udb_app_android.recyclerview.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.pojos.AcademicCurricula;

public class PensumAdapter extends RecyclerView.Adapter<PensumAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView pensumTitle;
        private TextView pensumCourseCode;
        private TextView pensumCourseLevel;
        private TextView pensumUV;
        private TextView pensumcourseRequirement;
        private LinearLayout header;

        public ViewHolder(View itemView) {
            super(itemView);

            pensumTitle = itemView.findViewById(R.id.courseName);
            // Field names and view ids don't match: the course code goes into courseClassroom, the
            // level into courseSemester and the UV into courseGroup, so change the layout ids and
            // these lookups together.
            pensumCourseCode = itemView.findViewById(R.id.courseClassroom);
            pensumCourseLevel = itemView.findViewById(R.id.courseSemester);
            pensumUV = itemView.findViewById(R.id.courseGroup);
            pensumcourseRequirement = itemView.findViewById(R.id.pensum_req);
            header = itemView.findViewById(R.id.curricula_header);
        }
    }

    private List<AcademicCurricula> academicCurriculas = new ArrayList<>();
    private Context context;

    public PensumAdapter(List<AcademicCurricula> academicCurriculas, Context context) {
        // The list is held by reference, and later changes need a notify call before the rows
        // reflect them.
        this.academicCurriculas = academicCurriculas;
        this.context = context;
    }

    @Override
    public PensumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_pensum_redone, parent, false);
        return new PensumAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PensumAdapter.ViewHolder holder, final int position) {
        AcademicCurricula pensumCurricula = academicCurriculas.get(position);
        // A String switch compares with equals against each case label, and a null state throws
        // NullPointerException before any case is tried.
        switch (pensumCurricula.getEstado()) {
            // P, I, D and A set a colour. Any other code clears it, so a reused holder doesn't keep
            // the colour of the item it showed before.
            case "P":
                // Se cambia el color de fondo
                holder.header.setBackgroundColor(context.getResources().getColor(R.color.course_req_completed));
                break;
            case "I":
                // Se cambia el color de fondo
                holder.header.setBackgroundColor(context.getResources().getColor(R.color.course_ins));
                break;
            case "D":
                // Se cambia el color de fondo
                holder.header.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                break;
            case "A":
                // Se cambia el color de fondo
                holder.header.setBackgroundColor(context.getResources().getColor(R.color.course_approved));
                break;
            default:
                holder.header.setBackgroundColor(Color.TRANSPARENT);
                break;
        }


        holder.pensumTitle.setText(pensumCurricula.getNombre());
        holder.pensumCourseCode.setText(pensumCurricula.getCodAsignatura());
        // Level and UV pass through String.valueOf so setText always receives text, never a number
        // it could take as a resource id.
        holder.pensumCourseLevel.setText(String.valueOf(pensumCurricula.getNivel()));
        holder.pensumUV.setText(String.valueOf(pensumCurricula.getUV()));
        holder.pensumcourseRequirement.setText(pensumCurricula.getRequisito());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return academicCurriculas.size();
    }
}
