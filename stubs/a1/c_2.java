// Stand-in for the window tracker's executor: the backends take it and run nothing on it.
package a1;

public final class c_2 {
}
