/*
 * Adapts one held object to two interfaces. apply treats its input as a zzp, wraps that packet's b
 * byte array in a ByteArrayInputStream, and returns whatever the delegate's a method gives back
 * for that stream. g views the same delegate as a zzbn and rewrites many of its integer fields
 * through a long fixed sequence of AND, OR, AND-NOT and XOR steps. Each method casts the single
 * delegate field to the type it needs, so the object handed to the constructor decides which
 * method can run without a ClassCastException. Everything g writes stays in the zzbn object and is
 * visible to any code holding it.
 */
package app.adapter;

import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.o9_2;
import com.google.android.gms.internal.ads.zzalz;
import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzbn;
import com.google.android.gms.internal.ads.zzp;

import java.io.ByteArrayInputStream;

/**
 * Both interfaces are served by one shared delegate, not by a separate object per interface. Each
 * method casts that delegate to its own required type only when it is called.
 */
public final class StateAdapter implements zzank, o9_2 {
    /**
     * Typed as Object so that either constructor can store its argument here. Being final, it is
     * fixed once construction ends. Being public, it exposes the very object that g mutates.
     */
    public final Object delegate;

    /**
     * apply later casts this m_2 argument to zzalz, so apply succeeds only if the object passed
     * here is also a zzalz. A null argument is stored without complaint and fails with
     * NullPointerException the first time a method uses it.
     */
    public StateAdapter(m_2 source) {
        this.delegate = source;
    }

    /**
     * The zzbn is held by reference, not copied, so whoever passed it in sees every field change
     * that g makes.
     */
    public StateAdapter(zzbn state) {
        this.delegate = state;
    }

    /**
     * Converts one packet by streaming its bytes through the delegate. The input must be a zzp and
     * the delegate a zzalz, otherwise the casts throw ClassCastException. The delegate's result is
     * returned unchanged as an Object.
     */
    @Override // com.google.android.gms.internal.ads.zzank
    public Object apply(Object input) {
        zzp packet = (zzp) input;
        // ByteArrayInputStream wraps packet.b without copying it and reads from index 0 to its
        // end. A null b makes the stream constructor throw NullPointerException before the
        // delegate is reached.
        return ((zzalz) this.delegate).a(new ByteArrayInputStream(packet.b));
    }

