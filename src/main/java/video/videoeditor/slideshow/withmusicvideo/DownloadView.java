/*
 * A dialog that shows download progress as a bar and a whole-number percentage. The progress views
 * are found in the inflated layout when the fields initialise, and the caller's cancel callback is
 * passed to the base dialog. Field initialisers run after super(context) returns, so the layout
 * exists before setCustomView uses it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.Locale;

public class DownloadView extends BaseDialog {
    private View contentView = LayoutInflater.from(context).inflate(R.layout.view_download, null);
    private ProgressBar progressBar = (ProgressBar)contentView.findViewById(R.id.progressbar);
    private TextView percentText = (TextView)contentView.findViewById(R.id.tv_persent);
    private TextView titleText = (TextView)contentView.findViewById(R.id.tv_title);

    public DownloadView(Context context, CancelCallback cancelCallback) {
        super(context);

        setCustomView(contentView);
        setOnCancelCallback(cancelCallback);
    }

    public void setMax(int max){
        progressBar.setMax(max);
    }

    public void setProgress(int progress){
        progressBar.setProgress(progress);
        // The percentage comes from float division before truncation, so it does not round down to
        // zero. For example, max 200 and progress 50 give 50 / 200f * 100 = 25, which shows as
        // "25%".
        int percent = (int)(progress / (float)progressBar.getMax() * 100);
        percentText.setText(String.format(Locale.US, "%d%%", percent));
    }
}
