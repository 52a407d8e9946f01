package privatenote

import app.analytics.ScreenTracker
import app.api.AnalyticsTracker
import app.couponscreens.CouponScreens
import app.ui.window.UiMessages
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCouponUpdateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import melmevel.mapping.CouponSyncRepository
import melmevel.mapping.CouponUpdateBlock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import privatenotecontract.PrivateNoteScreenContract
import widgets.PrivateNoteScreenProperties

/**
 * The private note of one discount coupon. A coupon keeps its note as its name (a coupon named by its own code has
 * none, as the coupon's overview shows it): the note is loaded from the stored coupon, and a changed note is sent as
 * the coupon's new name, after which the coupon's other screens are told that it changed.
 */
class PrivateNoteScreenPresenter(val couponId: Long) {

    val screen = ScreenTracker("Discount Coupon / Private note")

    private val repository: CouponSyncRepository by lazy { GlobalContext.get().get<CouponSyncRepository>() }

    private var view: PrivateNoteScreenContract.View? = null

    /** What the screen shows; null until the coupon has been loaded. */
    var viewState: PrivateNoteScreenProperties? = null
        private set

    /** Lives from [injectView] to [unSubscribeBus]. */
    var scope: CoroutineScope? = null
        private set

    private var coupon: DiscountCoupon? = null

    /** The note as the user edits it; null while nothing is edited. */
    private var pendingNote: String? = null

    private var isEditing = false

    fun injectView(view: PrivateNoteScreenContract.View) {
        this.view = view
        if (scope == null) scope = MainScope()
    }

    /** Undoes [injectView] and the bus registration of the screen's start. */
    fun unSubscribeBus() {
        EventBus.getDefault().unregister(this)
        scope?.cancel()
        scope = null
        view = null
    }

    /** Reads the stored coupon (from the server when it isn't stored) and shows its note. */
    suspend fun loadViewState(view: PrivateNoteScreenContract.View) {
        val coupon = repository.getCoupon(couponId, fetchIfMissing = true).getOrNull()
        if (coupon == null) {
            UiMessages.showError()
            return
        }
        this.coupon = coupon
        val properties = PrivateNoteScreenProperties(noteOf(coupon)) { pendingNote = it }
        viewState = properties
        view.render(properties)
    }

    /** The coupon changed elsewhere: its note is read again, unless the user is editing it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponUpdated(event: CouponScreens.CouponUpdated) {
        if (event.couponId != couponId || isEditing) return
        val view = view ?: return
        scope?.launch { loadViewState(view) }
    }

    fun onFocusGained() {
        isEditing = true
        view?.startEditing()
    }

    /** The edit is dropped: the saved note shows again. */
    fun onEditorCancelClicked() {
        screen.trackAction("cancel")
        isEditing = false
        view?.finishEditing()
        viewState?.let { view?.render(it) }
        pendingNote = null
    }

    fun onEditorDoneClicked() {
        screen.trackAction("done")
        saveNote()
    }

    /** Back saves the note while it is being edited; otherwise the screen closes. */
    fun onBackClicked() {
        screen.trackAction("back")
        if (isEditing) {
            saveNote()
        } else {
            screen.finish()
            AnalyticsTracker.exit()
        }
    }

    /** Sends the edited note when it differs from the saved one. */
    private fun saveNote() {
        isEditing = false
        view?.finishEditing()
        val note = pendingNote
        val coupon = coupon
        val scope = scope
        if (note == null || coupon == null || scope == null || note == noteOf(coupon)) return
        view?.showProgress()
        scope.launch {
            // An empty note gives the coupon its code back as its name.
            val update = DiscountCouponUpdateData(name = note.ifBlank { coupon.uniqueCouponCode })
            val result = CouponUpdateBlock(update, repository, couponId)()
            view?.hideProgress()
            if (result is CouponSyncRepository.LookupResult.Success) {
                pendingNote = null
                EventBus.getDefault().post(CouponScreens.CouponUpdated(couponId))
            } else {
                UiMessages.showError()
            }
        }
    }

    private fun noteOf(coupon: DiscountCoupon): String =
        if (coupon.name.equals(coupon.uniqueCouponCode, ignoreCase = true)) "" else coupon.name
}
