/*
 * Builds an HTTP GET with URL-encoded query parameters, sends it and follows redirects by hand.
 * Parameters are kept as a flat list of alternating names and values and are appended to the base
 * URL when execute runs. The final status, the declared length and the open body stream come back
 * in a Response, and closing that stream is left to the caller.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class HttpGetRequest {
   private URL url;
   /**
    * Even indexes hold names and odd indexes hold values; addParameter always adds them as a pair.
    */
   private ArrayList params;

   public HttpGetRequest(URL url) {
      // 20 is only the list's starting capacity, enough for ten name-value pairs.
      this(url, 20);
   }

   public HttpGetRequest(URL url, int paramCount) {
      this.url = url;
      this.params = new ArrayList(paramCount);
   }

   private static String encodeParams(ArrayList params) {
      StringBuffer sb = new StringBuffer(256);
      Object[] items = new Object[params.size()];
      params.toArray(items);

      for(int i = 0; i < items.length; i += 2) {
         try {
            // Values that are a File or a FileParam are left out of the query string.
            if(items[i + 1] instanceof File || items[i + 1] instanceof HttpGetRequest.FileParam) {
               continue;
            }

            String name = (String)items[i];
            String value = (String)items[i + 1];
            sb.append(URLEncoder.encode(name, "UTF-8"));
            sb.append('=');
            sb.append(URLEncoder.encode(value, "UTF-8"));
            // Example: the pairs a=1 and b="x y" give "a=1&b=x+y", because URLEncoder turns a
            // space into '+'.
            if(i + 2 < items.length) {
               sb.append('&');
            }
         } catch (UnsupportedEncodingException e) {
            ;
         }
      }

      return sb.toString();
   }

   public HttpGetRequest.Response execute() throws IOException {
      String urlParamsString = this.params.size() > 0?"?" + encodeParams(this.params):"";
      URL currentUrl = new URL(this.url.toExternalForm() + urlParamsString);
      InputStream is = null;
      int totalRedirects = 0;
      int statusCode;
      int contentLength = 0;
      boolean redirect;

      do {
         HttpURLConnection conn = (HttpURLConnection)currentUrl.openConnection();
         // Sets a 10-second limit on connecting and on each read.
         conn.setConnectTimeout(10000);
         conn.setReadTimeout(10000);
         // getResponseCode sends the request, and any IOException it throws leaves execute.
         statusCode = conn.getResponseCode();
         switch(statusCode) {
         case 200:
            is = conn.getInputStream();
            // getContentLength returns -1 when the server sends no Content-Length.
            contentLength = conn.getContentLength();
            redirect = false;
            break;
         case 301:
         case 302:
         case 303:
            // Location is resolved against the current URL, so relative redirects work. Only 301,
            // 302 and 303 are followed; other codes such as 307 end the loop with their own
            // status.
            currentUrl = new URL(currentUrl, conn.getHeaderField("Location"));
            conn.disconnect();
            ++totalRedirects;
            redirect = true;
            break;
         default:
            conn.disconnect();
            // For a status other than 200, the stream stays null and contentLength stays 0.
            redirect = false;
         }

         // Give up after too many redirects and report it as not found
         if(totalRedirects > 5 && redirect) {
            statusCode = 404;
            is = null;
            redirect = false;
         }
      } while(redirect);

      return new HttpGetRequest.Response(statusCode, contentLength, is);
   }

   public void addParameter(String parameterName, String parameterValue) {
      if(parameterValue == null) {
         // Only the value is checked for null; a null name is stored as given.
         throw new IllegalArgumentException("parameterValue can\'t be null!");
      } else {
         this.params.add(parameterName);
         this.params.add(parameterValue);
      }
   }

   /**
    * An inner class, so each Response holds a reference to the request that created it.
    */
   public class Response {
      private int statusCode;
      private InputStream stream;
      private int contentLength;

      public Response(int statusCode, int contentLength, InputStream stream) {
         this.statusCode = statusCode;
         this.contentLength = contentLength;
         this.stream = stream;
      }

      public int getStatusCode() {
         return this.statusCode;
      }

      public InputStream getStream() {
         return this.stream;
      }

      public int getContentLength() {
         return this.contentLength;
      }
   }

   class FileParam {
      @Override
      public String toString() {
         return "";
      }
   }
}
