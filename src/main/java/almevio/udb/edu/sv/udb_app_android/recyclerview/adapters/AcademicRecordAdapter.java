/*
 * Shows a student's academic record as a list, one row per subject with its name, code, grade and
 * pass result. The adapter reads the list it was given directly, so that list's size and contents
 * at bind time decide what appears. Rows are inflated from recycler_item_academic_record, and
 * their text views are looked up once per ViewHolder.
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
import almevio.udb.edu.sv.udb_app_android.network.pojos.DetailedAcademicRecord;

public class AcademicRecordAdapter extends RecyclerView.Adapter<AcademicRecordAdapter.ViewHolder> {

    private List<DetailedAcademicRecord> detailedAcademicRecords = new ArrayList<>();
    private Context context;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public AcademicRecordAdapter(List<DetailedAcademicRecord> detailedAcademicRecords, Context context, RecyclerView recyclerView) {
        this.detailedAcademicRecords = detailedAcademicRecords;
        this.context = context;
    }

    @Override
    public AcademicRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_academic_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AcademicRecordAdapter.ViewHolder holder, int position) {
        final DetailedAcademicRecord detailedAcademicRecord = detailedAcademicRecords.get(position);
        holder.title.setText(detailedAcademicRecord.getAsignatura());
        holder.subTitle.setText(detailedAcademicRecord.getCodigo());
        holder.description.setText(String.valueOf(detailedAcademicRecord.getNota()));
        holder.approved.setText(detailedAcademicRecord.getResultado());
        // The match is exact and case-sensitive. Only a result of exactly "Aprobada" gets
        // colorPrimary; anything else, such as "aprobada", gets colorPrimaryDark. getResultado
        // must not return null here, because equals is called on it.
        if(detailedAcademicRecord.getResultado().equals("Aprobada")){
            holder.approved.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.approved.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public int getItemCount() {
        return detailedAcademicRecords.size();
    }


    /**
     * Caches the four text views of one row so that binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView subTitle;
        private TextView description;
        private TextView approved;
        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.itemAcademicRecordTitle);
            subTitle = itemView.findViewById(R.id.itemAcademicRecordSubtitle);
            description = itemView.findViewById(R.id.itemAcademicRecordDescription);
            approved = itemView.findViewById(R.id.itemAcademicRecordPassOrNot);
        }
    }
}
