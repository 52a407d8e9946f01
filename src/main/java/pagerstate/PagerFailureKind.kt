package pagerstate

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.paging2.PagerSource
import app.prilera.AbandonedCart
import com.ecwid.android.prilera.details.view.AbandonedCartDetailsFragment

/** The page of one abandoned cart in the cart details pager: its details screen, which reads "cart_id". */
enum class PagerFailureKind : PagerSource.FragmentFactory<AbandonedCart> {
    Unreachable;

    override fun createFragment(entity: AbandonedCart): Fragment =
        AbandonedCartDetailsFragment().apply { arguments = bundleOf("cart_id" to entity.cartId) }
}
