/*
 * Shows the notification sound list and the long-sounds switch, fed by NotificationSoundsViewModel
 * through the BaseMvvmFragment hooks. initViews captures the recycler and switch, onStateRestored
 * attaches the back and switch listeners, setupContent creates the adapter, and render copies each
 * NotificationSoundsState onto the switch and list. render reads the lateinit fields, so initViews
 * and setupContent must have run before the first state arrives. setupLayout, also reached through
 * closeScreen, releases transient audio focus, stops the view model's player and flushes
 * analytics.
 */
package com.ecwid.android.settings.notifications.sounds.ui

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import databinding.NotificationSoundsBinding
import app.transition2.AndroidResources
import app.gallerex.DismissSoundsAction
import app.gallerex.LongSoundsSwitchListener
import gallerex.NotificationSoundsAdapter
import app.gallerex.NotificationSoundsState
import app.gallerex.NotificationSoundsViewModel
import app.gallerex.SoundSelectedAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.api.AnalyticsTracker

internal class NotificationSoundsFragment : BaseMvvmFragment<NotificationSoundsState, Any, NotificationSoundsViewModel, NotificationSoundsBinding>() {

    /**
     * Resolved through Koin on first access.
     */
    override val viewModel: NotificationSoundsViewModel by viewModel()

    lateinit var recyclerView: RecyclerView

    lateinit var repeatSwitch: SilentSwitchCompat

    lateinit var adapter: NotificationSoundsAdapter

    override fun initViews(binding: NotificationSoundsBinding) {
        binding as NotificationSoundsBinding
        recyclerView = binding.recyclerView
        repeatSwitch = binding.repeatSwitch
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): NotificationSoundsBinding {
        return NotificationSoundsBinding.inflate(inflater, viewGroup, false)
    }

    override fun onStateRestored(binding: NotificationSoundsBinding) {
        binding as NotificationSoundsBinding
        binding.card.setOnBackClickListener(DismissSoundsAction(this))
        repeatSwitch.setOnCheckedChangeListener(LongSoundsSwitchListener(this))
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: NotificationSoundsBinding) {
        binding as NotificationSoundsBinding

        // Row taps go to SoundSelectedAction, which holds this fragment; the adapter is kept in a
        // field because render mutates its list and selection.
        adapter = NotificationSoundsAdapter(
            resources = AndroidResources(requireContext()),
            listener = SoundSelectedAction(this)
        ).also { adapter ->
            recyclerView.adapter = adapter
        }
    }

    override fun render(viewState: NotificationSoundsState) {
        viewState as NotificationSoundsState

        repeatSwitch.setCheckedSilently(viewState.isLongSoundsSwitchOn)

        adapter.apply {
            // The list is replaced and redrawn only when the selected sound differs, so a new
            // sounds list arriving with the same selection is not shown.
            if (selectedSound != viewState.selectedSound) {
                selectedSound = viewState.selectedSound
                viewState.sounds.also {
                    sounds.clear()
                    sounds.addAll(it)
                }
                // Redraws every row, which covers both the previously and the newly selected
                // sound.
                notifyDataSetChanged()
            }
        }
    }

    override fun setupLayout() {
        viewModel.soundPlayer.also { player ->

            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                .build()

            // Abandons focus for a request built with transient exclusive gain, the same kind the
            // builder above describes.
            player.audioManager.abandonAudioFocusRequest(audioFocusRequest)
            // mediaPlayer may be null, in which case nothing is stopped.
            player.mediaPlayer?.stop()
        }

        // Sends queued analytics events when the screen is left.
        AnalyticsTracker.flush()
    }

    /** Leaves the sounds screen; a sound still playing stops. */
    fun closeScreen() {
        setupLayout()
    }
}
