/*
 * Maps model types to JSON type adapters. MapboxDirections.b() adds one instance to the builder's
 * factory list. create tests the requested raw class against a fixed sequence of types with
 * isAssignableFrom and returns a new adapter for the first match, or null when none matches.
 * Several adapter classes (e_2, Q2.c_2, Q2.e_2, Q2.h_2) are reused with different integer
 * selectors, so each class-and-number pairing decides which adapter a type gets.
 */
package app.directions.json;

import F2.D_2;
import F2.n_2;

import Q2.A_2;
import Q2.B_2;
import Q2.C_2;
import Q2.E_2;
import Q2.j_2;
import Q2.k_2;
import Q2.l;
import Q2.m_2;
import Q2.o_2;
import Q2.p_2;
import Q2.q_2;
import Q2.r_2;
import Q2.s_2;
import Q2.t_2;
import Q2.u_2;
import Q2.v_2;
import Q2.w_2;
import Q2.x_2;
import Q2.y_2;
import Q2.z_2;

public final class a_2 extends g_2 {

    /**
     * Order matters: a type assignable to more than one listed class gets the adapter of the
     * earliest check. For example, a type that is both a Q2.b_2 and an f_2 gets e_2 with selector
     * 1, not 0. Each call builds a new adapter tied to the given gson.
     */
    @Override
    public final D_2 create(n_2 gson, M2.a_2 typeToken) {
        Class rawType = typeToken.a;
        if (Q2.b_2.class.isAssignableFrom(rawType)) {
            return new e_2(gson, 1);
        }

        if (Q2.d_2.class.isAssignableFrom(rawType)) {
            return new Q2.c_2(gson, 0);
        }

        if (Q2.f_2.class.isAssignableFrom(rawType)) {
            return new Q2.e_2(gson, 0);
        }

        if (Q2.g_2.class.isAssignableFrom(rawType)) {
            return new Q2.e_2(gson, 1);
        }

        if (Q2.i_2.class.isAssignableFrom(rawType)) {
            return new Q2.h_2(gson, 0);
        }

        if (j_2.class.isAssignableFrom(rawType)) {
            return new e_2(gson, 2);
        }

        if (k_2.class.isAssignableFrom(rawType)) {
            return new e_2(gson, 3);
        }

        if (l.class.isAssignableFrom(rawType)) {
            return new Q2.e_2(gson, 2);
        }

        if (m_2.class.isAssignableFrom(rawType)) {
            return new Q2.c_2(gson, 1);
        }

        if (Q2.n_2.class.isAssignableFrom(rawType)) {
            return new Q2.h_2(gson, 1);
        }

        if (p_2.class.isAssignableFrom(rawType)) {
            return new o_2(gson, 0);
        }

        if (q_2.class.isAssignableFrom(rawType)) {
            return new Q2.e_2(gson, 3);
        }

        if (r_2.class.isAssignableFrom(rawType)) {
            return new Q2.e_2(gson, 4);
        }

        if (t_2.class.isAssignableFrom(rawType)) {
            return new s_2(gson, 0);
        }

        if (u_2.class.isAssignableFrom(rawType)) {
            return new e_2(gson, 4);
        }

        if (v_2.class.isAssignableFrom(rawType)) {
            return new Q2.e_2(gson, 5);
        }

        if (w_2.class.isAssignableFrom(rawType)) {
            return new e_2(gson, 5);
        }

        if (y_2.class.isAssignableFrom(rawType)) {
            return new x_2(gson);
        }

        if (z_2.class.isAssignableFrom(rawType)) {
            return new Q2.c_2(gson, 2);
        }

        if (B_2.class.isAssignableFrom(rawType)) {
            return new A_2(gson, 0);
        }

        if (C_2.class.isAssignableFrom(rawType)) {
            return new Q2.c_2(gson, 3);
        }

        if (Q2.D_2.class.isAssignableFrom(rawType)) {
            return new e_2(gson, 6);
        }

        if (E_2.class.isAssignableFrom(rawType)) {
            return new Q2.h_2(gson, 2);
        }

        if (f_2.class.isAssignableFrom(rawType)) {
            // The last check uses this package's f_2 rather than a Q2 class. It shares e_2 with
            // the first check and differs only in selector 0.
            return new e_2(gson, 0);
        }
        return null;
    }
}
