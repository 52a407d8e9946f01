/*
 * Builds the memo game screen around a view model of type CouponSelectionListener. onViewCreated
 * wires the board grid, the results list and the play button. It then redraws all of them from
 * each state the view model emits.
 */
package com.ecwid.android.features.memo.impl

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ionos.ecommerce.R
import kotlinx.coroutines.launch
import memo.CouponSelectionListener
import memo.GameSpaceAdapter
import memo.MemoPlayClickListener
import memo.MemoResultsRepository
import memo.MemoViewState
import memo.ScoreAdapter
import memo.ScoreClickCallback
import org.koin.core.context.GlobalContext

/** The memo game's screen: turn up two cards a turn until every pair is found; the best results stay below. */
internal class MemoFragment : Fragment(R.layout.fragment_memo) {

    /**
     * Lazy, so the view model is fetched on first use rather than at construction. The factory
     * builds it with the results repository from Koin's global context, and ViewModelProvider
     * scoped to this fragment returns the same instance after a configuration change.
     */
    @JvmField
    val viewModel: Lazy<CouponSelectionListener> = lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast holds because this factory is only asked for CouponSelectionListener.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CouponSelectionListener(GlobalContext.get().get<MemoResultsRepository>()) as T
        })[CouponSelectionListener::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel.value
        val boardAdapter = GameSpaceAdapter().apply { callback = ScoreClickCallback(model::onCardClick) }
        view.findViewById<RecyclerView>(R.id.fragment_memo_board).apply {
            layoutManager = GridLayoutManager(context, MemoViewState.COLUMNS)
            adapter = boardAdapter
        }
        val scoreAdapter = ScoreAdapter()
        view.findViewById<RecyclerView>(R.id.fragment_memo_scores).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = scoreAdapter
        }
        view.findViewById<View>(R.id.fragment_memo_play).setOnClickListener(MemoPlayClickListener(this))
        val turns = view.findViewById<TextView>(R.id.fragment_memo_turns)
        val time = view.findViewById<TextView>(R.id.fragment_memo_time)
        // Collecting in the view's lifecycle scope stops with the view, and a new view starts a
        // fresh collection.
        viewLifecycleOwner.lifecycleScope.launch {
            model.stateFlow.collect { state ->
                boardAdapter.items = state.board.items
                boardAdapter.notifyDataSetChanged()
                turns.text = getString(R.string.memo_turns, state.turns)
                // time is split into minutes and seconds; for example 125 gives 2 and 5.
                time.text = getString(R.string.memo_time, state.time / 60, state.time % 60)
                // The adapter's own list is refilled in place, and the whole list is redrawn with
                // no diff.
                scoreAdapter.items.clear()
                scoreAdapter.items.addAll(state.results)
                scoreAdapter.notifyDataSetChanged()
            }
        }
    }
}
