package app.cache;

import destinations.FragmentScreen;

/**
 * Resolves an id to the screen that shows what it names.
 */
public interface ProductLoader
{
    FragmentScreen loadSource(long productId);
}
