/*
 * Keeps a list of texts and shows each in a plain TextView row; setFeatures replaces the whole
 * list at once.
 */
package com.ecwid.android.ui.inapppurchase

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The plan card's features, one line of text each. */
class FeaturesAdapter : RecyclerView.Adapter<FeaturesAdapter.FeatureViewHolder>() {

    private var features: List<CharSequence> = emptyList()

    fun setFeatures(features: List<CharSequence>) {
        this.features = features
        // Redraws every row, since the new list can differ from the old one anywhere; without it
        // the rows would keep the old texts.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = features.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder =
        FeatureViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.textView.text = features[position]
    }

    class FeatureViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
