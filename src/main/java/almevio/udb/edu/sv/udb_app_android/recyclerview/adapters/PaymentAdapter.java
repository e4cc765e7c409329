/*
 * Lists Payments in a RecyclerView, one recycler_item_payments card per entry showing month,
 * amount, NPE and due date. Each ViewHolder finds its views once and installs a long-click handler
 * that copies the NPE shown on the card to the clipboard, so the copied text depends on what the
 * last bind wrote. The header background marks whether a payment is still pending.
 */
package almevio.udb.edu.sv.udb_app_android.recyclerview.adapters;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.pojos.Payments;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {

    private List<Payments> payments = new ArrayList<>();
    private int currentPosition = 0;
    private final int COUNTDOWN_RUNNING_TIME = 250;
    private Context context;

    public PaymentAdapter(List<Payments> payments, Context context, RecyclerView recyclerView) {
        // The list is kept by reference, so changes to it only appear after the adapter is
        // notified.
        this.payments = payments;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_payments, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Busca el objeto de la posicion especificada y la asigna
        Payments payment = payments.get(position);
        holder.title.setText(payment.getMensualidad());
        // Amount and NPE get fixed prefixes, e.g. an amount of 25.50 shows as "$25.50"; the "NPE:
        // " prefix is stripped again when the long-click handler copies it.
        holder.amount.setText("$" + payment.getMonto());
        holder.description.setText("NPE: " + payment.getNpe());
        holder.subtitle.setText("Expira: " + payment.getFechaVencimiento());

        // Both branches set a colour, so a recycled card never keeps the previous payment's
        // colour: a getPendiente() of 0 gives holo green, and any other value gives the primary
        // colour.
        if (payment.getPendiente() == 0)
            holder.titleBackground.setBackgroundColor(context.getResources().getColor(android.R.color.holo_green_light));
        else
            holder.titleBackground.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        TextView amount;
        TextView subtitle;
        RelativeLayout titleBackground;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.payment_month);
            description = itemView.findViewById(R.id.payment_npe);
            subtitle = itemView.findViewById(R.id.payment_expiration_date);
            amount = itemView.findViewById(R.id.payment_amount);
            titleBackground = itemView.findViewById(R.id.title_background);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // This overwrites the adapter-wide context field with the view's context,
                    // which onCreateViewHolder and onBindViewHolder then use for inflation and
                    // colour lookups.
                    context = view.getContext();
                    int sdk = Build.VERSION.SDK_INT;
                    // From Honeycomb on, the content ClipboardManager is used with a ClipData
                    // labelled "Copy"; older releases fall back to the text ClipboardManager. Both
                    // copy the NPE text with its display prefix removed, e.g. "NPE: 123" becomes
                    // "123".
                    if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText("Copy", description.getText().toString().replace("NPE: ", ""));
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(context, "NPE copiado.", Toast.LENGTH_SHORT).show();
                    } else {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(description.getText().toString().replace("NPE: ", ""));
                        Toast.makeText(context, "NPE copiado.", Toast.LENGTH_SHORT).show();
                    }
                    // Returning false reports the long click as not consumed, after the copy and
                    // toast have already happened.
                    return false;
                }
            });

        }
    }
}
