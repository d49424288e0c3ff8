// Stand-in for an ad-SDK piece: reward event payload
package video.videoeditor.slideshow.withmusicvideo;

final class RewardPayload {
    Object getResult() { return null; }
}
