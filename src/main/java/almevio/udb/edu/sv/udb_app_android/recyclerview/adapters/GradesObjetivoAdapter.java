/*
 * Shows grades grouped by period. Each outer row holds the period's name and grade, plus a nested
 * list of that period's detail lines. The outer list is filled through mainSwap. Each bind builds
 * a new GradesDetalleObjetivoAdapter and layout manager for the nested RecyclerView. All nested
 * lists share one view pool, so detail rows that scroll out of one period can be reused by
 * another.
 */
package almevio.udb.edu.sv.udb_app_android.recyclerview.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.pojos.objetivo.GradeObject;

public class GradesObjetivoAdapter extends RecyclerView.Adapter<GradesObjetivoAdapter.ViewHolder> {
    private List<GradeObject> studentGrades = new ArrayList<>();
    private Context context;
    /**
     * Shared by all nested lists. Their rows all use recycler_item_grades with the default view
     * type, so any pooled holder fits any period.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public GradesObjetivoAdapter(Context context) {
        this.context = context;

    }

    @Override
    public GradesObjetivoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_periodo, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GradesObjetivoAdapter.ViewHolder holder, int position) {
        GradeObject gradeObject = studentGrades.get(position);
        holder.nombrePeriodo.setText(gradeObject.getPeriodo());
        holder.notaPeriodo.setText(gradeObject.getNota());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.rvSubItem.getContext(), LinearLayoutManager.VERTICAL, false);
        // Example: a period with 4 detail lines asks for 4 items to be prefetched, so the whole
        // nested list can be prepared in advance when the outer list prefetches this row.
        // getDetalleNota must not return null here.
        linearLayoutManager.setInitialPrefetchItemCount(gradeObject.getDetalleNota().size());

        GradesDetalleObjetivoAdapter gradesDetalleObjetivoAdapter = new GradesDetalleObjetivoAdapter(context);
        // The detail list is filled before the adapter is attached, so the nested list already has
        // its data on its first layout.
        gradesDetalleObjetivoAdapter.swap(gradeObject.getDetalleNota());

        holder.rvSubItem.setLayoutManager(linearLayoutManager);
        holder.rvSubItem.setAdapter(gradesDetalleObjetivoAdapter);
        holder.rvSubItem.setRecycledViewPool(viewPool);
    }

    @Override
    public int getItemCount() {
        return studentGrades.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nombrePeriodo;
        private TextView notaPeriodo;
        private RecyclerView rvSubItem;

        public ViewHolder(View itemView) {
            super(itemView);
            nombrePeriodo = itemView.findViewById(R.id.itemConsolidadoNombrePeriodoNota);
            notaPeriodo = itemView.findViewById(R.id.itemConsolidadoNotaPeriodoNota);
            rvSubItem = itemView.findViewById(R.id.rv_sub_item_detalle_nota);

        }
    }

    /**
     * Uses the same copy-then-redraw update as the inner adapter's swap. Every outer row is
     * rebound, which builds a new nested adapter for each one.
     */
    public void mainSwap(List<GradeObject> studentGrades) {
        if (this.studentGrades != null) {
            this.studentGrades.clear();
            this.studentGrades.addAll(studentGrades);
        } else {
            this.studentGrades = studentGrades;
        }

        this.notifyDataSetChanged();
    }
}
