package optionvalue

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.ecwid.android.ui.product.options.optionvalue.giftcard.GiftCardValueFragment
import com.ecwid.android.ui.product.options.optionvalue.view.ProductOptionValueFragment
import com.github.terrakok.cicerone.androidx.Creator

/**
 * The option value editor that [activity]'s intent asks for: the gift card value editor when the
 * intent says so, else the option value editor, given the intent's product, option and value
 * position as its arguments.
 */
class ProductOptionValueScreen(private val activity: Activity) : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment {
        val intent = activity.intent
        val fragment: Fragment =
            if (intent.getBooleanExtra("is_gift_card", false)) GiftCardValueFragment() else ProductOptionValueFragment()
        fragment.arguments = Bundle().apply {
            putLong("argument_product_id", intent.getLongExtra("product_id", 0L))
            putInt("argument_option_value_position", intent.getIntExtra("product_value_position", -1))
            putSerializable("argument_product_option", intent.getSerializableExtra("product_option"))
        }
        return fragment
    }
}
