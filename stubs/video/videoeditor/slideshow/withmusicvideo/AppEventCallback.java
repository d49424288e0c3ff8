// Stand-in for an ad-SDK piece: rewarded app event listener type
package video.videoeditor.slideshow.withmusicvideo;

interface AppEventCallback {}
