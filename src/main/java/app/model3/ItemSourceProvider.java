/*
 * Its single method hands a Logger2 instance back to callers.
 */
package app.model3;

import app.feedback2.Logger2;

public interface ItemSourceProvider {
    Logger2 getSource();
}
