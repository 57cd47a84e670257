package e.c.b.b.a.a0;

/**
 * Stand-in for the ads SDK's ad metadata listener (not served, kept under the name the code uses):
 * v() is called when an ad's metadata changes.
 */
public abstract class a {
    public abstract void v();
}
