package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ErrorReportMailer {
    public static void sendErrorReport(Context context, String report) {
        String recipient = "reports@mailer.example";
        String subject = "SlideMessage Error Report" + "/" + "3.2.6" + "/";
        try {
            // Subject and body are URL-encoded so spaces, newlines and '&' in the report cannot
            // break the mailto query; a space is %20, as mail apps don't read '+' as one.
            Uri param = Uri.parse("mailto:" + recipient + "?subject=" + URLEncoder.encode(subject, "utf-8").replace("+", "%20") + "&body=" + URLEncoder.encode(report, "utf-8").replace("+", "%20"));
            // SENDTO with a mailto URI offers only apps that handle mail.
            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
            intent.setData(param);
            context.startActivity(Intent.createChooser(intent, "Send email"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
