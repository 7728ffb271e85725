// Stand-in replacement for Luban (not served): only the members this app calls.
package top.zibin.luban;

/** Decides which paths get compressed; the others are handed back as they are. */
public interface CompressionPredicate {
    boolean apply(String path);
}
