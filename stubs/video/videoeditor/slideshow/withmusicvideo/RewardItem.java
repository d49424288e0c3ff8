// Stand-in for an ad-SDK piece: reward item type
package video.videoeditor.slideshow.withmusicvideo;

interface RewardItem {}
