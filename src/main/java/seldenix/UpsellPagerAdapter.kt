/*
 * Supplies ViewPager pages, one per layout id, each inflated and filled with a feature card.
 * instantiateItem casts this adapter to FeatureCardAdapter to read the feature and card at the
 * same position. An instance that does not implement that interface fails with a
 * ClassCastException, and features and cards must have at least as many entries as layoutIds.
 */
package seldenix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.di10.ViewIds
import app.ui.seldenix.FeatureCardModel
import app.ui.seldenix.FeatureCardAdapter
import app.ui.seldenix.FeatureCardClickListener
import app.ui.seldenix.UpsellLinks
import com.ecwid.android.ui.seldenix.SeldenixFeatureCardView

open class UpsellPagerAdapter(
        private val layoutIds: IntArray,
        private val context: Context
) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The page key is the inflated view itself, so it can be removed directly.
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return layoutIds.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutId = layoutIds[position]
        val inflater = LayoutInflater.from(context)
        // Not attached on inflation; it is added below so it can be returned as the page key.
        val item = inflater.inflate(layoutId, container, false)

        val adapter = this as FeatureCardAdapter
        val feature = adapter.features[position]
        val card = adapter.cards[position] as FeatureCardModel
        // The info icon shows only for features that have an entry in UpsellLinks.linksByFeature.
        val supportsInfo = UpsellLinks.linksByFeature.containsKey(feature)

        val cardView = item.findViewById<SeldenixFeatureCardView>(ViewIds.view_seldenix_feature_card_item_feature_card_view)
        cardView.setTitle(card.title)
        cardView.setDescription(card.description)
        cardView.setFeatureImage(card.image)
        cardView.setInfoIconVisibility(supportsInfo)
        cardView.setOnClickListener(FeatureCardClickListener(adapter, feature))

        container.addView(item)
        return item
    }

    override fun isViewFromObject(view: View, objectValue: Any): Boolean {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == objectValue
    }
}
