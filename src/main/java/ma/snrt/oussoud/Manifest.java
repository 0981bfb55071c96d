package ma.snrt.oussoud;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name for cloud-to-device messages, scoped to this package so other apps cannot
     * claim it.
     */
    public static final String C2D_MESSAGE="ma.snrt.oussoud.permission.C2D_MESSAGE";
  }
}
