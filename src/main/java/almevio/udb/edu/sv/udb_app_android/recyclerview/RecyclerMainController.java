/*
 * Controls one screen area made of a list, an empty-state text, a progress bar and a settings
 * button, all looked up by id in the view given to the constructor. Callers show the loading state
 * with hideRecyclerView, fill the list with one of the two generate methods, then call
 * hideProgressBar, since neither generate method touches the progress bar. The generate methods
 * switch between list and empty text on the item count the caller passes, not on the adapter's own
 * count.
 */
package almevio.udb.edu.sv.udb_app_android.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.activities.settingsactivity.NotificationActivity;

public class RecyclerMainController {

    private RecyclerView recyclerView;
    private TextView emptyView;
    private ProgressBar progressBar;
    private AppCompatButton loadSettings;
    private LinearLayoutManager layoutManager;
    /**
     * Used to load the animation, build layout managers and start the settings screen.
     */
    private Context context;

    public RecyclerMainController(View view, Context context) {
        this.context = context;
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.emptyRecycler);
        progressBar = view.findViewById(R.id.progressBar);
        loadSettings = view.findViewById(R.id.loadSettings);
        layoutManager = new LinearLayoutManager(context);
        // Kept in a field so the animated path reuses this one layout manager on every call.
        layoutManager.setAutoMeasureEnabled(true);

        // The button opens NotificationActivity. Only generateRecyclerViewNaturalAnimation changes
        // its visibility, and only when showSettings is true.
        loadSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToNotificationActivity = new Intent(context, NotificationActivity.class);
                context.startActivity(goToNotificationActivity);
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Example: itemCount 0 with showSettings true makes the list invisible and shows the empty
     * text and the settings button. itemCount 5 shows the list and hides both. With showSettings
     * false the button keeps whatever visibility it had. INVISIBLE keeps the hidden views' layout
     * space, unlike the GONE used in generateRecyclerView.
     */
    public void generateRecyclerViewNaturalAnimation(RecyclerView.Adapter recyclerAdapter, int itemCount, String emptyText, boolean showSettings) {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        emptyView.setText(emptyText);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        if (itemCount == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);

            if(showSettings){
                loadSettings.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);

            if(showSettings){
                loadSettings.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Does the same switching without the fall-down animation or the settings button. It uses GONE
     * so the hidden view takes no space, and it builds a fresh LinearLayoutManager on each call.
     */
    public void generateRecyclerView(RecyclerView.Adapter recyclerAdapter, int itemCount, String emptyText) {
        emptyView.setText(emptyText);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (itemCount == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Loading state: only the progress bar stays visible until a generate method and
     * hideProgressBar run.
     */
    public void hideRecyclerView() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }



    public void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
    }

}
