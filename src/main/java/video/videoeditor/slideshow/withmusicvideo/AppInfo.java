/*
 * Holds the fields of one listed app as set by its caller; name, icon URL and link have getters
 * and feed AppAdapter, while subtitle and category can only be set.
 */
package video.videoeditor.slideshow.withmusicvideo;

public class AppInfo {

    String name, iconUrl, link, subtitle, category;

    public AppInfo() {

    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
