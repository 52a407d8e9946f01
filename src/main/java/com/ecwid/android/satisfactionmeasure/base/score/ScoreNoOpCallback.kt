/*
 * Score callback that ignores every score passed to it.
 */
package com.ecwid.android.satisfactionmeasure.base.score

import com.ecwid.android.satisfactionmeasure.data.Score

object ScoreNoOpCallback : (Score) -> Unit {
    override fun invoke(score: Score) {}
}
