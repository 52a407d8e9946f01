package zenrifen

import mvi.MviPresenter

/** The pickup schedule's presenters, one for each view type, kept across screens so that their state survives. */
object PresenterCache {

    val presenters: MutableMap<PickupScheduleState.ViewType, MviPresenter<PickupScheduleIntent, PickupScheduleState, PickupScheduleFailure>> =
        mutableMapOf()
}
