/*
 * Shows the detail lines of one grading period, each with its name, percentage and grade, using
 * recycler_item_grades rows. It starts empty and is filled by swap. GradesObjetivoAdapter creates
 * one of these for each period row and swaps that period's details in before attaching it to the
 * nested list.
 */
package almevio.udb.edu.sv.udb_app_android.recyclerview.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.pojos.objetivo.GradeDetail;

public class GradesDetalleObjetivoAdapter extends RecyclerView.Adapter<GradesDetalleObjetivoAdapter.ViewHolder> {
    private List<GradeDetail> studentGrades = new ArrayList<>();
    private Context context;

    public GradesDetalleObjetivoAdapter(Context context) {
        this.context = context;

    }

    @Override
    public GradesDetalleObjetivoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_grades, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GradesDetalleObjetivoAdapter.ViewHolder holder, int position) {
        GradeDetail gradeOData = studentGrades.get(position);
        holder.subjectCurrentTitle.setText(gradeOData.getNombre());
        // Unlike GradesCompetenciaAdapter, the percentage is shown as the bare number with no
        // label.
        holder.subjectCurrentPercentaje.setText(String.valueOf(gradeOData.getPorcentaje()));
        holder.subjectCurrentGrade.setText(String.valueOf(gradeOData.getNota()));
    }

    @Override
    public int getItemCount() { return studentGrades.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView subjectCurrentTitle;
        private TextView subjectCurrentPercentaje;
        private TextView subjectCurrentGrade;

        public ViewHolder(View itemView) {
            super(itemView);
            subjectCurrentTitle = itemView.findViewById(R.id.itemCurrentActivityTitle);
            subjectCurrentPercentaje = itemView.findViewById(R.id.itemCurrentActivityPercentaje);
            subjectCurrentGrade = itemView.findViewById(R.id.itemCurrentActivityGrade);
        }
    }

    /**
     * Copies the entries into the adapter's own list, then redraws every row, because no finer
     * change information is given.
     */
    public void swap(List<GradeDetail> studentGrades) {

        if (this.studentGrades != null) {
            this.studentGrades.clear();
            this.studentGrades.addAll(studentGrades);
        } else {
            this.studentGrades = studentGrades;
        }
        this.notifyDataSetChanged();
        // The logged size is the argument's, since the parameter shadows the field; in the copy
        // branch the two sizes match.
        Log.d("List", String.valueOf(studentGrades.size()));

    }
}
