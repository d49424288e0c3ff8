/*
 * Adapts an EventHandler to EventConsumer and passes only the event's data field.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EventConsumerAdapter implements EventConsumer {

  private final EventHandler handler;

  EventConsumerAdapter(EventHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void consume(Event event) {
    handler.accept(event.data);
  }
}
