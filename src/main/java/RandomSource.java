import java.util.Random;

/**
 * Random numbers for GameCanvas: lanes, hurricane kinds and obstacle types.
 */
public final class RandomSource {
	private Random random;

	public RandomSource() {
		random = new Random();
	}

	/**
	 * Returns a number from min to max, both ends included, so nextInt(2, 2) is always 2.
	 */
	public int nextInt(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
