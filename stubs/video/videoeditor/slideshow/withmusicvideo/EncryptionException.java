// Stand-in for an ad-SDK piece: failure of the hidden-name cipher
package video.videoeditor.slideshow.withmusicvideo;

class EncryptionException extends Exception {}
