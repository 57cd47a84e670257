package e.c.b.b.a.a0;

/**
 * Stand-in for the ads SDK's adapter callback type (not served, kept under the name the code uses).
 */
public interface c_2 {
}
