// Stand-in for the window tracker's layout callback: a consumer of app-side layouts (o1.k_2).
package o1;

public interface i_2 extends B.a_2<k_2> {
}
