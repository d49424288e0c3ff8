/*
 * Lets an EventHandler act as a filter; the handler's result on the event data decides acceptance.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EventFilterAdapter implements EventFilter {

  private final EventHandler handler;

  EventFilterAdapter(EventHandler handler) {
    this.handler = handler;
  }

  @Override
  public final boolean accept(Event event) {
    return handler.accept(event.data);
  }
}
