package app.categories.storage

import categories.CategoryPath

/** Orders categories by their path from the root, name by name, ignoring case. */
class CategoryComparator : Comparator<CategoryPath> {
    override fun compare(a: CategoryPath, b: CategoryPath): Int {
        for (i in 0 until minOf(a.path.size, b.path.size)) {
            val byName = a.path[i].name.compareTo(b.path[i].name, ignoreCase = true)
            if (byName != 0) return byName
        }
        return a.path.size.compareTo(b.path.size)
    }
}
