/*
 * Immutable wrapper around one isOpen flag, compared and hashed by that flag alone; toString
 * labels it AppListFragmentState.
 */
package applist;

import kotlin.jvm.JvmInline;

@JvmInline
public final class AppListState
    {
        public final boolean isOpen;

        @Override
        public final boolean equals(Object other)
        {
            // Null and any other type compare unequal.
            return other instanceof AppListState && this.isOpen == ((AppListState) other).isOpen;
        }

        @Override
        public final int hashCode()
        {
            return Boolean.hashCode(this.isOpen);
        }

        @Override
        public final String toString()
        {
            return new StringBuilder("AppListFragmentState(isOpen=").append(this.isOpen).append(")").toString();
        }

        public AppListState(boolean isOpen)
        {
            this.isOpen = isOpen;
        }
    }
