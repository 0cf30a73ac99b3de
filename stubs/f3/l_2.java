// Stand-in for the Kotlin standard library's one-argument function type (Function1): b invokes it.
package f3;

public interface l_2 {
    Object b(Object argument);
}
