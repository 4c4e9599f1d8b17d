package com.evnorex.personal.license;

/**
 * Random with seed.
 */
final class SeedRandom {

  /**
   * Set seed.
   *
   * @param  seed  Seed
   */
  public void setSeed(long seed) {
    seedA = (int) seed / 2147483647;
    seedB = (int) seed % 2147483647;
  }

  /**
   * Constructor.
   *
   * @param  seed  Seed
   */
  public SeedRandom(long seed) {
    setSeed(seed);
  }

  /**
   * Generate next random number.
   */
  public final double nextDouble() {
    int k = seedA / 53668;
    seedA = 40014 * (seedA - k * 53668) - k * 12211;
    if (seedA < 0) seedA += 2147483563;

    k = seedB / 52774;
    seedB = 40692 * (seedB - k * 52774) - k * 3791;
    if (seedB < 0) seedB += 2147483399;

    int z = seedA - seedB;
    if (z < 1) z += 2147483562;
    return z * 4.656613e-10;
  }

  int seedA;
  int seedB;
}
