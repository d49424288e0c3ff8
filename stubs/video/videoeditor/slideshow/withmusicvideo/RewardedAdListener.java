// Stand-in for an ad-SDK piece: rewarded ad listener type
package video.videoeditor.slideshow.withmusicvideo;

interface RewardedAdListener {}
