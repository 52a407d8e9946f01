/*
 * Adds a composable entry to a graph builder. It first resolves the defaulted parameters from a
 * bitmask. It then fetches the t8.e_2 navigator from the builder's provider and builds a
 * t8.e_2.a_2 for the content. That object gets the route, named arguments, deep links and four
 * transition functions. Last, it is appended to the builder's i list.
 */
package app.navigation.compose;

import androidx.navigation.NavArgument;
import androidx.navigation.NavigatorProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class NavGraphBuilderHelper {
    public static void addComposable(s8.a0_2 navGraphBuilder, String route, List arguments, Function1 enterTransition,
            Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, j2.a_2 content,
            int defaults) {
        // Each set bit in defaults marks a parameter that takes its default value.
        if ((defaults & 2) != 0) {
            arguments = CollectionsKt.emptyList();
        }
        // Deep links are always an empty list here, so the loop below never adds one.
        List deepLinks = CollectionsKt.emptyList();
        if ((defaults & 8) != 0) {
            enterTransition = null;
        }
        if ((defaults & 0x10) != 0) {
            exitTransition = null;
        }
        if ((defaults & 0x20) != 0) {
            // The pop transitions copy the enter and exit values after those have been resolved.
            // With defaults 0x68 (0x40, 0x20 and 0x08 set), enterTransition becomes null and
            // popEnterTransition follows it to null. popExitTransition copies exitTransition as
            // passed in.
            popEnterTransition = enterTransition;
        }
        if ((defaults & 0x40) != 0) {
            popExitTransition = exitTransition;
        }
        NavigatorProvider navigatorProvider = navGraphBuilder.g;
        navigatorProvider.getClass();
        // The navigator is looked up by class, so the provider must already hold a t8.e_2.
        // createNavController is one place that adds it.
        t8.e_2 navigator = (t8.e_2) navigatorProvider.b(NavigatorProvider.a_2.a(t8.e_2.class));
        t8.e_2.a_2 fragmentData = new t8.e_2.a_2(navigator, content);
        fragmentData.n(route);
        for (s8.c_2 namedNavArgument : (List<s8.c_2>) arguments) {
            String str = namedNavArgument.a;
            NavArgument navArgument = namedNavArgument.b;
            // Each argument's name, its a field, is stored with its NavArgument, its b field, in
            // the f map.
            fragmentData.f.put(str, navArgument);
        }
        for (s8.p_2 deepLink : (List<s8.p_2>) deepLinks) {
            fragmentData.d(deepLink);
        }
        fragmentData.n = enterTransition;
        fragmentData.o = exitTransition;
        fragmentData.p = popEnterTransition;
        fragmentData.s = popExitTransition;
        navGraphBuilder.i.add(fragmentData);
    }
}
