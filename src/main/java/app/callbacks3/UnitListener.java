package app.callbacks3;

import kotlin.Unit;

/**
 * Told that something happened, with no value (OrdersMenuAction.accept hands its fetch result on as Unit).
 */
public interface UnitListener {

    void onEvent(Unit unit);
}
