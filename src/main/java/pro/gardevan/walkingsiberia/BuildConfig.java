package pro.gardevan.walkingsiberia;

/** The build's constants that the code reads (Gradle would generate this class). */
public final class BuildConfig {
  public static final String APPLICATION_ID = "pro.gardevan.walkingsiberia";

  private BuildConfig() {
  }
}
