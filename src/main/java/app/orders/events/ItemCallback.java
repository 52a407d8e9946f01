/*
 * Declares a single-method callback that accepts one event payload per call.
 */
package app.orders.events;

import app.events.EventPayload;

public interface ItemCallback {
  void accept(EventPayload payload);
}