    // Mixes the words of the shared state in place; the byte arrays are not used.
    @Override // com.google.android.gms.internal.ads.o9_2
    public void g(byte[] input, byte[] output) {
        // Casting once to a local makes every step below work on the same object. If the delegate
        // is not a zzbn, the cast throws before any field changes. Many steps read fields that an
        // earlier step has just overwritten, so the order is part of the result: swapping two
        // lines generally changes the final values.
        Object target = this.delegate;
        zzbn state = (zzbn) target;
        // o1 holds D with T's bits cleared; D=1100 and T=1010 give 0100, and T1 then flips exactly
        // those bits. The o1 computed two steps later is the value that survives until it is
        // combined with L much further down.
        state.o1 = state.D & (~state.T);
        state.T1 = state.o1 ^ state.T1;
        state.o1 = state.b0 | state.T;
        state.o1 = state.Z0 ^ state.o1;
        // K0 = T ^ D and the two values built from it, L1 and z0, sit unchanged until L has been
        // updated. Then L1 is XORed with L, K0 is ORed with L, and z0 is folded into i1 and U0.
        state.K0 = state.T ^ state.D;
        state.L1 = state.K0 ^ state.b0;
        state.z0 = state.K0 & (~state.b0);
        // J1 = T & D. The next two steps reduce K1 to J1 & b0, because J1 ^ (J1 & ~b0) keeps only
        // the J1 bits that b0 also has. For example, J1=1100 and b0=1010 give 0100, then 1000.
        state.J1 = state.T & state.D;
        state.K1 = state.J1 & (~state.b0);
        state.K1 = state.J1 ^ state.K1;
        // d2 and i1 both start from b0 | J1. d2 is finished at once with Z0, while i1 keeps the
        // raw OR until L is known.
        state.d2 = state.b0 | state.J1;
        state.d2 = state.Z0 ^ state.d2;
        state.i1 = state.b0 | state.J1;
        // Because J1 = T & D, the expression D & ~J1 equals D & ~T, the value o1 briefly held
        // above. For example, D=1100 and T=1010 give J1=1000 and a1=0100.
        state.a1 = state.D & (~state.J1);
        state.p0 = state.b0 | state.a1;
        state.p0 = state.Z0 ^ state.p0;
        // i2 and z1 share the subterm J1 & ~b0 but XOR it with different fields, T and D. The
        // subterm is recomputed each time rather than stored.
        state.i2 = state.J1 & (~state.b0);
        state.i2 = state.T ^ state.i2;
        state.z1 = state.J1 & (~state.b0);
        state.z1 = state.D ^ state.z1;
        // E0 and u0 are built partly from their own contents before this call, so those older
        // values reach h. The final XOR flips the bits of h wherever the masked combination is 1.
        state.E0 = state.E0 & (~state.I);
        state.E0 = state.V0 ^ state.E0;
        state.u0 = state.I | state.u0;
        state.u0 = state.W0 ^ state.u0;
        state.u0 = state.Y & (~state.u0);
        state.u0 = state.E0 ^ state.u0;
        state.h = state.u0 ^ state.h;
        state.u0 = state.A & state.I;
        state.u0 = state.c ^ state.u0;
        state.D1 = state.u0 ^ state.D1;
        state.v0 = state.D1 ^ state.v0;
        state.H0 = state.v0 ^ state.H0;
        state.z = state.H0 ^ state.z;
        // H0 and v0 switch here from accumulators to masks of the freshly updated z against r. H0
        // keeps r & ~z untouched until the later block on b, where it is XORed with W.
        state.H0 = state.r & (~state.z);
        state.v0 = state.z | state.r;
        // D1 first takes z | r, the same value v0 just took. XORing r back out leaves z & ~r;
        // z=1100 and r=1010 give 1110, then 0100. Only after that do H and j mask it.
        state.D1 = state.z | state.r;
        state.D1 = state.r ^ state.D1;
        state.D1 = state.H & (~state.D1);
        state.D1 = state.D1 & (~state.j);
        state.c1 = state.z | state.c1;
        state.n1 = state.n1 & (~state.I);
        state.n1 = state.Z1 ^ state.n1;
        state.C1 = state.n1 ^ state.C1;
        state.f0 = state.C1 ^ state.f0;
        // C1 is overwritten with the new f0 masked by P. R1 is then XORed with C1, has the bits of
        // d forced on, and is flipped by f0.
        state.C1 = state.f0 & state.P;
        state.R1 = state.C1 ^ state.R1;
        state.R1 = state.R1 | state.d;
        state.R1 = state.f0 ^ state.R1;
        state.n1 = state.H & state.C1;
        state.n1 = state.C1 ^ state.n1;
        state.Y0 = state.n1 ^ state.Y0;
        state.Y0 = state.z | state.Y0;
        // Since C1 = f0 & P, n1 = P & ~C1 reduces to P & ~f0. Z1 and u0 then both receive H & ~n1,
        // identical values that separate chains below consume.
        state.n1 = state.P & (~state.C1);
        state.Z1 = state.H & (~state.n1);
        state.u0 = state.H & (~state.n1);
        state.u0 = state.d & (~state.u0);
        state.E0 = state.n1 ^ state.H;
        // W0 recomputes P & ~f0, the same value n1 holds right now, and then narrows it by H.
        state.W0 = state.P & (~state.f0);
        state.W0 = state.H & state.W0;
        state.V0 = state.d & (~state.W0);
        // p1 is first folded with f0 and used to build w0. It is then replaced by H & f0 before e0
        // is taken from it, so these two uses see different values.
        state.p1 = state.f0 ^ state.p1;
        state.w0 = state.p1 | state.d;
        state.w0 = state.z | state.w0;
        state.w0 = state.p1 ^ state.w0;
        state.w0 = state.X | state.w0;
        state.p1 = state.H & state.f0;
        state.e0 = state.p1 & (~state.d);
        state.u1 = state.f0 & (~state.P);
        state.Y1 = state.u1 ^ state.Y1;
        state.u1 = state.d & state.Y1;
        state.u1 = state.z | state.u1;
        // I1 = f0 | P enters o0, and the new o0 reaches Y0 through u0. Only afterwards is o0
        // overwritten with f0 ^ P for the D0 chain, so these two uses of o0 must keep their order.
        state.I1 = state.f0 | state.P;
        state.o0 = state.I1 ^ state.o0;
        state.u0 = state.o0 ^ state.u0;
        state.Y0 = state.u0 ^ state.Y0;
        state.V0 = state.I1 ^ state.V0;
        state.V0 = state.V0 & (~state.z);
        state.u0 = state.d & (~state.f0);
        state.o0 = state.f0 ^ state.P;
        // D0 is rebuilt from scratch in nine steps. They mix H, d, z and X with o0, n1, p1, e0 and
        // Y0 as they stand at this point, and the result is XORed into b1.
        state.D0 = state.H & state.o0;
        state.D0 = state.n1 ^ state.D0;
        state.D0 = state.d & (~state.D0);
        state.D0 = state.p1 ^ state.D0;
        state.D0 = state.D0 & (~state.z);
        state.D0 = state.e0 ^ state.D0;
        state.D0 = state.X | state.D0;
        state.D0 = state.Y0 ^ state.D0;
        state.b1 = state.D0 ^ state.b1;
        // N1 is flipped by o0 and then by d. Their order within these two steps does not matter,
        // but o0 must already hold f0 ^ P.
        state.N1 = state.o0 ^ state.N1;
        state.N1 = state.N1 ^ state.d;
        // Z1 is rebuilt three times in a row, using o0, d, E0, H, C1 and Y1. Each version is
        // consumed before the next one overwrites it: the first by c1, the second by V0, the third
        // by u1.
        state.Z1 = state.o0 ^ state.Z1;
        state.Z1 = state.Z1 & (~state.d);
        state.Z1 = state.E0 ^ state.Z1;
        state.c1 = state.Z1 ^ state.c1;
        state.Z1 = state.d & state.o0;
        state.Z1 = state.E0 ^ state.Z1;
        state.V0 = state.Z1 ^ state.V0;
        state.Z1 = state.H & state.o0;
        state.Z1 = state.C1 ^ state.Z1;
        state.Z1 = state.Z1 | state.d;
        state.Z1 = state.Y1 ^ state.Z1;
        state.u1 = state.Z1 ^ state.u1;
        state.u1 = state.u1 & (~state.X);
        state.u1 = state.c1 ^ state.u1;
        // The new value of a is read later when X1 and s1 are formed with k0, and wherever a mask
        // of the form a | something is built.
        state.a = state.u1 ^ state.a;
        state.u1 = state.H & (~state.o0);
        state.u1 = state.I1 ^ state.u1;
        state.u1 = state.u1 | state.d;
        state.u1 = state.W0 ^ state.u1;
        state.u1 = state.u1 & (~state.z);
        state.u1 = state.N1 ^ state.u1;
        state.w0 = state.u1 ^ state.w0;
        state.o = state.w0 ^ state.o;
        // u0 still holds d & ~f0 from before the N1 steps. Here it is XORed with the new O1,
        // widened by z, and mixed further before it flips K. The g | K then stored in u0 stays
        // untouched until the block on S, where h0 is XORed into it.
        state.O1 = state.o0 ^ state.O1;
        state.u0 = state.O1 ^ state.u0;
        state.u0 = state.z | state.u0;
        state.u0 = state.R1 ^ state.u0;
        state.u0 = state.u0 | state.X;
        state.u0 = state.V0 ^ state.u0;
        state.K = state.u0 ^ state.K;
        state.u0 = state.g | state.K;
        // h0 and W are updated from their old values. W then masks the s0, U1, B1 and P0 steps,
        // and each of those also reads its own previous value; for instance, U1 = W & ~U1 uses the
        // old U1.
        state.h0 = state.A1 | state.h0;
        state.h0 = state.s ^ state.h0;
        state.W = state.h0 ^ state.W;
        state.s0 = state.s0 & state.W;
        state.s0 = state.t1 ^ state.s0;
        state.U1 = state.W & (~state.U1);
        state.U1 = state.s1 ^ state.U1;
        state.U1 = state.U1 & (~state.I0);
        state.B1 = state.W & (~state.B1);
        state.B1 = state.X1 ^ state.B1;
        state.P0 = state.W & (~state.P0);
        state.P0 = state.k1 ^ state.P0;
        state.P0 = state.I0 | state.P0;
        state.P0 = state.s0 ^ state.P0;
        // L is flipped by P0, and most of the following block reads this new L, so this step must
        // come first. P0 is reused right away as a temporary.
        state.L = state.P0 ^ state.L;
        state.P0 = state.L | state.Z0;
        state.P0 = state.b2 ^ state.P0;
        state.P0 = state.h & (~state.P0);
        state.L1 = state.L1 ^ state.L;
        // Since b2 ^ (b2 & h) equals b2 & ~h, s0 ends up as j0 & ~(b2 & ~h). With b2=1100 and
        // h=1010, the middle value is 0100.
        state.b2 = state.L & (~state.Q1);
        state.b2 = state.K1 ^ state.b2;
        state.s0 = state.b2 & state.h;
        state.s0 = state.b2 ^ state.s0;
        state.s0 = state.j0 & (~state.s0);
        state.i1 = state.L | state.i1;
        state.i1 = state.z0 ^ state.i1;
        state.i1 = state.h & state.i1;
        state.d2 = state.d2 & (~state.L);
        state.d2 = state.L0 ^ state.d2;
        state.d2 = state.h & (~state.d2);
        // o1 still holds Z0 ^ (b0 | T), formed at the start of the method. It is masked by L,
        // flipped by Q1, and then XORed into d2.
        state.o1 = state.L & (~state.o1);
        state.o1 = state.Q1 ^ state.o1;
        state.d2 = state.o1 ^ state.d2;
        state.c2 = state.c2 & (~state.L);
        state.c2 = state.b0 ^ state.c2;
        state.P0 = state.c2 ^ state.P0;
        state.P0 = state.j0 & state.P0;
        state.K1 = state.K1 & (~state.L);
        state.K1 = state.J1 ^ state.K1;
        state.K1 = state.h & (~state.K1);
        state.K1 = state.L1 ^ state.K1;
        state.P0 = state.K1 ^ state.P0;
        // c is flipped by P0, and the five values that follow come only from c and F1. P0, K1 and
        // c2 all receive c | F1. o1 becomes c & ~F1, since F1 ^ (c | F1) removes F1's bits;
        // F1=1100 and c=1010 give 1110, then 0010.
        state.c = state.P0 ^ state.c;
        state.P0 = state.F1 | state.c;
        state.K1 = state.F1 | state.c;
        state.L1 = state.F1 & (~state.c);
        state.c2 = state.F1 | state.c;
        state.o1 = state.c | state.F1;
        state.o1 = state.F1 ^ state.o1;
        // T1 still holds the value it was given at the very start, from D, T and its own old
        // contents. It flips Z0 | L here.
        state.Z0 = state.L | state.Z0;
        state.Z0 = state.T1 ^ state.Z0;
        state.p0 = state.L | state.p0;
        state.p0 = state.Q1 ^ state.p0;
        state.i1 = state.p0 ^ state.i1;
        state.p0 = state.v & (~state.L);
        state.Q1 = state.Q1 & (~state.L);
        state.Q1 = state.i2 ^ state.Q1;
        // (L | f) & ~f reduces to L & ~f. T1 and L0 both take v & (L | f) before i2 is narrowed to
        // that value. T1 is then flipped by i2 and masked by D.
        state.i2 = state.L | state.f;
        state.T1 = state.v & state.i2;
        state.L0 = state.v & state.i2;
        state.i2 = state.i2 & (~state.f);
        state.T1 = state.i2 ^ state.T1;
        state.T1 = state.D & (~state.T1);
        state.i2 = state.v & (~state.L);
        state.b2 = state.v & state.L;
        state.k1 = state.f & (~state.L);
        state.L0 = state.k1 ^ state.L0;
        state.X0 = state.L0 ^ state.X0;
        state.X0 = state.G0 & state.X0;
        state.k1 = state.v & state.k1;
        state.k1 = state.f ^ state.k1;
        state.L0 = state.L & state.f;
        state.b2 = state.L0 ^ state.b2;
        state.b2 = state.D & (~state.b2);
        state.b2 = state.k1 ^ state.b2;
        state.X1 = state.v & state.L0;
        state.X1 = state.D & (~state.X1);
        state.X1 = state.q1 ^ state.X1;
        state.X0 = state.X1 ^ state.X0;
        // X1 has to be taken from X0 before X0 is narrowed to r1 & X0, because both read the same
        // value.
        state.X1 = state.X0 | state.r1;
        state.X0 = state.r1 & state.X0;
        state.q1 = state.v & (~state.L0);
        state.q1 = state.D & (~state.q1);
        state.s1 = state.v & (~state.L0);
        state.s1 = state.L ^ state.s1;
        state.S0 = state.s1 ^ state.S0;
        state.S0 = state.G0 & (~state.S0);
        state.i2 = state.L0 ^ state.i2;
        state.s1 = state.D & state.i2;
        state.s1 = state.k1 ^ state.s1;
        state.s1 = state.G0 & (~state.s1);
        state.i2 = state.D & state.i2;
        state.L0 = state.f & (~state.L0);
        state.p0 = state.L0 ^ state.p0;
        state.i2 = state.p0 ^ state.i2;
        state.i2 = state.G0 & (~state.i2);
        state.i2 = state.b2 ^ state.i2;
        state.L0 = state.v & (~state.L0);
        state.L0 = state.L ^ state.L0;
        state.T1 = state.L0 ^ state.T1;
        state.S0 = state.T1 ^ state.S0;
        // T1 is formed from S0 before S0 is narrowed by r1. c2 still holds c | F1, and it becomes
        // T1 with those bits cleared.
        state.T1 = state.S0 | state.r1;
        state.T1 = state.i2 ^ state.T1;
        state.T1 = state.T1 ^ state.W;
        state.c2 = state.T1 & (~state.c2);
        state.S0 = state.r1 & state.S0;
        state.S0 = state.i2 ^ state.S0;
        state.I = state.S0 ^ state.I;
        state.S0 = state.o1 & (~state.I);
        state.q1 = state.L0 ^ state.q1;
        state.s1 = state.q1 ^ state.s1;
        state.X0 = state.s1 ^ state.X0;
        // After a0 and k0 are updated, X1 becomes a ^ (k0 & ~a), which equals a | k0, and s1
        // becomes k0 & a. For example, k0=1100 and a=1010 give X1=1110 and s1=1000.
        state.a0 = state.X0 ^ state.a0;
        state.X1 = state.s1 ^ state.X1;
        state.k0 = state.X1 ^ state.k0;
        state.X1 = state.k0 & (~state.a);
        state.X1 = state.a ^ state.X1;
        state.s1 = state.k0 & state.a;
        state.K0 = state.L | state.K0;
        state.K0 = state.z1 ^ state.K0;
        state.K0 = state.h & (~state.K0);
        state.K0 = state.Q1 ^ state.K0;
        state.s0 = state.K0 ^ state.s0;
        state.w = state.s0 ^ state.w;
        state.U0 = state.L | state.U0;
        state.U0 = state.z0 ^ state.U0;
        state.U0 = state.h & (~state.U0);
        state.U0 = state.a1 ^ state.U0;
        state.U0 = state.j0 & (~state.U0);
        state.U0 = state.i1 ^ state.U0;
        // Once e is flipped, nine values are taken from e and u, and some of them coincide. i1 and
        // s0 are both u & ~e, and a1 and X0 are both e & ~u, because u & ~(e & u) and (u | e) & ~u
        // simplify that way.
        state.e = state.U0 ^ state.e;
        state.U0 = state.e & state.u;
        state.i1 = state.u & (~state.U0);
        state.a1 = state.e & (~state.u);
        state.z0 = state.a1 & (~state.K);
        state.s0 = state.u & (~state.e);
        state.K0 = state.K & state.s0;
        state.Q1 = state.e ^ state.u;
        state.z1 = state.u | state.e;
        state.X0 = state.z1 & (~state.u);
        state.J1 = state.L | state.J1;
        state.J1 = state.j1 ^ state.J1;
        state.J1 = state.J1 & state.h;
        state.J1 = state.Z0 ^ state.J1;
        state.J1 = state.J1 & state.j0;
        state.J1 = state.d2 ^ state.J1;
        // q is flipped by the finished J1. Its new value is read further down when G is combined
        // with q.
        state.q = state.J1 ^ state.q;
        state.d1 = state.W & (~state.d1);
        state.d1 = state.n ^ state.d1;
        state.d1 = state.I0 | state.d1;
        state.h1 = state.W & state.h1;
        state.h1 = state.g1 ^ state.h1;
        state.U1 = state.h1 ^ state.U1;
        // p is flipped by U1 and then drives the following steps, which derive U1, h1, V1, g1, n,
        // J1 and d2 from p together with j0, N and F.
        state.p = state.U1 ^ state.p;
        state.U1 = state.p ^ state.N;
        state.h1 = state.U1 & state.F;
        state.h1 = state.V1 ^ state.h1;
        state.t0 = state.h1 ^ state.t0;
        state.h1 = state.p & (~state.j0);
        state.V1 = state.j0 | state.h1;
        state.V1 = state.V1 & (~state.N);
        state.g1 = state.h1 & (~state.N);
        state.g1 = state.h1 ^ state.g1;
        state.g1 = state.g1 & state.F;
        state.n = state.h1 ^ state.N;
        state.n = state.F & state.n;
        state.h1 = state.N | state.h1;
        state.J1 = state.p ^ state.j0;
        state.G1 = state.J1 ^ state.G1;
        // d2 takes p & ~N twice. The first copy is used for q0. The recomputed copy is then
        // extended with J1, F, V1 and x.
        state.d2 = state.p & (~state.N);
        state.q0 = state.d2 ^ state.q0;
        state.q0 = state.q0 & (~state.x);
        state.d2 = state.p & (~state.N);
        state.d2 = state.J1 ^ state.d2;
        state.d2 = state.d2 & state.F;
        state.d2 = state.V1 ^ state.d2;
        state.d2 = state.x | state.d2;
        state.V1 = state.p | state.j0;
        state.Z0 = state.F & (~state.V1);
        state.Z0 = state.U1 ^ state.Z0;
        state.B0 = state.Z0 ^ state.B0;
        state.V1 = state.N | state.V1;
        state.V1 = state.p ^ state.V1;
        // Z0 = j0 & ~p, so j0 & ~Z0 equals j0 & p. For example, j0=1100 and p=1010 give Z0=0100,
        // then 1000.
        state.Z0 = state.j0 & (~state.p);
        state.U1 = state.j0 & (~state.Z0);
        state.U1 = state.N | state.U1;
        state.U1 = state.Z0 ^ state.U1;
        state.U1 = state.F & state.U1;
        state.U1 = state.J1 ^ state.U1;
        state.e2 = state.U1 ^ state.e2;
        state.y0 = state.Z0 ^ state.y0;
        state.y0 = state.y0 & (~state.x);
        state.y0 = state.g1 ^ state.y0;
        state.y0 = state.h & (~state.y0);
        state.y0 = state.B0 ^ state.y0;
        // G is flipped by y0, and the new G combined with q and a defines the next group. G & ~(G
        // & ~q) reduces to G & q, so B0 and U1 are equal. Likewise, (q & ~G) | G equals q | G, so
        // L0 matches j1.
        state.G = state.y0 ^ state.G;
        state.y0 = state.G & (~state.q);
        state.B0 = state.G & (~state.y0);
        state.g1 = state.a | state.G;
        state.U1 = state.G & state.q;
        state.J1 = state.U1 & state.a;
        state.j1 = state.q | state.G;
        state.q1 = state.q & (~state.G);
        state.L0 = state.q1 | state.G;
        state.i2 = state.q ^ state.G;
        state.b2 = state.a | state.i2;
        state.Z0 = state.N | state.Z0;
        state.n = state.Z0 ^ state.n;
        state.M1 = state.n ^ state.M1;
        state.M1 = state.h & state.M1;
        state.M1 = state.e2 ^ state.M1;
        state.Y = state.M1 ^ state.Y;
        state.M1 = state.p & state.j0;
        state.h1 = state.M1 ^ state.h1;
        state.h1 = state.F | state.h1;
        state.h1 = state.y1 ^ state.h1;
        state.Q0 = state.h1 ^ state.Q0;
        state.Q0 = state.Q0 & state.h;
        state.Q0 = state.t0 ^ state.Q0;
        // C is flipped and then combined with g and K. y1 and e2 both end as g & ~C & ~K, while n
        // holds g & ~C. Each is used separately below.
        state.C = state.Q0 ^ state.C;
        state.Q0 = state.C | state.g;
        state.Q0 = state.K & (~state.Q0);
        state.t0 = state.C | state.K;
        state.h1 = state.C | state.g;
        state.y1 = state.g & (~state.C);
        state.e2 = state.y1 & (~state.K);
        state.y1 = state.y1 & (~state.K);
        state.n = state.g & (~state.C);
        state.M1 = state.M1 & (~state.N);
        state.Z0 = state.M1 & state.F;
        state.Z0 = state.G1 ^ state.Z0;
        state.q0 = state.Z0 ^ state.q0;
        state.q0 = state.h & (~state.q0);
        state.M1 = state.F & (~state.M1);
        state.M1 = state.V1 ^ state.M1;
        state.d2 = state.M1 ^ state.d2;
        state.q0 = state.d2 ^ state.q0;
        // c0 is updated, and q0 is reused to hold c0 with the bits of a cleared.
        state.c0 = state.q0 ^ state.c0;
        state.q0 = state.c0 & (~state.a);
        state.l1 = state.W & (~state.l1);
        state.l1 = state.R0 ^ state.l1;
        state.d1 = state.l1 ^ state.d1;
        // t is flipped by d1, and d1 is reused at once. Most values in the following block are
        // masks of the new t against N0, J, O0, m1, E1, d and l.
        state.t = state.d1 ^ state.t;
        state.d1 = state.d & (~state.t);
        state.d1 = state.E1 ^ state.d1;
        state.d1 = state.d1 & (~state.l);
        state.g2 = state.t | state.g2;
        state.g2 = state.N0 ^ state.g2;
        state.g2 = state.g2 ^ state.l;
        state.l1 = state.O0 & (~state.t);
        state.l1 = state.m1 ^ state.l1;
        state.R0 = state.t | state.N0;
        state.R0 = state.d ^ state.R0;
        state.e1 = state.R0 ^ state.e1;
        state.R0 = state.J & (~state.t);
        state.R0 = state.O0 ^ state.R0;
        state.R0 = state.R0 & state.l;
        state.d2 = state.t | state.J;
        state.d2 = state.N0 ^ state.d2;
        state.d2 = state.l | state.d2;
        state.M1 = state.t | state.J;
        state.V1 = state.m1 ^ state.t;
        state.V1 = state.l & (~state.V1);
        state.V1 = state.M1 ^ state.V1;
        state.V1 = state.f0 | state.V1;
        state.M1 = state.d & (~state.t);
        state.M1 = state.l | state.M1;
        state.Z0 = state.E1 & (~state.t);
        state.Z0 = state.E1 ^ state.Z0;
        state.w1 = state.Z0 ^ state.w1;
        state.w1 = state.f0 | state.w1;
        state.d1 = state.Z0 ^ state.d1;
        state.d1 = state.f0 | state.d1;
        state.R0 = state.Z0 ^ state.R0;
        state.R0 = state.R0 & (~state.f0);
        state.R0 = state.t ^ state.R0;
        state.R0 = state.B & (~state.R0);
        state.f2 = state.Z0 ^ state.f2;
        state.Z0 = state.l | state.t;
        state.V1 = state.Z0 ^ state.V1;
        state.V1 = state.B & (~state.V1);
        state.Z0 = state.m1 & (~state.t);
        state.Z0 = state.J ^ state.Z0;
        state.Z0 = state.Z0 & state.l;
        state.Z0 = state.J ^ state.Z0;
        state.Z0 = state.f0 | state.Z0;
        state.G1 = state.t | state.N0;
        state.E1 = state.E1 & (~state.t);
        state.E1 = state.O0 ^ state.E1;
        state.x0 = state.E1 ^ state.x0;
        state.x0 = state.x0 & (~state.f0);
        state.x0 = state.g2 ^ state.x0;
        state.g2 = state.v1 & (~state.t);
        state.g2 = state.d ^ state.g2;
        state.g2 = state.g2 & state.l;
        state.g2 = state.G1 ^ state.g2;
        state.w1 = state.g2 ^ state.w1;
        state.m1 = state.m1 & (~state.t);
        state.m1 = state.N0 ^ state.m1;
        state.N0 = state.l & (~state.m1);
        state.N0 = state.l1 ^ state.N0;
        state.Z0 = state.N0 ^ state.Z0;
        state.V1 = state.Z0 ^ state.V1;
        // Q and M each take their update from one of the two chains just finished, V1 and R0.
        state.Q = state.V1 ^ state.Q;
        state.M1 = state.m1 ^ state.M1;
        state.d1 = state.M1 ^ state.d1;
        state.R0 = state.d1 ^ state.R0;
        state.M = state.R0 ^ state.M;
        state.h2 = state.t | state.h2;
        state.h2 = state.v1 ^ state.h2;
        state.d2 = state.h2 ^ state.d2;
        state.d2 = state.d2 & (~state.f0);
        state.d2 = state.f2 ^ state.d2;
        state.d2 = state.B & (~state.d2);
        state.d2 = state.w1 ^ state.d2;
        // y is flipped by d2. The new y, together with c, F1, T1, G and a, feeds the long run that
        // follows.
        state.y = state.d2 ^ state.y;
        state.d2 = state.c | state.y;
        state.P0 = state.d2 ^ state.P0;
        state.c2 = state.P0 ^ state.c2;
        state.c2 = state.G & (~state.c2);
        state.d2 = state.F1 | state.d2;
        state.d2 = state.T1 | state.d2;
        state.L0 = state.y & state.L0;
        state.L0 = state.G ^ state.L0;
        state.w1 = state.F1 | state.y;
        state.f2 = state.y & state.q1;
        // v1 = c ^ y is the shared base for R0, d1, M1 and m1 below. Each of them treats F1
        // differently.
        state.v1 = state.c ^ state.y;
        state.R0 = state.T1 | state.v1;
        state.d1 = state.v1 & (~state.F1);
        state.d1 = state.c ^ state.d1;
        state.M1 = state.v1 ^ state.F1;
        state.m1 = state.v1 & (~state.F1);
        state.V1 = state.y & state.G;
        state.V1 = state.a | state.V1;
        state.V1 = state.L0 ^ state.V1;
        state.L0 = state.c & (~state.y);
        state.Z0 = state.L0 & (~state.F1);
        state.Z0 = state.Z0 & (~state.T1);
        state.d2 = state.L0 ^ state.d2;
        state.d2 = state.G & (~state.d2);
        state.N0 = state.L0 | state.y;
        state.l1 = state.N0 ^ state.F1;
        state.Z0 = state.l1 ^ state.Z0;
        state.L0 = state.L0 & (~state.T1);
        state.L0 = state.P0 ^ state.L0;
        state.L0 = state.G & state.L0;
        state.L0 = state.Z0 ^ state.L0;
        state.Z0 = state.y & state.c;
        state.P0 = state.Z0 & (~state.T1);
        state.P0 = state.d1 ^ state.P0;
        state.P0 = state.G & (~state.P0);
        // Z0 is y & c here. Z0 ^ (Z0 & ~F1) reduces l1 to Z0 & F1, the bits Z0 shares with F1.
        state.l1 = state.Z0 & (~state.F1);
        state.l1 = state.Z0 ^ state.l1;
        state.R0 = state.l1 ^ state.R0;
        state.R0 = state.G & (~state.R0);
        state.l1 = state.l1 & (~state.T1);
        state.l1 = state.w1 ^ state.l1;
        state.P0 = state.l1 ^ state.P0;
        state.Z0 = state.T1 | state.Z0;
        state.Z0 = state.M1 ^ state.Z0;
        state.d2 = state.Z0 ^ state.d2;
        state.Z0 = state.i2 ^ state.y;
        state.M1 = state.y & (~state.q1);
        state.M1 = state.U1 ^ state.M1;
        state.l1 = state.y & state.U1;
        state.b2 = state.l1 ^ state.b2;
        state.l1 = state.y & (~state.F1);
        state.K1 = state.y ^ state.K1;
        state.w1 = state.T1 & (~state.K1);
        state.w1 = state.d1 ^ state.w1;
        state.R0 = state.w1 ^ state.R0;
        state.w1 = state.y & (~state.i2);
        state.w1 = state.i2 ^ state.w1;
        state.j1 = state.y & (~state.j1);
        state.j1 = state.q1 ^ state.j1;
        state.d1 = state.y & (~state.c);
        state.g2 = state.y & (~state.d1);
        state.G1 = state.F1 | state.g2;
        state.G1 = state.v1 ^ state.G1;
        state.G1 = state.G1 & (~state.T1);
        state.G1 = state.K1 ^ state.G1;
        state.c2 = state.G1 ^ state.c2;
        state.m1 = state.g2 ^ state.m1;
        state.l1 = state.g2 ^ state.l1;
        // d1 is y & ~c at this point. d1 ^ (d1 & ~F1) reduces g2 to d1 & F1. Two steps later, d1 ^
        // (F1 | d1) reduces K1 to F1 & ~d1.
        state.g2 = state.d1 & (~state.F1);
        state.g2 = state.d1 ^ state.g2;
        state.G1 = state.G & (~state.g2);
        state.K1 = state.F1 | state.d1;
        state.K1 = state.d1 ^ state.K1;
        state.K1 = state.T1 & (~state.K1);
        state.K1 = state.v1 ^ state.K1;
        state.G1 = state.K1 ^ state.G1;
        state.K1 = state.T1 | state.d1;
        state.K1 = state.l1 ^ state.K1;
        state.K1 = state.G & state.K1;
        state.K1 = state.g2 ^ state.K1;
        state.d1 = state.F1 | state.d1;
        state.d1 = state.N0 ^ state.d1;
        state.d1 = state.T1 | state.d1;
        state.d1 = state.m1 ^ state.d1;
        state.d1 = state.d1 ^ state.G;
        // y0 still holds G & ~q. m1 and N0 are built from it and from a before y0 itself is
        // replaced by G ^ (y & y0).
        state.m1 = state.y & (~state.y0);
        state.m1 = state.B0 ^ state.m1;
        state.N0 = state.a | state.m1;
        state.N0 = state.j1 ^ state.N0;
        state.m1 = state.a | state.m1;
        state.m1 = state.y0 ^ state.m1;
        state.j1 = state.y & (~state.G);
        state.j1 = state.q1 ^ state.j1;
        state.j1 = state.a | state.j1;
        state.j1 = state.M1 ^ state.j1;
        state.B0 = state.y & (~state.B0);
        state.B0 = state.i2 ^ state.B0;
        state.B0 = state.a | state.B0;
        state.B0 = state.f2 ^ state.B0;
        // G ^ (y & ~G) equals G | y. For example, G=1100 and y=1010 give 0010, then 1110.
        state.f2 = state.y & (~state.G);
        state.f2 = state.G ^ state.f2;
        state.i2 = state.f2 & (~state.a);
        state.i2 = state.y ^ state.i2;
        state.f2 = state.a | state.f2;
        state.y0 = state.y & state.y0;
        state.y0 = state.G ^ state.y0;
        state.f2 = state.y0 ^ state.f2;
        state.M1 = state.a | state.y0;
        state.M1 = state.Z0 ^ state.M1;
        state.q1 = state.y & (~state.G);
        state.q1 = state.a | state.q1;
        state.q1 = state.w1 ^ state.q1;
        state.U1 = state.y & state.U1;
        state.U1 = state.q ^ state.U1;
        state.U1 = state.a & state.U1;
        state.U1 = state.Z0 ^ state.U1;
        state.J0 = state.h2 ^ state.J0;
        state.J0 = state.f0 | state.J0;
        state.J0 = state.e1 ^ state.J0;
        state.J0 = state.J0 & state.B;
        state.J0 = state.x0 ^ state.J0;
        // S is flipped by the J0 chain. J0 and x0 are then reused to hold S & ~g and g & ~S.
        state.S = state.J0 ^ state.S;
        state.J0 = state.S & (~state.g);
        state.x0 = state.g & (~state.S);
        // x0 ^ (x0 & ~C) reduces to x0 & C, so e1 ends as x0 & C & ~K.
        state.e1 = state.x0 & (~state.C);
        state.e1 = state.x0 ^ state.e1;
        state.e1 = state.e1 & (~state.K);
        state.x0 = state.x0 & (~state.C);
        state.x0 = state.J0 ^ state.x0;
        // h2 and x0 both end up as x0 & ~K, and x0 is overwritten with that same value.
        state.h2 = state.x0 & (~state.K);
        state.x0 = state.x0 & (~state.K);
        state.Z0 = state.S ^ state.g;
        state.w1 = state.Z0 & (~state.C);
        // g & ~(S & g) reduces to g & ~S, so l1 equals the value x0 first held at the top of this
        // block.
        state.g2 = state.S & state.g;
        state.l1 = state.g & (~state.g2);
        state.t0 = state.l1 ^ state.t0;
        state.v1 = state.C | state.l1;
        state.v1 = state.J0 ^ state.v1;
        state.v1 = state.v1 ^ state.K;
        state.h1 = state.l1 ^ state.h1;
        state.E1 = state.h1 & (~state.K);
        state.x0 = state.h1 ^ state.x0;
        state.n = state.g2 ^ state.n;
        state.e2 = state.n ^ state.e2;
        state.O0 = state.g2 & (~state.C);
        state.O0 = state.O0 & (~state.K);
        state.O0 = state.l1 ^ state.O0;
        state.l1 = state.C | state.g2;
        // p0 = g | S. XORing C | p0 with p0 leaves C & ~p0, so t1 becomes (C & ~p0) ^ K.
        state.p0 = state.g | state.S;
        state.k1 = state.p0 & (~state.C);
        state.t1 = state.C | state.p0;
        state.t1 = state.p0 ^ state.t1;
        state.t1 = state.t1 ^ state.K;
        state.h0 = state.C | state.p0;
        state.h0 = state.J0 ^ state.h0;
        state.u0 = state.h0 ^ state.u0;
        state.h0 = state.p0 & (~state.C);
        state.h0 = state.g2 ^ state.h0;
        state.h0 = state.h0 & (~state.K);
        // (g | S) & ~g equals S & ~g, the same value J0 received when this block began.
        state.J0 = state.p0 & (~state.g);
        state.h2 = state.J0 ^ state.h2;
        state.w1 = state.J0 ^ state.w1;
        state.y1 = state.w1 ^ state.y1;
        state.w1 = state.K & (~state.w1);
        state.w1 = state.h1 ^ state.w1;
        state.h1 = state.C | state.J0;
        state.h1 = state.g2 ^ state.h1;
        state.E1 = state.h1 ^ state.E1;
        state.k1 = state.J0 ^ state.k1;
        state.k1 = state.K | state.k1;
        state.k1 = state.n ^ state.k1;
        state.p0 = state.C | state.p0;
        state.p0 = state.Z0 ^ state.p0;
        state.h0 = state.p0 ^ state.h0;
        // W was last set when h0 was folded into it. Here it is masked by A0 and flipped by r0,
        // then passed into I0 and from there into b.
        state.W = state.A0 & state.W;
        state.W = state.r0 ^ state.W;
        state.I0 = state.W | state.I0;
        state.I0 = state.B1 ^ state.I0;
        // b is flipped by I0. Since r & ~(r & b) reduces to r & ~b, B1 becomes H & (z | (r & ~b)).
        state.b = state.I0 ^ state.b;
        state.I0 = state.r & state.b;
        state.B1 = state.r & (~state.I0);
        state.B1 = state.z | state.B1;
        state.B1 = state.H & state.B1;
        state.v0 = state.I0 ^ state.v0;
        state.v0 = state.H & (~state.v0);
        state.D1 = state.v0 ^ state.D1;
        state.D1 = state.l0 | state.D1;
        // I0 ^ (I0 & ~z) reduces v0 to I0 & z before H masks it two ways.
        state.v0 = state.I0 & (~state.z);
        state.v0 = state.I0 ^ state.v0;
        state.I0 = state.H & state.v0;
        state.v0 = state.H & (~state.v0);
        // W becomes b ^ r. Both r0 and A0 take z | W, and W ^ (z | W) reduces A0 to z & ~W before
        // it is used to clear bits of H.
        state.W = state.b ^ state.r;
        state.r0 = state.z | state.W;
        state.A0 = state.z | state.W;
        state.A0 = state.W ^ state.A0;
        state.A0 = state.H & (~state.A0);
        // W ^ (W & ~z) reduces p0 to W & z.
        state.p0 = state.W & (~state.z);
        state.p0 = state.W ^ state.p0;
        state.I0 = state.p0 ^ state.I0;
        state.B1 = state.p0 ^ state.B1;
        // H0 still holds r & ~z from the z update near the top, and W still holds b ^ r. H0 is
        // flipped by W here.
        state.H0 = state.W ^ state.H0;
        state.A0 = state.H0 ^ state.A0;
        state.A0 = state.j | state.A0;
        state.A0 = state.B1 ^ state.A0;
        state.A0 = state.l0 | state.A0;
        state.B1 = state.H & state.H0;
        state.H0 = state.H0 & (~state.H);
        state.W = state.z | state.W;
        state.W = state.b ^ state.W;
        state.p0 = state.b & (~state.r);
        state.p0 = state.p0 ^ state.z;
        state.H0 = state.p0 ^ state.H0;
        state.Z0 = state.z | state.b;
        state.Z0 = state.H & (~state.Z0);
        state.Z0 = state.W ^ state.Z0;
        state.Z0 = state.Z0 & (~state.j);
        // W is reused again: first b | r, then W & ~r reduces it to b & ~r.
        state.W = state.b | state.r;
        state.n = state.H & state.W;
        state.n = state.p0 ^ state.n;
        state.Z0 = state.n ^ state.Z0;
        state.W = state.W & (~state.r);
        state.B1 = state.W ^ state.B1;
        state.B1 = state.j | state.B1;
        state.B1 = state.I0 ^ state.B1;
        state.B1 = state.l0 & state.B1;
        state.n0 = state.b | state.n0;
        state.n0 = state.T0 ^ state.n0;
        // i0 is flipped by n0, and many of the steps up to the k update mask values with i0 and w.
        // x0 = w | (i0 & ~w) equals w | i0, the same value h2 takes.
        state.i0 = state.n0 ^ state.i0;
        state.n0 = state.M | state.i0;
        state.y1 = state.i0 & (~state.y1);
        state.y1 = state.x0 ^ state.y1;
        state.t0 = state.i0 & state.t0;
        state.t0 = state.e1 ^ state.t0;
        state.t0 = state.t0 | state.a0;
        state.e1 = state.i0 & (~state.w);
        state.x0 = state.w | state.e1;
        state.Q0 = state.i0 & (~state.Q0);
        state.Q0 = state.E1 ^ state.Q0;
        state.l1 = state.i0 & (~state.l1);
        state.l1 = state.h2 ^ state.l1;
        state.l1 = state.a0 | state.l1;
        state.h2 = state.w | state.i0;
        state.O0 = state.i0 & state.O0;
        state.O0 = state.v1 ^ state.O0;
        state.t0 = state.O0 ^ state.t0;
        state.d = state.t0 ^ state.d;
        state.h0 = state.i0 & (~state.h0);
        state.h0 = state.w1 ^ state.h0;
        state.l1 = state.h0 ^ state.l1;
        state.l1 = state.l1 ^ state.r;
        state.h0 = state.i0 & state.w;
        // w1 = w & ~i0, so w & ~w1 reduces O0 to w & i0, which matches h0.
        state.w1 = state.w & (~state.i0);
        state.t0 = state.M & (~state.w1);
        state.O0 = state.w & (~state.w1);
        state.u0 = state.i0 & state.u0;
        state.u0 = state.t1 ^ state.u0;
        state.u0 = state.a0 | state.u0;
        state.u0 = state.Q0 ^ state.u0;
        state.x = state.u0 ^ state.x;
        state.e2 = state.i0 & state.e2;
        state.e2 = state.k1 ^ state.e2;
        state.e2 = state.e2 & (~state.a0);
        state.e2 = state.y1 ^ state.e2;
        state.f = state.e2 ^ state.f;
        state.e2 = state.i0 ^ state.w;
        // k is flipped by x1, and x1 is then reused. (z | b) ^ b reduces it to z & ~b before H
        // masks it.
        state.x1 = state.b | state.x1;
        state.x1 = state.C0 ^ state.x1;
        state.k = state.x1 ^ state.k;
        state.x1 = state.b & (~state.z);
        state.x1 = state.r ^ state.x1;
        state.v0 = state.x1 ^ state.v0;
        state.x1 = state.z | state.b;
        state.x1 = state.b ^ state.x1;
        state.C0 = state.H & (~state.x1);
        state.C0 = state.r0 ^ state.C0;
        state.C0 = state.j | state.C0;
        state.H1 = state.b | state.H1;
        state.H1 = state.W1 ^ state.H1;
        // i is flipped by H1 and then masks the V1, b2, y0, q1, f2 and i2 chains. Their results go
        // on to update P, B, F and G0.
        state.i = state.H1 ^ state.i;
        state.V1 = state.i & state.V1;
        state.V1 = state.m1 ^ state.V1;
        state.V1 = state.k0 & state.V1;
        state.b2 = state.i & state.b2;
        state.b2 = state.B0 ^ state.b2;
        state.b2 = state.b2 | state.k0;
        state.y0 = state.i & state.y0;
        state.y0 = state.J1 ^ state.y0;
        state.y0 = state.k0 | state.y0;
        state.q1 = state.i & state.q1;
        state.q1 = state.N0 ^ state.q1;
        state.q1 = state.q1 & (~state.k0);
        state.f2 = state.i & state.f2;
        state.f2 = state.j1 ^ state.f2;
        state.y0 = state.f2 ^ state.y0;
        state.P = state.y0 ^ state.P;
        state.i2 = state.i & (~state.i2);
        state.i2 = state.M1 ^ state.i2;
        state.b2 = state.i2 ^ state.b2;
        state.B = state.b2 ^ state.B;
        // f ^ (f & ~B) reduces b2 to f & B.
        state.b2 = state.f & (~state.B);
        state.b2 = state.f ^ state.b2;
        state.M1 = state.B | state.f;
        state.y0 = state.f ^ state.B;
        state.f2 = state.f & (~state.B);
        state.V1 = state.i2 ^ state.V1;
        state.F = state.V1 ^ state.F;
        state.g1 = state.i & state.g1;
        state.g1 = state.U1 ^ state.g1;
        state.q1 = state.g1 ^ state.q1;
        state.G0 = state.q1 ^ state.G0;
        state.q1 = state.f | state.G0;
        state.g1 = state.f & (~state.G0);
        state.m0 = state.m0 & (~state.b);
        state.m0 = state.P1 ^ state.m0;
        // g0 is flipped by m0. With N0 = g0 & ~I, g0 & ~N0 equals g0 & I. Also i2 = g0 | (I & ~g0)
        // equals g0 | I, the same as j1.
        state.g0 = state.m0 ^ state.g0;
        state.m0 = state.Q & state.g0;
        state.P1 = state.I ^ state.g0;
        state.U1 = state.Q & state.P1;
        state.V1 = state.I & (~state.g0);
        state.i2 = state.g0 | state.V1;
        state.j1 = state.I | state.g0;
        state.N0 = state.g0 & (~state.I);
        state.J1 = state.g0 & (~state.N0);
        state.B0 = state.Y & (~state.N0);
        state.m1 = state.b & (~state.z);
        state.H1 = state.m1 & (~state.H);
        state.H1 = state.j | state.H1;
        state.H1 = state.H0 ^ state.H1;
        state.D1 = state.H1 ^ state.D1;
        // O is flipped by D1 and then masks the K1, L0, R0 and P0 chains, which update p, L and t.
        state.O = state.D1 ^ state.O;
        state.K1 = state.O & (~state.K1);
        state.K1 = state.G1 ^ state.K1;
        state.p = state.K1 ^ state.p;
        state.K1 = state.p & (~state.x);
        state.G1 = state.F | state.p;
        state.D1 = state.p & state.x;
        state.L0 = state.O & (~state.L0);
        state.L0 = state.c2 ^ state.L0;
        state.L0 = state.L0 ^ state.b;
        state.c2 = state.L0 & state.l1;
        state.R0 = state.O & (~state.R0);
        state.R0 = state.d1 ^ state.R0;
        state.L = state.R0 ^ state.L;
        state.R0 = state.L & (~state.f);
        state.d1 = state.f | state.L;
        state.P0 = state.O & state.P0;
        state.P0 = state.d2 ^ state.P0;
        state.t = state.P0 ^ state.t;
        state.P0 = state.t & (~state.B);
        state.d2 = state.B | state.t;
        state.m1 = state.H & state.m1;
        state.m1 = state.x1 ^ state.m1;
        state.m1 = state.j | state.m1;
        state.m1 = state.v0 ^ state.m1;
        state.B1 = state.m1 ^ state.B1;
        // A is flipped by B1. Many steps from here up to the v update read the new A together with
        // I, g0, Q, F1, c and Y.
        state.A = state.B1 ^ state.A;
        state.B1 = state.A & (~state.j1);
        state.B1 = state.Q & state.B1;
        state.v0 = state.A & (~state.g0);
        state.v0 = state.Q | state.v0;
        state.j1 = state.j1 ^ state.A;
        state.B1 = state.j1 ^ state.B1;
        state.x1 = state.A & state.I;
        state.x1 = state.g0 ^ state.x1;
        state.x1 = state.Q & state.x1;
        state.H1 = state.A & (~state.N0);
        state.H1 = state.V1 ^ state.H1;
        state.H0 = state.Q & state.H1;
        state.H0 = state.J1 ^ state.H0;
        state.W1 = state.A & state.i2;
        state.W1 = state.I ^ state.W1;
        state.m0 = state.W1 ^ state.m0;
        state.m0 = state.Y & state.m0;
        state.W1 = state.F1 | state.A;
        state.r0 = state.c | state.W1;
        state.W1 = state.c | state.W1;
        state.W1 = state.A ^ state.W1;
        state.y1 = state.A & (~state.I);
        state.y1 = state.P1 ^ state.y1;
        state.k1 = state.Q & state.y1;
        state.y1 = state.y1 & (~state.Q);
        state.u0 = state.A & (~state.J1);
        state.u0 = state.g0 ^ state.u0;
        state.Q0 = state.A & state.F1;
        state.t1 = state.Q0 & (~state.I);
        state.t1 = state.o1 ^ state.t1;
        state.t1 = state.t1 & (~state.b1);
        state.v1 = state.Q0 & (~state.c);
        state.E1 = state.Q0 ^ state.c;
        state.E1 = state.E1 | state.I;
        state.E1 = state.Q0 ^ state.E1;
        state.E1 = state.b1 | state.E1;
        // N0 ^ (A & ~N0) equals N0 | A. Further down, N0 ^ (A & N0) equals N0 & ~A.
        state.T0 = state.A & (~state.N0);
        state.T0 = state.N0 ^ state.T0;
        state.T0 = state.T0 & (~state.Q);
        state.T0 = state.H1 ^ state.T0;
        state.B0 = state.T0 ^ state.B0;
        state.T0 = state.F1 ^ state.A;
        state.r0 = state.T0 ^ state.r0;
        state.H1 = state.I & state.r0;
        state.H1 = state.b1 | state.H1;
        state.r0 = state.I & (~state.r0);
        state.I0 = state.c | state.T0;
        state.W = state.I0 | state.I;
        state.W = state.W1 ^ state.W;
        state.E1 = state.W ^ state.E1;
        state.E1 = state.k & state.E1;
        state.I0 = state.I0 & (~state.I);
        state.W = state.A & (~state.F1);
        state.S0 = state.W ^ state.S0;
        state.S0 = state.S0 & (~state.b1);
        state.W1 = state.W ^ state.c;
        state.W = state.A & (~state.W);
        state.W = state.c | state.W;
        state.W = state.Q0 ^ state.W;
        state.W = state.I & (~state.W);
        state.W = state.T0 ^ state.W;
        state.n = state.A & state.N0;
        state.n = state.N0 ^ state.n;
        state.n = state.Q & (~state.n);
        state.n = state.j1 ^ state.n;
        state.m0 = state.n ^ state.m0;
        state.n = state.A & (~state.I);
        state.n = state.g0 ^ state.n;
        state.y1 = state.n ^ state.y1;
        state.y1 = state.Y & (~state.y1);
        state.j1 = state.Q & (~state.n);
        state.j1 = state.u0 ^ state.j1;
        state.j1 = state.Y & state.j1;
        // P1 ^ (A & ~P1) reduces u0 to P1 | A.
        state.u0 = state.A & (~state.P1);
        state.u0 = state.P1 ^ state.u0;
        state.U1 = state.u0 ^ state.U1;
        state.U1 = state.Y & (~state.U1);
        state.U1 = state.H0 ^ state.U1;
        state.U1 = state.e | state.U1;
        state.u0 = state.Q & (~state.u0);
        state.H0 = state.A & (~state.V1);
        state.H0 = state.P1 ^ state.H0;
        state.H0 = state.Q | state.H0;
        state.H0 = state.n ^ state.H0;
        state.j1 = state.H0 ^ state.j1;
        state.U1 = state.j1 ^ state.U1;
        state.h = state.U1 ^ state.h;
        state.G1 = state.h & state.G1;
        state.U1 = state.A & (~state.I);
        state.U1 = state.J1 ^ state.U1;
        state.J1 = state.Q & (~state.U1);
        state.J1 = state.U1 ^ state.J1;
        state.U1 = state.A & state.g0;
        state.U1 = state.P1 ^ state.U1;
        state.P1 = state.Q & state.U1;
        state.P1 = state.I ^ state.P1;
        state.P1 = state.Y & state.P1;
        state.P1 = state.x1 ^ state.P1;
        state.P1 = state.e | state.P1;
        state.v0 = state.U1 ^ state.v0;
        state.y1 = state.v0 ^ state.y1;
        state.P1 = state.y1 ^ state.P1;
        // v is flipped by P1. Because P1 becomes L & ~v, L & ~P1 reduces y1 to L & v.
        state.v = state.P1 ^ state.v;
        state.P1 = state.L & (~state.v);
        state.y1 = state.L & (~state.P1);
        state.d1 = state.P1 ^ state.d1;
        state.d1 = state.d1 & (~state.G0);
        state.d1 = state.v ^ state.d1;
        state.v0 = state.f | state.P1;
        state.v0 = state.L ^ state.v0;
        state.v0 = state.G0 | state.v0;
        state.U1 = state.f | state.P1;
        state.x1 = state.P1 & (~state.f);
        state.j1 = state.v & (~state.L);
        state.H0 = state.f | state.j1;
        state.n = state.f | state.j1;
        state.n = state.y1 ^ state.n;
        state.y1 = state.L | state.j1;
        state.H0 = state.y1 ^ state.H0;
        state.H0 = state.G0 | state.H0;
        state.y1 = state.y1 & (~state.f);
        state.y1 = state.v ^ state.y1;
        state.H0 = state.y1 ^ state.H0;
        state.j1 = state.j1 & (~state.f);
        state.j1 = state.P1 ^ state.j1;
        state.g1 = state.j1 ^ state.g1;
        state.j1 = state.L | state.v;
        state.R0 = state.j1 ^ state.R0;
        state.j1 = state.G0 & (~state.R0);
        state.j1 = state.v ^ state.j1;
        state.v0 = state.R0 ^ state.v0;
        state.R0 = state.v ^ state.f;
        state.P1 = state.R0 | state.G0;
        state.P1 = state.x1 ^ state.P1;
        state.R0 = state.R0 | state.G0;
        state.R0 = state.n ^ state.R0;
        state.n = state.v ^ state.L;
        state.U1 = state.n ^ state.U1;
        state.q1 = state.U1 ^ state.q1;
        state.U1 = state.A & state.i2;
        state.u0 = state.U1 ^ state.u0;
        state.u0 = state.Y & state.u0;
        state.u0 = state.B1 ^ state.u0;
        state.u0 = state.u0 & (~state.e);
        state.u0 = state.B0 ^ state.u0;
        // f0 is flipped by u0. The steps that follow store f0 & ~P in both u0 and B0, and f0 & P
        // in B1, U1 and y1.
        state.f0 = state.u0 ^ state.f0;
        state.u0 = state.f0 & (~state.P);
        state.B0 = state.f0 & (~state.P);
        state.B1 = state.f0 & state.P;
        state.U1 = state.f0 & state.P;
        state.n = state.f0 & state.d;
        state.x1 = state.P ^ state.f0;
        state.x1 = state.d & state.x1;
        state.y1 = state.f0 & state.P;
        state.i2 = state.A & state.i2;
        state.i2 = state.V1 ^ state.i2;
        state.k1 = state.i2 ^ state.k1;
        state.k1 = state.Y & (~state.k1);
        state.k1 = state.J1 ^ state.k1;
        state.k1 = state.k1 & (~state.e);
        state.k1 = state.m0 ^ state.k1;
        state.V = state.k1 ^ state.V;
        // k1 = F1 & ~A, so k1 | A equals F1 | A.
        state.k1 = state.F1 & (~state.A);
        state.m0 = state.k1 | state.A;
        state.J1 = state.m0 & (~state.c);
        state.J1 = state.F1 ^ state.J1;
        state.I0 = state.J1 ^ state.I0;
        state.H1 = state.I0 ^ state.H1;
        state.E1 = state.H1 ^ state.E1;
        // E1 is flipped by z. H1 and i2 then both take l1 | E1, while I0 and V1 both take E1 &
        // ~l1.
        state.E1 = state.E1 ^ state.z;
        state.H1 = state.l1 | state.E1;
        state.I0 = state.E1 & (~state.l1);
        state.i2 = state.l1 | state.E1;
        state.V1 = state.E1 & (~state.l1);
        state.r0 = state.J1 ^ state.r0;
        state.m0 = state.m0 & (~state.c);
        state.m0 = state.m0 & (~state.I);
        state.m0 = state.v1 ^ state.m0;
        state.m0 = state.k & (~state.m0);
        state.L1 = state.k1 ^ state.L1;
        state.L1 = state.L1 | state.I;
        state.L1 = state.c ^ state.L1;
        state.L1 = state.b1 | state.L1;
        state.v1 = state.c | state.k1;
        state.v1 = state.F1 ^ state.v1;
        state.N0 = state.I & state.v1;
        state.N0 = state.W1 ^ state.N0;
        state.N0 = state.N0 & (~state.b1);
        state.N0 = state.W ^ state.N0;
        state.v1 = state.v1 & (~state.I);
        state.v1 = state.T0 ^ state.v1;
        state.L1 = state.v1 ^ state.L1;
        state.v1 = state.k1 & (~state.c);
        state.v1 = state.k1 ^ state.v1;
        state.v1 = state.I & state.v1;
        state.v1 = state.o1 ^ state.v1;
        state.t1 = state.v1 ^ state.t1;
        state.t1 = state.k & (~state.t1);
        state.t1 = state.N0 ^ state.t1;
        // N is flipped by t1. Then t1 and v1 both become N & ~F, o1 and W both become N & F, and
        // N0 takes F ^ N.
        state.N = state.t1 ^ state.N;
        state.t1 = state.N & (~state.F);
        state.N0 = state.F ^ state.N;
        state.v1 = state.N & (~state.F);
        state.o1 = state.N & state.F;
        state.W = state.N & state.F;
        // Every value written in this method stays in the state object after return. Fields that
        // are read before they are written, such as T1, E0 and h, carry those values into the next
        // call of g.
        state.p0 = state.c | state.k1;
        state.p0 = state.p0 ^ state.T0;
    }
}
