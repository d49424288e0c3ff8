// Stand-in for an ad-SDK piece: an ad cache service result
package video.videoeditor.slideshow.withmusicvideo;

final class CacheResult {}
