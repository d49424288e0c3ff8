/*
 * Empty interface with no members; it types BinderStubBase's static field.
 */
package video.videoeditor.slideshow.withmusicvideo;

interface InterfaceMarker {}
