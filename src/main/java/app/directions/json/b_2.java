/*
 * Maps model types to JSON type adapters through create, which tests the requested raw class
 * against a fixed sequence of types with isAssignableFrom. It returns a new adapter for the first
 * match, or null if none matches. The checks, their order and the adapter each one returns match
 * a_2 one for one; only the superclass differs, i_2 here against g_2 there. Editing one table
 * therefore leaves the two factories out of step unless the other is edited too.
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

public final class b_2 extends i_2 {

    /**
     * The checks run top to bottom and the first assignable class wins. The last one tests this
     * package's f_2, so a type matching none of them yields null. Every call builds a new adapter
     * tied to the passed gson.
     */
    @Override
    public final D_2 create(n_2 gson, M2.a_2 typeToken) {
        // Only the raw class is read from the token, so generic type arguments play no part in
        // choosing the adapter.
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
            return new e_2(gson, 0);
        }
        return null;
    }
}
