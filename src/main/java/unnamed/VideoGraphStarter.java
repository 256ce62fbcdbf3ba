/*
 * Builds a VideoGraphFactory at construction. startVideoGraph loads a class by name, constructs it
 * with that factory and calls startVideoGraph on the new instance.
 */
package unnamed;

/**
 * Creates {@code SingleInputVideoGraph.Factory} by reflection and delegates to it.
 */
public final class VideoGraphStarter {

  public final VideoGraphFactory factory;

  public VideoGraphStarter() {
    this.factory = new VideoGraphFactory();

  }

  public void startVideoGraph(){
    VideoGraphStarter factory;
    try {
      factory =
          (VideoGraphStarter)
              Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory")
                  .getConstructor(VideoGraphFactory.class)
                  .newInstance(this.factory);
    } catch (Exception e) {
      // Any failure while loading, constructing or casting goes to ExceptionHandler, and the
      // method returns without starting anything.
      ExceptionHandler.handle(e);
      return;
    }
    factory.startVideoGraph();
  }
}
