package app.transition2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The fragment under [tag], or null; the cast is unchecked, as in [FragmentUtils.findFragment]. */
fun <T : Fragment> FragmentManager.findFragment(tag: String): T? = FragmentUtils.findFragment(this, tag)
