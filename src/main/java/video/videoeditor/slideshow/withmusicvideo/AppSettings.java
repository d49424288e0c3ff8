/*
 * Keeps the app's user choices and one-time flags in a single SharedPreferences file opened in
 * private mode, so every getter returns the stored value or a hard-coded default. One instance is
 * created lazily by getInstance and then reused. Each setter writes through the one shared editor
 * and commits before returning. Settings come in two parallel groups, "letter" and "text", with
 * separate keys for in-color, out-color, alignment, typeface, speed, outline size and text size.
 * Boolean alert and guide flags only ever move from false to true.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
   /**
    * Set on the first getInstance call; after that, any Context passed to getInstance is ignored.
    */
   private static AppSettings instance = null;
   private final SharedPreferences prefs;
   /**
    * One editor is shared by every setter, and each setter commits right after its put, so no
    * change waits for a later call.
    */
   private final SharedPreferences.Editor editor;
   private final String prefsName;

   private AppSettings(Context context) {
      this.prefsName = "preference_key_whoowmsg";
      // Mode 0 is Context.MODE_PRIVATE, which keeps the file readable only by this app.
      this.prefs = context.getSharedPreferences("preference_key_whoowmsg", 0);
      this.editor = this.prefs.edit();
   }

   /**
    * Only the first caller's Context opens the preferences file, and every later call returns that
    * same object.
    */
   public static AppSettings getInstance(Context context) {
      if(instance == null) {
         instance = new AppSettings(context);
      }

      return instance;
   }
   /* subtitle start */
   public boolean isSubtitleAlert(){
      // Reads false until setSubtitleAlertShown has run once, and no method in this class sets it
      // back to false.
      return this.prefs.getBoolean("whoowmsg_subtitlealert", false);
   }

   public void setSubtitleAlertShown(){
      this.editor.putBoolean("whoowmsg_subtitlealert", true);
      // commit writes to storage synchronously on the calling thread, unlike apply.
      this.editor.commit();
   }
   /* subtitle end */

   /* letter subtitle start */
   public int getLetterInColor(){
      // The default -1 is 0xFFFFFFFF as an ARGB color int, which is opaque white.
      return this.prefs.getInt("whoowmsg_letterincolor", -1);
   }

   public void setLetterInColor(int colorId){
      this.editor.putInt("whoowmsg_letterincolor", colorId);
      this.editor.commit();
   }
   public int getLetterOutColor(){
      // The default -16777216 is 0xFF000000 as an ARGB color int, which is opaque black.
      return this.prefs.getInt("whoowmsg_letteroutcolor", -16777216);
   }
   public void setLetterOutColor(int colorId){
      this.editor.putInt("whoowmsg_letteroutcolor", colorId);
      this.editor.commit();
   }


   public int getLetterAlign(){
      // The key is spelled "whoowmsg_letteralgin", and renaming it would orphan values already
      // saved under that spelling.
      return this.prefs.getInt("whoowmsg_letteralgin", 1);
   }

   public void setLetterAlign(int algin){
      this.editor.putInt("whoowmsg_letteralgin", algin);
      this.editor.commit();
   }

   public String getLetterTypeface(){
      // Returns null when no typeface has been saved, so callers must handle null.
      return this.prefs.getString("whoowmsg_lettertypeface", null);
   }

   public void setLetterTypeface(String name){
      this.editor.putString("whoowmsg_lettertypeface", name);
      this.editor.commit();
   }

   public int getLetterSpeed()
   {
      // Defaults to 1500; this class does not define the units.
      return prefs.getInt("whoowmsg_letterspeed", 1500);
   }
   public void setLetterSpeed(int speed)
   {
      editor.putInt("whoowmsg_letterspeed", speed);
      editor.commit();
   }

   public int getLetterOutlineSize(){
      return this.prefs.getInt("whoowmsg_lettertextoutlinesize", 5);
   }
   public void setLetterOutlineSize(int algin){
      this.editor.putInt("whoowmsg_lettertextoutlinesize", algin);
      this.editor.commit();
   }

   public int getLetterTextSize(){
      return this.prefs.getInt("whoowmsg_lettertextsize", 60);
   }
   public void setLetterTextSize(int size){
      this.editor.putInt("whoowmsg_lettertextsize", size);
      this.editor.commit();
   }

   public boolean isRetterAlert(){
      // Same one-way flag pattern as isSubtitleAlert, under its own key.
      return this.prefs.getBoolean("whoowmsg_retteralert", false);
   }

   public void setRetterAlertShown(){
      this.editor.putBoolean("whoowmsg_retteralert", true);
      this.editor.commit();
   }

   /* letter subtitle end */

   /* subtitle start */
   public int getTextInColor(){
      // The text group mirrors the letter group with separate keys, so changing one group never
      // changes the other.
      return this.prefs.getInt("whoowmsg_textincolor", -1);
   }

   public void setTextInColor(int colorId){
      this.editor.putInt("whoowmsg_textincolor", colorId);
      this.editor.commit();
   }
   public int getTextOutColor(){
      return this.prefs.getInt("whoowmsg_textoutcolor", -16777216);
   }
   public void setTextOutColor(int colorId){
      this.editor.putInt("whoowmsg_textoutcolor", colorId);
      this.editor.commit();
   }


   public int getTextAlign(){
      return this.prefs.getInt("whoowmsg_textalgin", 1);
   }

   /**
    * This pair reads and writes "whoowmsg_textspeed" (subtitles), not the
    * "whoowmsg_letterspeed" key used by getLetterSpeed.
    */
   public int getTextSpeed()
   {
      return prefs.getInt("whoowmsg_textspeed", 1500);
   }
   public void setTextSpeed(int speed)
   {
      editor.putInt("whoowmsg_textspeed", speed);
      editor.commit();
   }

   public void setTextAlign(int algin){
      this.editor.putInt("whoowmsg_textalgin", algin);
      this.editor.commit();
   }
   public int getTextSize(){
      return this.prefs.getInt("whoowmsg_textsize", 60);
   }
   public void setTextSize(int size){
      this.editor.putInt("whoowmsg_textsize", size);
      this.editor.commit();
   }

   public int getTextOutlineSize(){
      return this.prefs.getInt("whoowmsg_textoutlinesize", 5);
   }
   public void setTextOutlineSize(int algin){
      this.editor.putInt("whoowmsg_textoutlinesize", algin);
      this.editor.commit();
   }

   public String getTextTypeface(){
      return this.prefs.getString("whoowmsg_texttypeface", null);
   }

   public void setTextTypeface(String name){
      this.editor.putString("whoowmsg_texttypeface", name);
      this.editor.commit();
   }
   /* subtitle end */

   /* photo guide start */
   public boolean isPhotoGuide(){
      return this.prefs.getBoolean("whoowmsg_photoguide", false);
   }

   public void setPhotoGuideShown(){
      this.editor.putBoolean("whoowmsg_photoguide", true);
      this.editor.commit();
   }
   /* photo guide end */

   /* photo order start */
   public boolean isPhotoOrderAlert(){
      return this.prefs.getBoolean("whoowmsg_photoorderalert", false);
   }

   public void setPhotoOrderAlertShown(){
      this.editor.putBoolean("whoowmsg_photoorderalert", true);
      this.editor.commit();
   }
   /* photo order end */

   public boolean isPrimium(){
      // No method in this class writes this key, so here it reads false unless the file already
      // holds true under it.
      return this.prefs.getBoolean("whoowmsg_primium", false);
   }


   public int getTextEffect()
   {
      // Defaults to 1; the meaning of each effect code is not defined here.
      return prefs.getInt("whoowmsg_texteffect", 1);
   }

   public void setTextEffect(int type)
   {
      editor.putInt("whoowmsg_texteffect",type);
      editor.commit();
   }



}
