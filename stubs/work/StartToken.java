// Stand-in for AndroidX WorkManager's StartStopToken, named only as a type.
package work;

public class StartToken {
}
