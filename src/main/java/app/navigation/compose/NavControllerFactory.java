/*
 * Creates s8.b0_2 controllers. createNavController builds one for a context and adds t8.d_2,
 * t8.e_2 and t8.n_2 to its provider. rememberNavController gets its controller from k2.f_2.a,
 * passing a copy of the navigators, a k2.t_2 made of t8.t_2.b and a context-based t8.u_2, and a
 * t8.v_2 factory. It then adds each given navigator.
 */
package app.navigation.compose;

import android.content.Context;

import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavControllerFactory {
    public static final s8.b0_2 createNavController(Context context) {
        s8.b0_2 navHostController = new s8.b0_2(context);
        NavigatorProvider navigatorProvider = navHostController.w;
        // t8.d_2 is given the provider it is being added to, so the provider is read into a local
        // first.
        navigatorProvider.a(new t8.d_2(navigatorProvider));
        navHostController.w.a(new t8.e_2());
        navHostController.w.a(new t8.n_2());
        return navHostController;
    }

    public static final s8.b0_2 rememberNavController(Navigator[] navigatorProviders, b2.i_2 composer) {
        composer.u(-312215566);
        Context context = (Context) composer.n(AndroidCompositionLocals_androidKt.getLocalContext());
        Object[] objArrCopyOf = Arrays.copyOf(navigatorProviders, navigatorProviders.length);
        t8.u_2 restore = new t8.u_2(context);
        k2.t_2 tVar = k2.s_2.a_6;
        s8.b0_2 navController = (s8.b0_2) k2.f_2.a(objArrCopyOf, new k2.t_2((Function2) t8.t_2.b, (Function1) restore), null,
                new t8.v_2(context), composer, 4);
        // The given navigators are added again on every call of this function, not only when the
        // controller is first obtained.
        for (Navigator navigator : navigatorProviders) {
            navController.w.a(navigator);
        }
        composer.G();
        return navController;
    }
}
