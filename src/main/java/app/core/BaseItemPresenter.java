/*
 * Abstract presenter that passes null to its superclass constructor and exposes a DEFAULT_FLAGS
 * constant of zero.
 */
package app.core;

public abstract class BaseItemPresenter extends BasePresenter implements Described {
  public static final int DEFAULT_FLAGS;

  static {
    int defaultIndex = 0;
    DEFAULT_FLAGS = defaultIndex;
  }

  protected BaseItemPresenter() {
    super(null);
  }
}
