package app.core;

import java.util.Random;

/**
 * Every draw delegates to the Random that the subclass supplies.
 */
public abstract class AbstractRandomSource extends kotlin.random.Random {

  public abstract Random getRandom();

  public AbstractRandomSource() {
    super();
  }

  /**
   * Example: bitCount 8 shifts the int right by 24 unsigned, giving 0 to 255.
   */
  @Override
  public final int nextBits(int bitCount) {
    // upper bitCount bits of a random int, or 0 when bitCount is not positive
    return -bitCount >> 31 & this.getRandom().nextInt() >>> 32 - bitCount;
  }

  @Override
  public final int nextInt(int bound) {
    // bound must be positive, or java.util.Random throws.
    return this.getRandom().nextInt(bound);
  }

  @Override
  public final int nextInt() {
    return this.getRandom().nextInt();
  }

  @Override
  public final long nextLong() {
    return this.getRandom().nextLong();
  }
}
