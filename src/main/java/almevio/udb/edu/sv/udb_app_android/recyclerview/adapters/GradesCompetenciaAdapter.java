/*
 * Lists current grades, one row per graded item with its name, its weight and its grade. The
 * adapter starts with an empty list and is filled only through swap, which copies the new entries
 * into the adapter's own list and redraws every row.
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
import almevio.udb.edu.sv.udb_app_android.network.pojos.competencia.CurrentGradesComp;

public class GradesCompetenciaAdapter extends RecyclerView.Adapter<GradesCompetenciaAdapter.ViewHolder> {
    private List<CurrentGradesComp> currentGradesCompList = new ArrayList<>();
    private Context context;

    public GradesCompetenciaAdapter(Context context) {
        this.context = context;

    }

    @Override
    public GradesCompetenciaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_grades, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GradesCompetenciaAdapter.ViewHolder holder, int position) {
        CurrentGradesComp gradesComp = currentGradesCompList.get(position);
        holder.subjectCurrentTitle.setText(gradesComp.getNombre());
        // The weight line is the grades_percentage string, a space, then the value. A porcentaje
        // of 25 shows as the label followed by " 25".
        holder.subjectCurrentPercentaje.setText(context.getString(R.string.grades_percentage) + " " + gradesComp.getPorcentaje());
        holder.subjectCurrentGrade.setText(String.valueOf(gradesComp.getNota()));
    }

    @Override
    public int getItemCount() {
        return currentGradesCompList.size();
    }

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
     * Clearing and then adding keeps the same list object that getItemCount and onBindViewHolder
     * read from. notifyDataSetChanged then rebinds every visible row, because no finer change
     * information is given. An empty argument leaves the list empty.
     */
    public void swap(List<CurrentGradesComp> currentGradesCompList) {
        if (this.currentGradesCompList != null) {
            this.currentGradesCompList.clear();
            this.currentGradesCompList.addAll(currentGradesCompList);
        } else {
            this.currentGradesCompList = currentGradesCompList;
        }
        this.notifyDataSetChanged();
    }
}
