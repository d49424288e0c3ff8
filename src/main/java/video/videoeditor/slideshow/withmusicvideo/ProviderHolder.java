/*
 * Keeps a provider given at construction; no accessor exposes it.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ProviderHolder {

  private final ResourceProvider provider;

  ProviderHolder(ResourceProvider provider) {
    this.provider = provider;
  }
}
