package galriria

/**
 * Maps a price edit back to its surcharge through the holder's current adapter position, then
 * reports the id and value. Positions outside the list, and null ids, are dropped.
 */
internal class ValueChangedReference(private val adapter: SurchargeAdapter, private val holder: SurchargeAdapter.SurchargeViewHolder) : Function1<Double, Unit> {
    override fun invoke(value: Double) {
        val surcharge = adapter.mSurcharges.getOrNull(holder.adapterPosition)
        surcharge?.id?.let { adapter.onItemValueChanged?.invoke(it, value) }
    }
}
