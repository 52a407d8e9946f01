/*
 * Compose modifier node that owns a platform popup and keeps it placed relative to the node.
 * onPlaced records the node's root position in snapshot state. onObservedReadsChanged runs on
 * attach and whenever an observed read changes; it recreates the popup when the view or density
 * differs and then recomputes the position. updatePosition adds the provider's offset to that
 * position, then either updates the popup and reports its size in dp or dismisses it. draw
 * schedules a refresh for the next frame, and onDetach dismisses and drops the popup.
 */
package ui.overlay

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.launch

/**
 * Shows a popup anchored to this node and keeps it in sync with the node's position,
 * the current view and the current density.
 */
internal class PopupPositionNode(
    private var positionProvider: (Density) -> Offset,
    private var offsetProvider: ((Density) -> Offset)?,
    private var onSizeChanged: ((DpSize) -> Unit)?,
    private var elevation: Float,
    private var focusable: Boolean,
    private var windowInset: Long,
    private var maxHeight: Float,
    private var offsetScale: Float,
    private var clippingEnabled: Boolean,
    private var popupFactory: PopupFactory,
) : Modifier.Node(),
    DrawModifierNode,
    ObserverModifierNode,
    LayoutAwareModifierNode,
    CompositionLocalConsumerModifierNode,
    SemanticsModifierNode {
    /**
     * View and density are cached from composition locals so each observation pass can compare
     * them with the previous values.
     */
    private var anchorView: View? = null
    private var density: Density? = null
    /**
     * Null before the first successful creation and after detach, which forces recreation on the
     * next observation pass.
     */
    private var popup: PopupHandle? = null

    /**
     * Holds the node's position in root, written by onPlaced; because updatePosition reads it
     * inside observeReads, every placement change reruns onObservedReadsChanged.
     */
    private val contentSizeState = mutableStateOf(Offset.Unspecified)
    /**
     * Last computed popup position, read lazily through semantics; Unspecified when either input
     * is unspecified.
     */
    private var lastPosition: Offset = Offset.Unspecified
    /**
     * Null until the first report for each popup, so each popup's first size always reaches onSizeChanged.
     */
    private var lastSize: IntSize? = null

    private fun updatePosition() {
        val popup = popup ?: return
        val density = density ?: return
        val anchorOffset = positionProvider(density)
        val contentOffset = contentSizeState.value

        // Example: node at (10, 20) in root and provider returning (5, 40) gives (15, 60); if
        // either input is Unspecified, the popup is dismissed below.
        lastPosition = if (contentOffset.isSpecified && anchorOffset.isSpecified) {
            contentOffset + anchorOffset
        } else {
            Offset.Unspecified
        }

        if (lastPosition.isSpecified) {
            // The optional secondary offset is also shifted by the node position; a missing
            // provider or an Unspecified result passes Unspecified.
            val offset = offsetProvider?.invoke(density)
                ?.takeIf { it.isSpecified }
                ?.let { contentOffset + it }
                ?: Offset.Unspecified

            popup.update(lastPosition, elevation, offset)
            notifySizeChanged()
        } else {
            popup.dismiss()
        }
    }

    private fun notifySizeChanged() {
        val popup = popup ?: return
        val density = density ?: return

        val peerView = popup.size()

        // Reports only when the pixel size changed, converted to dp; for example, 300x200 px at
        // density 2 becomes 150x100 dp.
        if (lastSize == null || peerView != lastSize) {
            onSizeChanged?.invoke(with(density) { peerView.toSize().toDpSize() })
            lastSize = peerView
        }
    }

    private fun createPopup() {
        // The old popup is dismissed first so a replacement never shows alongside it.
        popup?.dismiss()
        val anchorView = anchorView ?: return
        val density = density ?: return
        popup = popupFactory.create(
            anchorView = anchorView,
            focusable = focusable,
            windowInset = windowInset,
            maxHeight = maxHeight,
            offsetScale = offsetScale,
            clippingEnabled = clippingEnabled,
            density = density,
            elevation = elevation
        )
        lastSize = null
        notifySizeChanged()
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        contentSizeState.value = coordinates.positionInRoot()
    }

    override fun ContentDrawScope.draw() {
        // Content is drawn first; the coroutine waits one frame so the refresh sees that frame's
        // layout, and one is launched per draw.
        drawContent()
        coroutineScope.launch {
            // Wait for the next frame before refreshing the popup
            withFrameMillis { }
            popup?.refresh()
        }
    }

    override fun onAttach() {
        onObservedReadsChanged()
    }

    override fun onDetach() {
        // Clearing the field makes a later attach take the popup == null branch and build a new
        // popup.
        popup?.dismiss()
        popup = null
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // The lambda reads lastPosition when semantics are queried, not when they are applied.
        this[PopupPositionKey] = { lastPosition }
    }

    override fun onObservedReadsChanged() {
        observeReads {
            val previousAnchorView = anchorView
            val currentAnchorView = currentValueOf(LocalView)
            anchorView = currentAnchorView
            val previousDensity = density
            val currentDensity = currentValueOf(LocalDensity)
            density = currentDensity
            // A popup is rebuilt only when none exists or the view or density changed; otherwise
            // it is just repositioned.
            if (popup == null || currentAnchorView != previousAnchorView ||
                currentDensity != previousDensity
            ) {
                createPopup()
            }
            updatePosition()
        }
    }

}
