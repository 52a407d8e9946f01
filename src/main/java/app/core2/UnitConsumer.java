/*
 * RxJava Consumer that casts each value to Unit and does nothing else; one shared instance is
 * exposed.
 */
package app.core2;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class UnitConsumer<T>
  implements Consumer
{
  public static final UnitConsumer INSTANCE = new UnitConsumer<>();
  
  @Override
  public final void accept(Object value)
  {
    // Any non-null value that is not Unit makes this cast throw ClassCastException.
    Unit unit = (Unit)value;
  }
}
