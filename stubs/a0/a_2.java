// Stand-in for the player engine's analytics event time: the elapsed realtime a (ms) when the event happened.
package a0;

public record a_2(long a) {
}
