package pagerstate

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.paging2.PagerSource
import app.prilera.RalreLio
import com.ecwid.android.prilera.details.view.RalreLioDetailsFragment

/** The page of one abandoned cart in the cart details pager: its details screen, which reads "cart_id". */
enum class PagerFailureKind : PagerSource.FragmentFactory<RalreLio> {
    Unreachable;

    override fun createFragment(entity: RalreLio): Fragment =
        RalreLioDetailsFragment().apply { arguments = bundleOf("cart_id" to entity.cartId) }
}
