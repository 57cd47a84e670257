package e.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's internal ad delegate (not served, kept under the name the code uses):
 * e_4 is the remote ad, null until one is attached.
 */
public class dn2 {
    public il2 e_4;
}
