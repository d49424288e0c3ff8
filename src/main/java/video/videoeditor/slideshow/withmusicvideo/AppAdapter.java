/*
 * Shows a list of AppInfo entries in a RecyclerView, each row with its name and an icon loaded
 * from its URL. createAppHolder inflates one row layout and bindAppHolder fills it and attaches a
 * click handler. Tapping a row opens a full-screen translucent dialog. Its rate-now button opens
 * the row's link through an ACTION_VIEW intent when the network check passes, or shows a toast
 * when it fails; its other button just closes the dialog. The static currentLink is rewritten on
 * every bind, so it holds the link of the row bound last, not of the row tapped.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter {

    ArrayList<AppInfo> apps;
    Context context;
    /**
     * Shared across all instances and overwritten by each bindAppHolder call; with rows bound in
     * order 0, 1, 2 it ends as item 2's link.
     */
    public static String currentLink;
    /**
     * Point at the buttons of the dialog opened most recently; each showRateDialog call replaces
     * them.
     */
    private TextView rateNowView, rateLaterView;


    public AppAdapter(ArrayList<AppInfo> apps, Context context) {
        this.apps = apps;
        this.context = context;

    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView nameView;
        LinearLayout mainLayout;

        public AppViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.text_app_name);
            mainLayout = itemView.findViewById(R.id.LLMain_Trending);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAppHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createAppHolder is the only holder factory here and always builds
        // an AppViewHolder.
        bindAppHolder((AppViewHolder) holder, position);
    }


    private void showRateDialog(final Context context, String icon_url, final String tittle, final String ratingLink) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_1);
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // below dismiss it.
        dialog.setCancelable(false);
        rateNowView = dialog.findViewById(R.id.tv_rateNow);
        rateLaterView = dialog.findViewById(R.id.tv_rateLater);
        rateNowView.setBackgroundColor(Color.WHITE);
        rateLaterView.setBackgroundColor(Color.WHITE);
        rateNowView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // Any exception, such as no installed app able to open the URI, is ignored. The
                // finally block closes the dialog whether the link opened, the offline toast
                // showed or the launch failed.
                try {
                    if (AdManager4.isNetworkAvailable(context)) {
                        Uri uri2 = Uri.parse(ratingLink);
                        Intent intent;
                        intent = new Intent(Intent.ACTION_VIEW, uri2);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                } finally {
                    dialog.dismiss();
                }
            }
        });

        rateLaterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                } finally {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }


    @Override
    public int getItemCount() {
        return apps.size();
    }

    public AppViewHolder createAppHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trending_all_apps_adapter, parent, false); // Inflating the layout
        return new AppViewHolder(itemView);
    }

    public void bindAppHolder(final AppViewHolder holder, final int position) {
        try {
            holder.nameView.setText(apps.get(position).getName());


            ImageLoader.with(context).load(apps.get(position).getIconUrl()).into(holder.icon);
            // Runs after setText and the icon load, so a null link throws here into the catch
            // below: the row keeps its name and icon but gets no click listener.
            currentLink = apps.get(position).getLink().toString();

            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showRateDialog(context, apps.get(position).getIconUrl(), apps.get(position).getName(), apps.get(position).getLink().toString());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
