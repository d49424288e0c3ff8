package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

/**
 * The info page shown by SettActivity: what the app does and where it keeps the saved videos.
 */
public class InfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }
}
