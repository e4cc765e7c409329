/*
 * Shows a list of News items in a RecyclerView, one recycler_item_news row each with title, start
 * date and place. onCreateViewHolder inflates a row and looks up its three text views once.
 * onBindViewHolder fills them for a position and passes row clicks to the NewsInteractionListener
 * given at construction, sending the row position and the item id as a string.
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
import almevio.udb.edu.sv.udb_app_android.network.pojos.News;
import almevio.udb.edu.sv.udb_app_android.utils.NewsInteractionListener;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private List<News> news = new ArrayList<>();
    private Context context;
    private NewsInteractionListener listener;

    public NewsAdapter(List<News> news, Context context, NewsInteractionListener listener) {
        // The caller's list is held by reference, not copied, and binding and getItemCount read it
        // directly, so the caller must notify the adapter after changing it.
        this.news = news;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_item_news, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final News newsItem = news.get(position);

        holder.title_news.setText(newsItem.getTitulo());
        holder.date_news.setText(newsItem.getFechaInicio());
        holder.place_news.setText(newsItem.getLugar());

        // A new listener is set on every bind, replacing the one left by whatever item the
        // recycled view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows later moves and can be -1
                // (NO_POSITION) if the item was removed, while the id comes from the item captured
                // at bind time.
                listener.onItemClickListener(holder.getAdapterPosition(), String.valueOf(newsItem.getId()));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_news;
        TextView date_news;
        TextView place_news;

        public ViewHolder(View itemView) {
            super(itemView);

            title_news = itemView.findViewById(R.id.title_news);
            date_news = itemView.findViewById(R.id.date_news);
            place_news = itemView.findViewById(R.id.place_news);

        }
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

}
