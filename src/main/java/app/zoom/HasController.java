/*
 * Declares access to a `ZoomController`.
 */
package app.zoom;

import control.ZoomController;

public interface HasController {

    ZoomController getController();
}
