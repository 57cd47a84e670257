package e.c.d.m.e;

/**
 * Stand-in for a Firebase internal message sink (not served, kept under the name the code uses).
 */
public interface b {
    void b(String message);
}
