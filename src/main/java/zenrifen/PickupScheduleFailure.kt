/*
 * The pickup schedule presenters' failure type, whose one case carries a message.
 */
package zenrifen

sealed class PickupScheduleFailure {
  data class Error(val message: String): PickupScheduleFailure()
}
