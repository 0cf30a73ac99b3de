// Stand-in for the player engine's merged listener-event lambda: id 22 tells a listener the track selection parameters
// changed to the captured value.
package I2;

public record c_2(Object value, int id) implements java.util.function.Consumer<S.N_2> {
    @Override
    public void accept(S.N_2 listener) {
        if (id == 22) listener.P((m0.j_2) value);
    }
}
